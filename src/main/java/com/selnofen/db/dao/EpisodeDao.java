/*
 * Persists ProgramInfo objects in the eleven-column EPISODE table. Columns are matched to getters
 * by position, not by name: bindValues writes programId to _id, sortIndex to COLUMN_ID, title to
 * SHOW_NAME, status to VIDEO_ID, coverUrl to VIDEO_NAME, director to URL, actors to DOWNLOAD_URL,
 * synopsis to TITLE, updateTime to ALL_TIME, totalEpisodes to VIDEO_CATEGORY and thumbnail to
 * DATA. readEntity passes the same columns back to the constructor in that order. After an insert,
 * the row id becomes the entity's program id.
 */
package com.selnofen.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.DaoSession;
import unnamed.EntityDao;
import unnamed.ProgramInfo;
import unnamed.SortProperty;
import unnamed.SqlDatabase;
import unnamed.SqlStatement;
import unnamed.TableConfig;

/** 
 * DAO for table EPISODE.
*/
public class EpisodeDao extends EntityDao<ProgramInfo, Long> {

    public static final String TABLENAME = "EPISODE";

    /**
     * Properties of entity ProgramInfo.<br/>
     * Used for referencing column names.
    */
    public static class Properties {
        /**
         * Positions 0 to 10 tie each column to a bind index one higher and to the cursor offset of
         * the same number. The local variable names in bindValues follow these property names, not
         * the getters they read.
         */
        public final static SortProperty showId = new SortProperty(0, Long.class, "showId", true, "_id");
        public final static SortProperty columnId = new SortProperty(1, Integer.class, "columnId", false, "COLUMN_ID");
        public final static SortProperty showName = new SortProperty(2, String.class, "showName", false, "SHOW_NAME");
        public final static SortProperty videoId = new SortProperty(3, Integer.class, "videoId", false, "VIDEO_ID");
        public final static SortProperty videoName = new SortProperty(4, String.class, "videoName", false, "VIDEO_NAME");
        public final static SortProperty url = new SortProperty(5, String.class, "url", false, "URL");
        public final static SortProperty downloadUrl = new SortProperty(6, String.class, "downloadUrl", false, "DOWNLOAD_URL");
        public final static SortProperty title = new SortProperty(7, String.class, "title", false, "TITLE");
        public final static SortProperty allTime = new SortProperty(8, Long.class, "allTime", false, "ALL_TIME");
        public final static SortProperty videoCategory = new SortProperty(9, Integer.class, "videoCategory", false, "VIDEO_CATEGORY");
        public final static SortProperty data = new SortProperty(10, byte[].class, "data", false, "DATA");
    };


