/*
 * Opens the download database through BizDatabase.Helper. When the schema version changes, it logs
 * the old and new versions and hands the database and the DownloadTaskGreenDao class to
 * MigrationHelper to carry the data across.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.selnofen.db.dao.DownloadTaskGreenDao;

import org.greenrobot.greendao.database.Database;

public class DownloadDbOpenHelper extends BizDatabase.Helper {

    public DownloadDbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by migrating all tables data");
        MigrationHelper.instance().migrate(db, DownloadTaskGreenDao.class);
    }
}
