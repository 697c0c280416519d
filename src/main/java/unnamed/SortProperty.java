/*
 * Subclass of greenDAO's Property whose constructor passes every column argument through
 * unchanged.
 */
package unnamed;

import org.greenrobot.greendao.Property;

/**
 * A column of a DAO's Properties: greenDAO's Property under the name the DAOs use.
 */
public class SortProperty extends Property {

    public SortProperty(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        super(ordinal, type, name, primaryKey, columnName);
    }
}
