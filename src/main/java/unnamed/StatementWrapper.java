/*
 * Lets DAO code bind values through SqlStatement while the work is done by greenDAO's
 * DatabaseStatement. The adapter returned by of is the only implementation given here.
 */
package unnamed;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * The statement as the DaoConfiguration DAOs name it, over greenDAO's DatabaseStatement.
 */
public interface StatementWrapper extends SqlStatement {

    /**
     * Each call goes unchanged to the given statement and the adapter holds no state besides it,
     * so one adapter per statement is enough.
     */
    static StatementWrapper of(final DatabaseStatement stmt) {
        return new StatementWrapper() {
            @Override public void clearBindings() { stmt.clearBindings(); }
            @Override public void bindLong(int index, long value) { stmt.bindLong(index, value); }
            @Override public void bindString(int index, String value) { stmt.bindString(index, value); }
            @Override public void bindBlob(int index, byte[] value) { stmt.bindBlob(index, value); }
            @Override public void bindDouble(int index, double value) { stmt.bindDouble(index, value); }
        };
    }
}
