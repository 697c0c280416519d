/*
 * A lazily created singleton that holds one BizSession. Each data call looks up the session's DAO
 * for the entity class and delegates to it, with the DAO's key type cast to Object.
 */
package unnamed;

import com.selnofen.SelnoFenTvApplication;

import org.greenrobot.greendao.AbstractDao;

import java.util.List;

/**
 * The app's access to the biz database: each call goes to the DAO registered for the entity class.
 * init() opens the database from the Application; insert replaces a row with the same key.
 */
public class DbManager {
    private static DbManager instance;
    private BizSession session;

    /**
     * Must run before any data call: until then session is null, so every other method throws a
     * NullPointerException.
     */
    public static void init() {
        getInstance().session = SelnoFenTvApplication.getBizSession(SelnoFenTvApplication.snapshotActivityListeners());
    }

    public static synchronized DbManager getInstance() {
        if (instance == null) {
            instance = new DbManager();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    private <T> AbstractDao<T, Object> dao(Class<T> cls) {
        // The cast is unchecked, so the compiler never checks the type of the key passed to load.
        return (AbstractDao<T, Object>) session.getDao(cls);
    }

    public AbstractDao<?, ?> getDao(Class<?> cls) {
        return session.getDao(cls);
    }

    public <T> void insert(T entity, Class<T> cls) {
        dao(cls).insertOrReplace(entity);
    }

    public <T> void insertList(List<T> entities, Class<T> cls) {
        // Writes the whole list in one transaction instead of one per row.
        dao(cls).insertOrReplaceInTx(entities);
    }

    public <T> T load(Object key, Class<T> cls) {
        // Returns null when no row has that key.
        return dao(cls).load(key);
    }

    public <T> List<T> loadAll(Class<T> cls) {
        return dao(cls).loadAll();
    }

    public <T> void delete(T entity, Class<T> cls) {
        dao(cls).delete(entity);
    }

    public void deleteAll(Class<?> cls) {
        dao(cls).deleteAll();
    }

    public <T> void save(T entity, Class<T> cls) {
        // greenDAO's save updates when the entity already has a key and inserts otherwise.
        dao(cls).save(entity);
    }
}
