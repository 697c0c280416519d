/*
 * Finds the cache directory, measures a file tree in megabytes, and empties both cache
 * directories, walking each tree recursively. getMimeType maps a file's extension to a MIME type.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * 缓存目录、目录大小与文件类型
 */
public class FileUtils {

    // 外部缓存目录，不可用时为内部缓存目录
    public static File getCacheDirectory(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    // 目录（或文件）大小，单位 MB
    public static float getFolderSize(File file) {
        // Converts bytes to megabytes as a float: 3,145,728 bytes / 1024 / 1024 = 3.0, and a null
        // or missing path gives 0.
        return sizeOf(file) / 1024f / 1024f;
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory, which is then counted as empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    // 清空外部缓存目录和应用缓存目录
    public static void clearCache(Context context) {
        deleteContents(context.getExternalCacheDir());
        deleteContents(context.getCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Subdirectories are emptied first because File.delete removes only empty directories;
            // the top directory itself is kept.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            // The result of delete is ignored, so a file that cannot be deleted is left in place
            // with no error.
            child.delete();
        }
    }

    public static String getMimeType(File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type != null ? type : "*/*";
    }
}
