/*
 * Adds nothing to DaoConfiguration and only passes greenDAO's DaoConfig to its constructor.
 */
package unnamed;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The DaoConfiguration as the TableConfig DAOs name it.
 */
public class TableConfig extends DaoConfiguration {

    public TableConfig(DaoConfig daoConfig) {
        super(daoConfig);
    }
}
