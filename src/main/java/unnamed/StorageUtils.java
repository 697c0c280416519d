/*
 * Resolves the storage root through the Context that
 * SelnoFenTvApplication.snapshotActivityListeners() returns.
 */
package unnamed;

import com.selnofen.SelnoFenTvApplication;

import java.io.File;

/**
 * 应用存储根目录：外部存储上的应用目录，不可用时为内部 files 目录
 */
public class StorageUtils {

    public static String getRootPath() {
        File dir = SelnoFenTvApplication.snapshotActivityListeners().getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, and the fallback
        // keeps the result non-null.
        if (dir == null) {
            dir = SelnoFenTvApplication.snapshotActivityListeners().getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
