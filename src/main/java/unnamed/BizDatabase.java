/*
 * Defines the greenDAO master for the biz database: it registers one DAO class per table, creates
 * the tables on first open and hands out sessions. createAllTables, the constructor and BizSession
 * all list the same thirteen DAOs, so a new table must be added in all three places. Sessions
 * share this master's database and its per-DAO configs.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.selnofen.db.dao.AppConfigGreenDao;
import com.selnofen.db.dao.DownloadTaskGreenDao;
import com.selnofen.db.dao.EpisodeDao;
import com.selnofen.db.dao.FavoriteVideoDao;
import com.selnofen.db.dao.HistoryMusicDao;
import com.selnofen.db.dao.HistoryVideoDao;
import com.selnofen.db.dao.NewsHistoryDao;
import com.selnofen.db.dao.OrderGreenDao;
import com.selnofen.db.dao.PlayPositionDao;
import com.selnofen.db.dao.PlayingMusicDao;
import com.selnofen.db.dao.ReserveDao;
import com.selnofen.db.dao.SearchKeywordHistoryDao;
import com.selnofen.db.dao.UserInfoDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * The biz database ("bizdata_db"): its schema version, its tables and the sessions over it.
 */
public class BizDatabase extends AbstractDaoMaster {
    /**
     * Passed to both the master and the open helper, so raising it makes the SQLite open helper
     * run the subclass's onUpgrade on databases stored with a lower version.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates the tables of every registered DAO. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Wraps the database's execSQL as a DatabaseWrapper so that each DAO's createTable runs
        // its statements through it.
        DatabaseWrapper w = db::execSQL;
        // Tables are created one after another on the same connection; if one statement throws,
        // the tables after it are not created.
        DownloadTaskGreenDao.createTable(w, ifNotExists);
        ReserveDao.createTable(w, ifNotExists);
        HistoryVideoDao.createTable(w, ifNotExists);
        FavoriteVideoDao.createTable(w, ifNotExists);
        SearchKeywordHistoryDao.createTable(w, ifNotExists);
        EpisodeDao.createTable(w, ifNotExists);
        UserInfoDao.createTable(w, ifNotExists);
        AppConfigGreenDao.createTable(w, ifNotExists);
        NewsHistoryDao.createTable(w, ifNotExists);
        PlayingMusicDao.createTable(w, ifNotExists);
        HistoryMusicDao.createTable(w, ifNotExists);
        PlayPositionDao.createTable(w, ifNotExists);
        OrderGreenDao.createTable(w, ifNotExists);
    }

    public BizDatabase(SQLiteDatabase db) {
        // Wraps a raw Android database in greenDAO's StandardDatabase so both constructors share
        // one path.
        this(new StandardDatabase(db));
    }

    public BizDatabase(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds the DaoConfig that BizSession later looks up by DAO class, so a
        // DAO created there must also be registered here.
        registerDaoClass(DownloadTaskGreenDao.class);
        registerDaoClass(ReserveDao.class);
        registerDaoClass(HistoryVideoDao.class);
        registerDaoClass(FavoriteVideoDao.class);
        registerDaoClass(SearchKeywordHistoryDao.class);
        registerDaoClass(EpisodeDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(AppConfigGreenDao.class);
        registerDaoClass(NewsHistoryDao.class);
        registerDaoClass(PlayingMusicDao.class);
        registerDaoClass(HistoryMusicDao.class);
        registerDaoClass(PlayPositionDao.class);
        registerDaoClass(OrderGreenDao.class);
    }

    /**
     * Same as newSession(): a session-scoped identity cache.
     */
    public BizSession openSession() {
        return newSession();
    }

    @Override
    public BizSession newSession() {
        // Session scope keeps one entity instance per key for the life of the returned session.
        return new BizSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public BizSession newSession(IdentityScopeType type) {
        return new BizSession(db, type, daoConfigMap);
    }

    /**
     * Opens the database and creates all tables when it is new.
     */
    public static abstract class Helper extends DatabaseOpenHelper {

        public Helper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passes false because onCreate runs only when the database file is newly created and
            // has no tables yet.
            createAllTables(db, false);
        }
    }
}
