/*
 * Keeps SearchRecord entries, each a time and a keyword, in the SEARCH_KEYWORD_HISTORY table. The
 * table has no primary key column, so the DAO uses Void as its key type. createTable also adds a
 * unique index on KEYWORD, and every key-related method returns null because there is no key to
 * read or set.
 */
package com.selnofen.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.BaseDao;
import unnamed.SortProperty;
import unnamed.SqlDatabase;
import unnamed.SqlStatement;
import unnamed.TableConfig;
import unnamed.DaoSession;
import unnamed.SearchRecord;

/**
 * DAO for table "SEARCH_KEYWORD_HISTORY".
 */
public class SearchKeywordHistoryDao extends BaseDao<SearchRecord, Void> {

    public static final String TABLENAME = "SEARCH_KEYWORD_HISTORY";

    /**
     * Properties of entity SearchRecord.
     */
    public static class Properties {
        public final static SortProperty time = new SortProperty(0, Long.class, "time", false, "TIME");
        public final static SortProperty keyword = new SortProperty(1, String.class, "keyword", false, "KEYWORD");
    }


    public SearchKeywordHistoryDao(TableConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SqlDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Neither column is NOT NULL and none is marked PRIMARY KEY, so rows are told apart only
        // through the unique keyword index.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_KEYWORD_HISTORY\" (" +
                "\"TIME\" INTEGER," + // 0: time
                "\"KEYWORD\" TEXT);"); // 1: keyword
        // The same ifNotExists text is reused for the index, so one flag controls both statements.
        // The unique index rejects a second row with an equal non-null KEYWORD, while SQLite still
        // lets several rows hold a NULL keyword.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SEARCH_KEYWORD_HISTORY_KEYWORD" +
                " ON SEARCH_KEYWORD_HISTORY" +
                " (\"KEYWORD\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SqlDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_KEYWORD_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SqlStatement stmt, SearchRecord entity) {
        // Parameter 1 is TIME and parameter 2 is KEYWORD; after clearBindings, a null field stays
        // unbound and is stored as NULL.
        stmt.clearBindings();

        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(1, time);
        }

        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
    }
    
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchRecord _dbEntity) {
    	stmt.clearBindings();

        Long time = _dbEntity.getTime();
        if (time != null) {
            stmt.bindLong(1, time);
        }

        String keyword = _dbEntity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Always null, since there is no key column to read at the offset.
        return null;
    }

    @Override
    public SearchRecord readEntity(Cursor cursor, int offset) {
        SearchRecord entity = new SearchRecord(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // time
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // keyword
        );
        return entity;
    }

    @Override
    protected final Void updateKeyAfterInsert(SearchRecord entity, long rowId) {
        // The table has no primary key
        return null;
    }

    @Override
    public Void getKey(SearchRecord entity) {
        return null;
    }

    @Override
    protected final boolean isUpdatable() {
        return true;
    }

}
