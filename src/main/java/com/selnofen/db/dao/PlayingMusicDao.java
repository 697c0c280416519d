/*
 * Persists FavoriteEntry objects in the ten-column PLAYING_MUSIC table, keyed by an INTEGER
 * PRIMARY KEY _id. Columns and entity getters pair up by position, not by name: _id takes
 * getFavoriteId, NAME getTitle, SINGER getVideoUrl, ABLUM_ID getEpisodeIndex, ABLUM getSourceName,
 * PLAY_URL getDescription, IMAGE_URL getAuthor, LIST_ID getProgress, LIST_NAME getPosterUrl and
 * CREATE_TIME getWatchTime. Both bindValues overloads and readEntity rely on that same column
 * order. updateKeyAfterInsert writes the new row id back through setFavoriteId.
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
import unnamed.FavoriteEntry;

/**
 * DAO for table "PLAYING_MUSIC".
 */
public class PlayingMusicDao extends BaseDao<FavoriteEntry, Long> {

    public static final String TABLENAME = "PLAYING_MUSIC";

    /**
     * Properties of entity FavoriteEntry.
     */
    public static class Properties {
        /**
         * Each property's index is its column position in the CREATE TABLE below. ablumId and
         * listId are int because their columns are NOT NULL, while the other fields use reference
         * types that may be null.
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
        public final static SortProperty createTime = new SortProperty(9, Long.class, "createTime", false, "CREATE_TIME");
    }


    public PlayingMusicDao(TableConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SqlDatabase db, boolean ifNotExists) {
        // Only the CREATE clause changes with ifNotExists, so calling this on a database that
        // already has the table fails unless the flag is true.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PLAYING_MUSIC\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"SINGER\" TEXT," + // 2: singer
                "\"ABLUM_ID\" INTEGER NOT NULL ," + // 3: ablumId
                "\"ABLUM\" TEXT," + // 4: ablum
                "\"PLAY_URL\" TEXT," + // 5: playUrl
                "\"IMAGE_URL\" TEXT," + // 6: imageUrl
                "\"LIST_ID\" INTEGER NOT NULL ," + // 7: listId
                "\"LIST_NAME\" TEXT," + // 8: listName
                "\"CREATE_TIME\" INTEGER);"); // 9: createTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SqlDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAYING_MUSIC\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SqlStatement stmt, FavoriteEntry entity) {
        // Clearing first matters because a reused statement keeps its earlier bindings; without
        // it, a null field below would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        // Parameter numbers are 1-based and equal the column position plus one: column 0 (_id) is
        // parameter 1, and column 9 (CREATE_TIME) is parameter 10.
        Long id = entity.getFavoriteId();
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
        // The two NOT NULL integer columns are bound unconditionally from int getters, so they are
        // never left unbound.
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

        Long createTime = entity.getWatchTime();
        if (createTime != null) {
            stmt.bindLong(10, createTime);
        }
    }
    
    @Override
    protected final void bindValues(SQLiteStatement stmt, FavoriteEntry _dbEntity) {
    	// Same binding sequence as the SqlStatement overload, parameter for parameter; a change to
    	// one must be copied to the other, or the two insert paths would write different columns.
    	stmt.clearBindings();

        Long id = _dbEntity.getFavoriteId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = _dbEntity.getTitle();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String singer = _dbEntity.getVideoUrl();
        if (singer != null) {
            stmt.bindString(3, singer);
        }
        stmt.bindLong(4, _dbEntity.getEpisodeIndex());

        String ablum = _dbEntity.getSourceName();
        if (ablum != null) {
            stmt.bindString(5, ablum);
        }

        String playUrl = _dbEntity.getDescription();
        if (playUrl != null) {
            stmt.bindString(6, playUrl);
        }

        String imageUrl = _dbEntity.getAuthor();
        if (imageUrl != null) {
            stmt.bindString(7, imageUrl);
        }
        stmt.bindLong(8, _dbEntity.getProgress());

        String listName = _dbEntity.getPosterUrl();
        if (listName != null) {
            stmt.bindString(9, listName);
        }

        Long createTime = _dbEntity.getWatchTime();
        if (createTime != null) {
            stmt.bindLong(10, createTime);
        }
	}

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns the _id value at the given offset, or null when that column holds NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FavoriteEntry readEntity(Cursor cursor, int offset) {
        // Argument order must follow the FavoriteEntry constructor, which here matches column
        // order. ablumId and listId are read without null checks because their columns are NOT
        // NULL.
        FavoriteEntry entity = new FavoriteEntry(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // singer
                cursor.getInt(offset + 3), // ablumId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ablum
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // playUrl
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imageUrl
                cursor.getInt(offset + 7), // listId
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // listName
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // createTime
        );
        return entity;
    }

    @Override
    protected final Long updateKeyAfterInsert(FavoriteEntry entity, long rowId) {
        // Stores the row id SQLite produced, for example 42, in the entity and returns it as the
        // key, so later getKey calls return 42 as well.
        entity.setFavoriteId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FavoriteEntry entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getFavoriteId();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isUpdatable() {
        return true;
    }

}
