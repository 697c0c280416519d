/*
 * Provides a SQLite database kept in the app's files directory, seeding it on first use by copying
 * a bundled raw resource. Call open before getDatabase, which returns null until then or after a
 * failed open; close only acts when a database is held.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.seltara.crhtv.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DbHelper {

    private Context context;
	private SQLiteDatabase database;
    // 缓存大小
    private final int bufferSize = 1024;

    private File dbFile = null;
    public DbHelper(Context context) {
        this.context = context;
    }

     private String getFilesDirPath() {
         String path = context.getFilesDir().getAbsolutePath();
         return path;
     }

    public void open() {
		database = openDatabase(getFilesDirPath() + "/city_cn.s3db");
    }

	public SQLiteDatabase getDatabase() {
		return database;
	}
    
    private SQLiteDatabase openDatabase(String databaseFilename) {
    	SQLiteDatabase database = null;
        try {
        	dbFile = new File(databaseFilename);
            if (!dbFile.exists()) {   // 判断数据库文件是否存在，若不存在则执行导入，否则直接打开数据库
                InputStream is = context.getResources().openRawResource(R.raw.city); // 欲导入的数据库
                // Copying into a .tmp file and renaming it only after the full copy means an
                // interrupted copy never leaves a partial file under the real name, so the exists
                // check copies again next time.
                File tmpFile = new File(databaseFilename + ".tmp");
                FileOutputStream fos = new FileOutputStream(tmpFile);
                byte[] buffer = new byte[bufferSize];
                int count = 0;
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                    fos.flush();
                }
                fos.close();
                is.close();
                if (!tmpFile.renameTo(dbFile)) {
                    throw new IOException("rename failed");
                }
            }
            this.database = SQLiteDatabase.openOrCreateDatabase(databaseFilename, null);
            database = this.database;
            return database;
        } catch (FileNotFoundException e) {
        	e.printStackTrace();
        } catch (IOException e) {
        	e.printStackTrace();
        } catch (Exception e) {
        }
        // Any failure, including the rename, ends here with null, which open then stores into the
        // database field.
        return null;
    }

	public void close() {
		if (database != null) {
			database.close();
		}
	}
}
