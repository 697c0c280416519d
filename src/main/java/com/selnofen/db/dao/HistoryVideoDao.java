/*
 * Persists VideoHistory objects in the HISTORY_VIDEO table, keyed by a Long in _id exposed as
 * showId. Both bindValues overloads place the entity's getters into parameters 1 to 9 by column
 * position. readEntity feeds columns offset to offset+8 positionally into the VideoHistory
 * constructor, and updateKeyAfterInsert writes the insert row id back as showId. Position alone
 * links getters to columns, so createTable, both bindValues methods, readEntity and Properties
 * must share one column order.
 */
package com.selnofen.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.BaseDao;
import unnamed.DaoConfiguration;
import unnamed.DaoSession;
import unnamed.DatabaseWrapper;
import unnamed.SortProperty;
import unnamed.StatementWrapper;
import unnamed.VideoHistory;

public class HistoryVideoDao extends BaseDao<VideoHistory, Long> {

    public static final String TABLENAME = "HISTORY_VIDEO";

    public HistoryVideoDao(DaoConfiguration config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(DatabaseWrapper db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // VIDEO_ID and VIDEO_TYPE are NOT NULL integers and every other non-key column is
        // nullable; _id as INTEGER PRIMARY KEY is the row id.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_VIDEO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: showId
                "\"VIDEO_ID\" INTEGER NOT NULL ," + // 1: videoId
                "\"VIDEO_TYPE\" INTEGER NOT NULL ," + // 2: videoType
                "\"TITLE\" TEXT," + // 3: title
                "\"TAG\" TEXT," + // 4: tag
                "\"IMAGE_X\" TEXT," + // 5: imageX
                "\"IMAGE_Y\" TEXT," + // 6: imageY
                "\"LAST_TIME\" INTEGER," + // 7: lastTime
                "\"SHOW_NAME\" TEXT);"); // 8: showName
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(DatabaseWrapper db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_VIDEO\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(StatementWrapper stmt, VideoHistory entity) {
        // Ensures each skipped null field is NULL, not a value left over from an earlier entity on
        // a reused statement.
        stmt.clearBindings();

        // A null showId leaves parameter 1 NULL so SQLite assigns the row id.
        Long showId = entity.getShowId();
        if (showId != null) {
            stmt.bindLong(1, showId);
        }
        // getQuality fills VIDEO_ID (2) and getPlayType fills VIDEO_TYPE (3), both bound
        // unconditionally because those columns are NOT NULL.
        stmt.bindLong(2, entity.getQuality());
        stmt.bindLong(3, entity.getPlayType());

        // getVideoId is a String and goes to TITLE (4); then getVideoName to TAG (5), getCategory
        // to IMAGE_X (6), getGenre to IMAGE_Y (7), getRecordTime to LAST_TIME (8) and getShowName
        // to SHOW_NAME (9).
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(4, videoId);
        }

        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(5, videoName);
        }

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(6, category);
        }

        String genre = entity.getGenre();
        if (genre != null) {
            stmt.bindString(7, genre);
        }

        Long recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindLong(8, recordTime);
        }

        String showName = entity.getShowName();
        if (showName != null) {
            stmt.bindString(9, showName);
        }
    }

    /**
     * Binds exactly as the StatementWrapper overload does; change both together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoHistory entity) {
        stmt.clearBindings();

        Long showId = entity.getShowId();
        if (showId != null) {
            stmt.bindLong(1, showId);
        }
        stmt.bindLong(2, entity.getQuality());
        stmt.bindLong(3, entity.getPlayType());

        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(4, videoId);
        }

        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(5, videoName);
        }

        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(6, category);
        }

        String genre = entity.getGenre();
        if (genre != null) {
            stmt.bindString(7, genre);
        }

        Long recordTime = entity.getRecordTime();
        if (recordTime != null) {
            stmt.bindLong(8, recordTime);
        }

        String showName = entity.getShowName();
        if (showName != null) {
            stmt.bindString(9, showName);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's slice, null when NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public VideoHistory readEntity(Cursor cursor, int offset) {
        // Columns 1 and 2 are read as ints and the rest as nullable strings or a Long, all passed
        // by position; with offset 2, SHOW_NAME comes from cursor column 10.
        VideoHistory entity = new VideoHistory( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // showId
                cursor.getInt(offset + 1), // videoId
                cursor.getInt(offset + 2), // videoType
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tag
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imageX
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imageY
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // lastTime
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // showName
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(VideoHistory entity, long rowId) {
        // _id aliases the row id, so an inserted row id of 15 becomes showId 15 and is returned as
        // the key.
        entity.setShowId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(VideoHistory entity) {
        // Null entities give a null key instead of throwing.
        if (entity != null) {
            return entity.getShowId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Properties of entity VideoHistory.<br/>
     * Can be used for referencing column names.*/
    public static class Properties {
        /**
         * Indexes match readEntity's offsets and the last argument is the column name; only showId
         * is marked true.
         */
        public final static SortProperty showId = new SortProperty(0, Long.class, "showId", true, "_id");
        public final static SortProperty videoId = new SortProperty(1, int.class, "videoId", false, "VIDEO_ID");
        public final static SortProperty videoType = new SortProperty(2, int.class, "videoType", false, "VIDEO_TYPE");
        public final static SortProperty title = new SortProperty(3, String.class, "title", false, "TITLE");
        public final static SortProperty tag = new SortProperty(4, String.class, "tag", false, "TAG");
        public final static SortProperty imageX = new SortProperty(5, String.class, "imageX", false, "IMAGE_X");
        public final static SortProperty imageY = new SortProperty(6, String.class, "imageY", false, "IMAGE_Y");
        public final static SortProperty lastTime = new SortProperty(7, Long.class, "lastTime", false, "LAST_TIME");
        public final static SortProperty showName = new SortProperty(8, String.class, "showName", false, "SHOW_NAME");
    }

}
