/*
 * Keeps CacheEntry objects in the NEWS_HISTORY table under a String key stored in the ID column
 * and taken from getName. bindValues writes four values by position, and readEntity rebuilds the
 * entry from four columns starting at an offset. The key is text rather than the row id, so
 * updateKeyAfterInsert leaves the entity's key as it is. createTable, both bindValues methods,
 * readEntity and Properties must keep the same column order.
 */
package com.selnofen.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.BaseDao;
import unnamed.CacheEntry;
import unnamed.DaoConfiguration;
import unnamed.DaoSession;
import unnamed.DatabaseWrapper;
import unnamed.SortProperty;
import unnamed.StatementWrapper;

public class NewsHistoryDao extends BaseDao<CacheEntry, String> {

    public static final String TABLENAME = "NEWS_HISTORY";

    public NewsHistoryDao(DaoConfiguration config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(DatabaseWrapper db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is TEXT PRIMARY KEY NOT NULL, so it is separate from the row id and must be supplied
        // by the caller; TYPE is a NOT NULL integer.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_HISTORY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"READ_TIME\" INTEGER," + // 2: readTime
                "\"TYPE\" INTEGER NOT NULL );"); // 3: type
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(DatabaseWrapper db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_HISTORY\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(StatementWrapper stmt, CacheEntry entity) {
        stmt.clearBindings();

        // getName feeds ID (1); a null name leaves it unbound, and the NOT NULL constraint then
        // rejects the insert.
        String id = entity.getName();
        if (id != null) {
            stmt.bindString(1, id);
        }

        // getUrl goes to TITLE (2), getTimestamp to READ_TIME (3), and getSize to TYPE (4), the
        // last bound without a check since TYPE is NOT NULL.
        String title = entity.getUrl();
        if (title != null) {
            stmt.bindString(2, title);
        }

        Long readTime = entity.getTimestamp();
        if (readTime != null) {
            stmt.bindLong(3, readTime);
        }
        stmt.bindLong(4, entity.getSize());
    }

    /**
     * Same bindings as the StatementWrapper overload; keep the two identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CacheEntry entity) {
        stmt.clearBindings();

        String id = entity.getName();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String title = entity.getUrl();
        if (title != null) {
            stmt.bindString(2, title);
        }

        Long readTime = entity.getTimestamp();
        if (readTime != null) {
            stmt.bindLong(3, readTime);
        }
        stmt.bindLong(4, entity.getSize());
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public CacheEntry readEntity(Cursor cursor, int offset) {
        // With offset 0 the key is column 0 and type is column 3, read with getInt because the
        // column is NOT NULL.
        CacheEntry entity = new CacheEntry( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // readTime
                cursor.getInt(offset + 3) // type
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(CacheEntry entity, long rowId) {
        // The row id is unused because the key already lives in the entity; its name is returned
        // as the key.
        return entity.getName();
    }

    /** @inheritdoc */
    @Override
    public String getKey(CacheEntry entity) {
        if (entity != null) {
            return entity.getName();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Properties of entity CacheEntry.<br/>
     * Can be used for referencing column names.*/
    public static class Properties {
        /**
         * Only id is flagged true, and its column is ID, not _id.
         */
        public final static SortProperty id = new SortProperty(0, String.class, "id", true, "ID");
        public final static SortProperty title = new SortProperty(1, String.class, "title", false, "TITLE");
        public final static SortProperty readTime = new SortProperty(2, Long.class, "readTime", false, "READ_TIME");
        public final static SortProperty type = new SortProperty(3, int.class, "type", false, "TYPE");
    }

}
