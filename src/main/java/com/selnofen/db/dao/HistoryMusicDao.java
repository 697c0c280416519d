/*
 * Stores HistoryEntry objects in the HISTORY_MUSIC table, keyed by a Long in _id that is read
 * through getHistoryId and set through setHistoryId. The bindValues overloads write the entity's
 * getters into parameters 1 to 10, and readEntity passes columns offset to offset+9 to the
 * HistoryEntry constructor in that same order. The getter names differ from the column names, so
 * only position ties each field to its column. For that reason createTable, both bindValues
 * methods, readEntity and Properties must keep one column order.
 */
package com.selnofen.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.BaseDao;
import unnamed.DaoConfiguration;
import unnamed.DaoSession;
import unnamed.DatabaseWrapper;
import unnamed.HistoryEntry;
import unnamed.SortProperty;
import unnamed.StatementWrapper;

public class HistoryMusicDao extends BaseDao<HistoryEntry, Long> {

    public static final String TABLENAME = "HISTORY_MUSIC";

    public HistoryMusicDao(DaoConfiguration config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(DatabaseWrapper db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ABLUM_ID and LIST_ID are NOT NULL integers and are bound without a null check; every
        // TEXT column and LAST_TIME accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_MUSIC\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"SINGER\" TEXT," + // 2: singer
                "\"ABLUM_ID\" INTEGER NOT NULL ," + // 3: ablumId
                "\"ABLUM\" TEXT," + // 4: ablum
                "\"PLAY_URL\" TEXT," + // 5: playUrl
                "\"IMAGE_URL\" TEXT," + // 6: imageUrl
                "\"LIST_ID\" INTEGER NOT NULL ," + // 7: listId
                "\"LIST_NAME\" TEXT," + // 8: listName
                "\"LAST_TIME\" INTEGER);"); // 9: lastTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(DatabaseWrapper db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_MUSIC\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(StatementWrapper stmt, HistoryEntry entity) {
        // Clearing first makes each skipped null field bind as NULL instead of keeping the
        // previous row's value on a reused statement.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, letting SQLite assign the row id on insert.
        Long id = entity.getHistoryId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Positions follow the column list: getTitle goes to NAME (2), getVideoUrl to SINGER (3),
        // getEpisodeIndex to ABLUM_ID (4) and getSourceName to ABLUM (5).
        String name = entity.getTitle();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String singer = entity.getVideoUrl();
        if (singer != null) {
            stmt.bindString(3, singer);
        }
        stmt.bindLong(4, entity.getEpisodeIndex());

        String ablum = entity.getSourceName();
        if (ablum != null) {
            stmt.bindString(5, ablum);
        }

        // Continuing the order: getDescription to PLAY_URL (6), getAuthor to IMAGE_URL (7),
        // getProgress to LIST_ID (8), getPosterUrl to LIST_NAME (9) and getWatchTime to LAST_TIME
        // (10).
        String playUrl = entity.getDescription();
        if (playUrl != null) {
            stmt.bindString(6, playUrl);
        }

        String imageUrl = entity.getAuthor();
        if (imageUrl != null) {
            stmt.bindString(7, imageUrl);
        }
        stmt.bindLong(8, entity.getProgress());

        String listName = entity.getPosterUrl();
        if (listName != null) {
            stmt.bindString(9, listName);
        }

        Long lastTime = entity.getWatchTime();
        if (lastTime != null) {
            stmt.bindLong(10, lastTime);
        }
    }

    /**
     * Same getters at the same positions as the StatementWrapper overload; both must be edited
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryEntry entity) {
        stmt.clearBindings();

        Long id = entity.getHistoryId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getTitle();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String singer = entity.getVideoUrl();
        if (singer != null) {
            stmt.bindString(3, singer);
        }
        stmt.bindLong(4, entity.getEpisodeIndex());

        String ablum = entity.getSourceName();
        if (ablum != null) {
            stmt.bindString(5, ablum);
        }

        String playUrl = entity.getDescription();
        if (playUrl != null) {
            stmt.bindString(6, playUrl);
        }

        String imageUrl = entity.getAuthor();
        if (imageUrl != null) {
            stmt.bindString(7, imageUrl);
        }
        stmt.bindLong(8, entity.getProgress());

        String listName = entity.getPosterUrl();
        if (listName != null) {
            stmt.bindString(9, listName);
        }

        Long lastTime = entity.getWatchTime();
        if (lastTime != null) {
            stmt.bindLong(10, lastTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the first column of this entity's slice as the key, null when NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public HistoryEntry readEntity(Cursor cursor, int offset) {
        // Constructor arguments are matched purely by position: with offset 0, LIST_ID is cursor
        // column 7 and LAST_TIME column 9, while the two NOT NULL integer columns are read
        // directly with getInt.
        HistoryEntry entity = new HistoryEntry( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // singer
                cursor.getInt(offset + 3), // ablumId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ablum
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // playUrl
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imageUrl
                cursor.getInt(offset + 7), // listId
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // listName
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // lastTime
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HistoryEntry entity, long rowId) {
        // _id is the SQLite row id, so an inserted row id of 7 becomes the entity's history id and
        // is returned as its key.
        entity.setHistoryId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(HistoryEntry entity) {
        // A null entity yields a null key rather than a dereference.
        if (entity != null) {
            return entity.getHistoryId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Properties of entity HistoryEntry.<br/>
     * Can be used for referencing column names.*/
    public static class Properties {
        /**
         * Each entry gives index, Java type, property name, key flag and column name; the index
         * matches readEntity's offsets, and only id is flagged true.
         */
        public final static SortProperty id = new SortProperty(0, Long.class, "id", true, "_id");
        public final static SortProperty name = new SortProperty(1, String.class, "name", false, "NAME");
        public final static SortProperty singer = new SortProperty(2, String.class, "singer", false, "SINGER");
        public final static SortProperty ablumId = new SortProperty(3, int.class, "ablumId", false, "ABLUM_ID");
        public final static SortProperty ablum = new SortProperty(4, String.class, "ablum", false, "ABLUM");
        public final static SortProperty playUrl = new SortProperty(5, String.class, "playUrl", false, "PLAY_URL");
        public final static SortProperty imageUrl = new SortProperty(6, String.class, "imageUrl", false, "IMAGE_URL");
        public final static SortProperty listId = new SortProperty(7, int.class, "listId", false, "LIST_ID");
        public final static SortProperty listName = new SortProperty(8, String.class, "listName", false, "LIST_NAME");
        public final static SortProperty lastTime = new SortProperty(9, Long.class, "lastTime", false, "LAST_TIME");
    }

}
