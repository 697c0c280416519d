/*
 * Only wraps a DaoConfig in a package-visible final field that classes in this package read.
 */
package unnamed;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Hands a DAO its greenDAO DaoConfig (table, columns, statements, identity scope).
 */
public class DaoConfiguration {
    final DaoConfig daoConfig;

    public DaoConfiguration(DaoConfig daoConfig) {
        this.daoConfig = daoConfig;
    }
}
