/*
 * Adds no behaviour: the constructor passes the table config and session straight to BaseDao.
 */
package unnamed;

/**
 * BaseDao as the TableConfig DAOs AppConfigGreenDao, DownloadTaskGreenDao and EpisodeDao name it.
 */
public abstract class EntityDao<T, K> extends BaseDao<T, K> {

    public EntityDao(TableConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
}
