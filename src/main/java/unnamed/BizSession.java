/*
 * Builds one DAO for each entity class over the shared database, and each DAO gets its own copy of
 * the master's DaoConfig. The identity scope is applied to that copy, so each session has its own
 * entity caches. DAOs are keyed by the entity class, so each entity class may appear once. The
 * pairing of tables with entity classes is fixed here.
 */
package unnamed;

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

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The session over the biz database: one DAO per entity class, looked up with getDao(entity class).
 */
public class BizSession extends DaoSession {

    public BizSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Some DAOs take a TableConfig and others a DaoConfiguration; both wrap the same cloned
        // DaoConfig, and the choice follows the wrapper each DAO's constructor expects.
        registerDao(DownloadTaskGreen.class, new DownloadTaskGreenDao(new TableConfig(config(daoConfigMap, DownloadTaskGreenDao.class, type)), this));
        // The key is the entity class as written here, not one derived from the DAO's name, for
        // example DownloadTask maps to ReserveDao; lookups must use these exact classes.
        registerDao(DownloadTask.class, new ReserveDao(new TableConfig(config(daoConfigMap, ReserveDao.class, type)), this));
        registerDao(VideoHistory.class, new HistoryVideoDao(new DaoConfiguration(config(daoConfigMap, HistoryVideoDao.class, type)), this));
        registerDao(FavoriteVideo.class, new FavoriteVideoDao(new DaoConfiguration(config(daoConfigMap, FavoriteVideoDao.class, type)), this));
        registerDao(SearchRecord.class, new SearchKeywordHistoryDao(new TableConfig(config(daoConfigMap, SearchKeywordHistoryDao.class, type)), this));
        registerDao(ProgramInfo.class, new EpisodeDao(new TableConfig(config(daoConfigMap, EpisodeDao.class, type)), this));
        registerDao(ProgramDetail.class, new UserInfoDao(new DaoConfiguration(config(daoConfigMap, UserInfoDao.class, type)), this));
        registerDao(ConfigEntity.class, new AppConfigGreenDao(new TableConfig(config(daoConfigMap, AppConfigGreenDao.class, type)), this));
        registerDao(CacheEntry.class, new NewsHistoryDao(new DaoConfiguration(config(daoConfigMap, NewsHistoryDao.class, type)), this));
        registerDao(FavoriteEntry.class, new PlayingMusicDao(new TableConfig(config(daoConfigMap, PlayingMusicDao.class, type)), this));
        registerDao(HistoryEntry.class, new HistoryMusicDao(new DaoConfiguration(config(daoConfigMap, HistoryMusicDao.class, type)), this));
        registerDao(PlayPosition.class, new PlayPositionDao(new TableConfig(config(daoConfigMap, PlayPositionDao.class, type)), this));
        registerDao(OrderGreen.class, new OrderGreenDao(new DaoConfiguration(config(daoConfigMap, OrderGreenDao.class, type)), this));
    }

    /**
     * Clones the master's config so that initIdentityScope never replaces the scope on the shared
     * original. A DAO class missing from the map makes get return null, and the clone then throws
     * NullPointerException.
     */
    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
            Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        DaoConfig daoConfig = daoConfigMap.get(daoClass).clone();
        // IdentityScopeType.Session gives the copy a new identity cache, and None leaves it
        // without one.
        daoConfig.initIdentityScope(type);
        return daoConfig;
    }
}
