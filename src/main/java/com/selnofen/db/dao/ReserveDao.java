/*
 * Stores DownloadTask objects in the eleven-column RESERVE table, where every column is nullable
 * and _id is the INTEGER PRIMARY KEY. Columns pair with getters by position: _id takes getTaskId,
 * VIDEO_ID getTotalSize, VIDEO_NAME getUrl, PLAY_TYPE getStatus, EPG_NAME getSavePath, COLUMNID
 * getProgress, COLUMNNAME getFileName, STARTTIME getStartTime, ENDTIME getEndTime, CREATETIME
 * getDownloadedBytes and DATA getChecksum. bindValues writes fields in that order, and readEntity
 * passes cursor values to the DownloadTask constructor in the same order. updateKeyAfterInsert
 * sets the generated row id via setTaskId.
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
import unnamed.DownloadTask;

/**
 * DAO for table "RESERVE".
 */
public class ReserveDao extends BaseDao<DownloadTask, Long> {

    public static final String TABLENAME = "RESERVE";

    /**
     * Properties of entity DownloadTask.
     */
    public static class Properties {
        /**
         * Property names are the strings given here ("id_time", "columnid" and so on), not the
         * Java field names; their indexes 0 to 10 follow the column order of createTable.
         */
        public final static SortProperty idTime = new SortProperty(0, Long.class, "id_time", true, "_id");
        public final static SortProperty videoId = new SortProperty(1, Long.class, "video_id", false, "VIDEO_ID");
        public final static SortProperty videoName = new SortProperty(2, String.class, "video_name", false, "VIDEO_NAME");
        public final static SortProperty playType = new SortProperty(3, Integer.class, "playType", false, "PLAY_TYPE");
        public final static SortProperty epgName = new SortProperty(4, String.class, "epg_name", false, "EPG_NAME");
        public final static SortProperty columnId = new SortProperty(5, Integer.class, "columnid", false, "COLUMNID");
        public final static SortProperty columnName = new SortProperty(6, String.class, "columnname", false, "COLUMNNAME");
        public final static SortProperty startTime = new SortProperty(7, Long.class, "starttime", false, "STARTTIME");
        public final static SortProperty endTime = new SortProperty(8, Long.class, "endtime", false, "ENDTIME");
        public final static SortProperty createTime = new SortProperty(9, Long.class, "createtime", false, "CREATETIME");
        /**
         * The only byte-array property, stored in a BLOB column.
         */
        public final static SortProperty data = new SortProperty(10, byte[].class, "data", false, "DATA");
    }


    public ReserveDao(TableConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SqlDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column carries NOT NULL, which is why every field in the binding and reading code is
        // checked for null.
        db.execSQL("CREATE TABLE " + constraint + "\"RESERVE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: idTime
                "\"VIDEO_ID\" INTEGER," + // 1: videoId
                "\"VIDEO_NAME\" TEXT," + // 2: videoName
                "\"PLAY_TYPE\" INTEGER," + // 3: playType
                "\"EPG_NAME\" TEXT," + // 4: epgName
                "\"COLUMNID\" INTEGER," + // 5: columnId
                "\"COLUMNNAME\" TEXT," + // 6: columnName
                "\"STARTTIME\" INTEGER," + // 7: startTime
                "\"ENDTIME\" INTEGER," + // 8: endTime
                "\"CREATETIME\" INTEGER," + // 9: createTime
                "\"DATA\" BLOB);"); // 10: data
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SqlDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESERVE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SqlStatement stmt, DownloadTask entity) {
        // Clearing makes any field skipped for being null bind as SQL NULL, rather than as the
        // value left over from the previous call on this statement.
        stmt.clearBindings();

        Long idTime = entity.getTaskId();
        if (idTime != null) {
            stmt.bindLong(1, idTime);
        }

        Long videoId = entity.getTotalSize();
        if (videoId != null) {
            stmt.bindLong(2, videoId);
        }

        String videoName = entity.getUrl();
        if (videoName != null) {
            stmt.bindString(3, videoName);
        }

        // Integer values are bound with bindLong: an Integer such as 3 widens to the long 3, which
        // SQLite stores the same way in an INTEGER column.
        Integer playType = entity.getStatus();
        if (playType != null) {
            stmt.bindLong(4, playType);
        }

        String epgName = entity.getSavePath();
        if (epgName != null) {
            stmt.bindString(5, epgName);
        }

        Integer columnId = entity.getProgress();
        if (columnId != null) {
            stmt.bindLong(6, columnId);
        }

        String columnName = entity.getFileName();
        if (columnName != null) {
            stmt.bindString(7, columnName);
        }

        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(8, startTime);
        }

        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(9, endTime);
        }

        Long createTime = entity.getDownloadedBytes();
        if (createTime != null) {
            stmt.bindLong(10, createTime);
        }

        // A null checksum leaves parameter 11 unbound, so DATA is stored as NULL rather than as an
        // empty blob.
        byte[] data = entity.getChecksum();
        if (data != null) {
            stmt.bindBlob(11, data);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadTask _dbEntity) {
    	// Mirrors the SqlStatement overload exactly; both must keep parameter n bound to column
    	// n-1 in the CREATE TABLE order.
    	stmt.clearBindings();

        Long idTime = _dbEntity.getTaskId();
        if (idTime != null) {
            stmt.bindLong(1, idTime);
        }

        Long videoId = _dbEntity.getTotalSize();
        if (videoId != null) {
            stmt.bindLong(2, videoId);
        }

        String videoName = _dbEntity.getUrl();
        if (videoName != null) {
            stmt.bindString(3, videoName);
        }

        Integer playType = _dbEntity.getStatus();
        if (playType != null) {
            stmt.bindLong(4, playType);
        }

        String epgName = _dbEntity.getSavePath();
        if (epgName != null) {
            stmt.bindString(5, epgName);
        }

        Integer columnId = _dbEntity.getProgress();
        if (columnId != null) {
            stmt.bindLong(6, columnId);
        }

        String columnName = _dbEntity.getFileName();
        if (columnName != null) {
            stmt.bindString(7, columnName);
        }

        Long startTime = _dbEntity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(8, startTime);
        }

        Long endTime = _dbEntity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(9, endTime);
        }

        Long createTime = _dbEntity.getDownloadedBytes();
        if (createTime != null) {
            stmt.bindLong(10, createTime);
        }

        byte[] data = _dbEntity.getChecksum();
        if (data != null) {
            stmt.bindBlob(11, data);
        }
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, without building the rest of the entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DownloadTask readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus position, so with offset 5 the key comes from column 5
        // and DATA from column 15. Each value is null-checked first, so a NULL column becomes a
        // null field instead of whatever getLong or getInt return for NULL.
        DownloadTask entity = new DownloadTask(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // idTime
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // videoId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // videoName
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // playType
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // epgName
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // columnId
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // columnName
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // startTime
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // endTime
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // createTime
                cursor.isNull(offset + 10) ? null : cursor.getBlob(offset + 10) // data
        );
        return entity;
    }

    @Override
    protected final Long updateKeyAfterInsert(DownloadTask entity, long rowId) {
        // Overwrites any task id the entity held with the row id; an entity inserted with a null
        // id then reports the new row id from getKey.
        entity.setTaskId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadTask entity) {
        if(entity != null) {
            return entity.getTaskId();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isUpdatable() {
        return true;
    }

}
