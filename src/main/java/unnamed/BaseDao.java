/*
 * Adapts greenDAO's AbstractDao so subclasses bind values through wrapper types instead of the
 * library's DatabaseStatement. A bind call passes through three layers. The final override wraps
 * the statement, the StatementWrapper overload forwards it as a SqlStatement, and the SqlStatement
 * overload throws unless a subclass overrides one of the two. An entity counts as having a key
 * whenever getKey returns non-null. Reading into an existing entity always throws, and
 * updatability defaults to true.
 */
package unnamed;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * greenDAO's AbstractDao for the DAOs in com.selnofen.db.dao. They bind through
 * bindValues(StatementWrapper) or bindValues(SqlStatement) when the database is not Android's
 * SQLiteDatabase, and say isUpdatable or isEntityUpdateable.
 */
public abstract class BaseDao<T, K> extends AbstractDao<T, K> {

    public BaseDao(DaoConfiguration config, DaoSession daoSession) {
        super(config.daoConfig, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, T entity) {
        bindValues(StatementWrapper.of(stmt), entity);
    }

    protected void bindValues(StatementWrapper stmt, T entity) {
        bindValues((SqlStatement) stmt, entity);
    }

    protected void bindValues(SqlStatement stmt, T entity) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " binds only SQLiteStatement");
    }

    /**
     * Only refresh() reads into an existing entity; no job calls it.
     */
    @Override
    protected void readEntity(Cursor cursor, T entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported by " + getClass().getSimpleName());
    }

    @Override
    protected boolean hasKey(T entity) {
        return getKey(entity) != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return isUpdatable();
    }

    protected boolean isUpdatable() {
        return true;
    }
}
