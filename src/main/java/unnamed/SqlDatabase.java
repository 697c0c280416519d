/*
 * Gives DAO table creation and removal a single entry point for raw SQL.
 */
package unnamed;

/**
 * What a DAO's createTable/dropTable need of the database: greenDAO's Database.execSQL.
 */
public interface SqlDatabase {
    void execSQL(String sql);
}