    public EpisodeDao(TableConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SqlDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS turns a second createTable call into a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY aliases SQLite's rowid, so a ProgramInfo with a null program id
        // gets its key from SQLite on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"EPISODE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: showId
                "\"COLUMN_ID\" INTEGER," + // 1: columnId
                "\"SHOW_NAME\" TEXT," + // 2: showName
                "\"VIDEO_ID\" INTEGER," + // 3: videoId
                "\"VIDEO_NAME\" TEXT," + // 4: videoName
                "\"URL\" TEXT," + // 5: url
                "\"DOWNLOAD_URL\" TEXT," + // 6: downloadUrl
                "\"TITLE\" TEXT," + // 7: title
                "\"ALL_TIME\" INTEGER," + // 8: allTime
                "\"VIDEO_CATEGORY\" INTEGER," + // 9: videoCategory
                "\"DATA\" BLOB);"); // 10: data
    }

    /** Drops the underlying database table. */
    public static void dropTable(SqlDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EPISODE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProgramInfo entity) {
        // Clears the previous entity's parameters, so each null field below is stored as NULL
        // rather than the old value.
        stmt.clearBindings();
 
        Long showId = entity.getProgramId();
        if (showId != null) {
            stmt.bindLong(1, showId);
        }
 
        Integer columnId = entity.getSortIndex();
        if (columnId != null) {
            stmt.bindLong(2, columnId);
        }
 
        String showName = entity.getTitle();
        if (showName != null) {
            stmt.bindString(3, showName);
        }
 
        // getStatus goes to parameter 4, the VIDEO_ID column. readEntity returns it as the fourth
        // constructor argument, so the value survives a round trip whatever the column is called.
        Integer videoId = entity.getStatus();
        if (videoId != null) {
            stmt.bindLong(4, videoId);
        }
 
        String videoName = entity.getCoverUrl();
        if (videoName != null) {
            stmt.bindString(5, videoName);
        }
 
        String url = entity.getDirector();
        if (url != null) {
            stmt.bindString(6, url);
        }
 
        String downloadUrl = entity.getActors();
        if (downloadUrl != null) {
            stmt.bindString(7, downloadUrl);
        }
 
        String title = entity.getSynopsis();
        if (title != null) {
            stmt.bindString(8, title);
        }
 
        Long allTime = entity.getUpdateTime();
        if (allTime != null) {
            stmt.bindLong(9, allTime);
        }
 
        Integer videoCategory = entity.getTotalEpisodes();
        if (videoCategory != null) {
            stmt.bindLong(10, videoCategory);
        }
 
        // A null thumbnail array leaves DATA as NULL, which readEntity turns back into null.
        byte[] data = entity.getThumbnail();
        if (data != null) {
            stmt.bindBlob(11, data);
        }
    }

    @Override
    protected final void bindValues(SqlStatement stmt, ProgramInfo entity) {
        // Mirrors the SQLiteStatement overload index for index, so change both when a column
        // changes.
        stmt.clearBindings();
 
        Long showId = entity.getProgramId();
        if (showId != null) {
            stmt.bindLong(1, showId);
        }
 
        Integer columnId = entity.getSortIndex();
        if (columnId != null) {
            stmt.bindLong(2, columnId);
        }
 
        String showName = entity.getTitle();
        if (showName != null) {
            stmt.bindString(3, showName);
        }
 
        Integer videoId = entity.getStatus();
        if (videoId != null) {
            stmt.bindLong(4, videoId);
        }
 
        String videoName = entity.getCoverUrl();
        if (videoName != null) {
            stmt.bindString(5, videoName);
        }
 
        String url = entity.getDirector();
        if (url != null) {
            stmt.bindString(6, url);
        }
 
        String downloadUrl = entity.getActors();
        if (downloadUrl != null) {
            stmt.bindString(7, downloadUrl);
        }
 
        String title = entity.getSynopsis();
        if (title != null) {
            stmt.bindString(8, title);
        }
 
        Long allTime = entity.getUpdateTime();
        if (allTime != null) {
            stmt.bindLong(9, allTime);
        }
 
        Integer videoCategory = entity.getTotalEpisodes();
        if (videoCategory != null) {
            stmt.bindLong(10, videoCategory);
        }
 
        byte[] data = entity.getThumbnail();
        if (data != null) {
            stmt.bindBlob(11, data);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the given offset. isNull is checked first so a missing key
        // comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ProgramInfo readEntity(Cursor cursor, int offset) {
        // The constructor is positional, and its eleventh argument is the DATA blob. Reordering
        // columns here without also changing createTable and bindValues would put values in the
        // wrong fields.
        ProgramInfo entity = new ProgramInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // showId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // columnId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // showName
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // videoId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // videoName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // downloadUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // title
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // allTime
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // videoCategory
            cursor.isNull(offset + 10) ? null : cursor.getBlob(offset + 10) // data
        );
        return entity;
    }
    
    @Override
    protected final Long updateKeyAfterInsert(ProgramInfo entity, long rowId) {
        // Stores the new row's id as the program id, so an entity inserted with no id now carries
        // the one SQLite chose.
        entity.setProgramId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ProgramInfo entity) {
        if(entity != null) {
            // A null entity yields a null key.
            return entity.getProgramId();
        } else {
            return null;
        }
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
