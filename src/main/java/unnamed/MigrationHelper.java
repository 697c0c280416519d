package unnamed;

import android.database.Cursor;
import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps a table's rows across a schema change: the old table is renamed, the DAO's table is
 * created anew, the columns both have are copied over, and the old table is dropped.
 */
public class MigrationHelper {
    private static final MigrationHelper INSTANCE = new MigrationHelper();

    public static MigrationHelper instance() {
        return INSTANCE;
    }

    @SafeVarargs
    public final void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = config.tablename;
            String temp = table + "_TEMP";
            List<String> oldColumns = columns(db, table);
            // An empty column list means the table does not exist: it is only created, with
            // nothing to rename, copy or drop.
            if (!oldColumns.isEmpty()) {
                // Renaming first frees the table's name for the new table that createTable creates
                // next.
                db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + temp + "\"");
            }
            createTable(db, daoClass);
            if (!oldColumns.isEmpty()) {
                List<String> kept = new ArrayList<>(Arrays.asList(config.allColumns));
                // Only columns present in both tables survive, in the DAO's order. With DAO
                // columns [_id, NAME, AGE] and old columns [_id, NAME, OLD], _id and NAME are
                // copied, AGE takes its default, and OLD is lost.
                kept.retainAll(oldColumns);
                if (!kept.isEmpty()) {
                    String cols = "\"" + String.join("\",\"", kept) + "\"";
                    db.execSQL("INSERT INTO \"" + table + "\" (" + cols + ") SELECT " + cols + " FROM \"" + temp + "\"");
                }
                // The temp table is dropped even when no columns were shared and nothing was
                // copied.
                db.execSQL("DROP TABLE \"" + temp + "\"");
            }
            Log.i("MigrationHelper", "migrated " + table);
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> names = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        } finally {
            cursor.close();
        }
        return names;
    }

    private static void createTable(Database db, Class<?> daoClass) {
        // The method reference compiles because DatabaseWrapper has a single abstract method
        // compatible with execSQL.
        DatabaseWrapper w = db::execSQL;
        try {
            for (Method m : daoClass.getMethods()) {
                // Uses the first public method named createTable that has two parameters. If there
                // is none, the method returns without creating a table and without an error.
                if (m.getName().equals("createTable") && m.getParameterTypes().length == 2) {
                    // The null target requires a static method, and false is passed as the second
                    // argument; any failure is wrapped with the DAO's simple name.
                    m.invoke(null, w, false);
                    return;
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("createTable failed for " + daoClass.getSimpleName(), e);
        }
    }
}
