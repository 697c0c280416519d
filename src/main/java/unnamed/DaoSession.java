/*
 * An abstract AbstractDaoSession subclass that only passes the Database up to the greenDAO
 * constructor.
 */
package unnamed;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;

/**
 * The session a DAO belongs to; BizSession registers the DAOs.
 */
public abstract class DaoSession extends AbstractDaoSession {

    public DaoSession(Database db) {
        super(db);
    }
}
