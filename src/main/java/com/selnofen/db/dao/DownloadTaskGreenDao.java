/*
 * Persists DownloadTaskGreen records in the DOWNLOAD_TASK_GREEN table. Its fourteen columns cover
 * a numeric id, a show id, file name and number, two URLs, byte counts, an encoding string, a save
 * time, status, storage path, category and ORGDOWNLOADURL. Writing goes through the two bindValues
 * overloads, which fill statement parameters 1 to 14 in column order. Reading goes through readKey
 * and readEntity, which pull the same columns from a cursor at offset to offset + 13. After an
 * insert, updateKeyAfterInsert copies the row id back onto the entity, so the entity and its row
 * share one key from then on.
 */
package com.selnofen.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.DaoSession;
import unnamed.DownloadTaskGreen;
import unnamed.EntityDao;
import unnamed.SortProperty;
import unnamed.SqlDatabase;
import unnamed.SqlStatement;
import unnamed.TableConfig;

/** 
 * DAO for table DOWNLOAD_TASK_GREEN.
*/
public class DownloadTaskGreenDao extends EntityDao<DownloadTaskGreen, Long> {

    public static final String TABLENAME = "DOWNLOAD_TASK_GREEN";

    /**
     * Properties of entity DownloadTaskGreen.<br/>
     * Used for referencing column names.
    */
    public static class Properties {
        /**
         * The numbers 0 to 13 follow the column order in createTable, the bind index minus one,
         * and the cursor offsets. Adding or moving a column means changing all four places
         * together.
         */
        public final static SortProperty id = new SortProperty(0, Long.class, "id", true, "_id");
        public final static SortProperty showId = new SortProperty(1, Integer.class, "showId", false, "SHOW_ID");
        public final static SortProperty fileName = new SortProperty(2, String.class, "fileName", false, "FILE_NAME");
        public final static SortProperty fileNum = new SortProperty(3, String.class, "fileNum", false, "FILE_NUM");
        public final static SortProperty fileUrl = new SortProperty(4, String.class, "fileUrl", false, "FILE_URL");
        public final static SortProperty imageUrl = new SortProperty(5, String.class, "imageUrl", false, "IMAGE_URL");
        public final static SortProperty downloadedSize = new SortProperty(6, Long.class, "downloadedSize", false, "DOWNLOADED_SIZE");
        public final static SortProperty encode = new SortProperty(7, String.class, "encode", false, "ENCODE");
        public final static SortProperty fileSize = new SortProperty(8, Long.class, "fileSize", false, "FILE_SIZE");
        public final static SortProperty saveTime = new SortProperty(9, Long.class, "saveTime", false, "SAVE_TIME");
        public final static SortProperty status = new SortProperty(10, Integer.class, "status", false, "STATUS");
        public final static SortProperty sdCardPath = new SortProperty(11, String.class, "sdCardPath", false, "SD_CARD_PATH");
        public final static SortProperty category = new SortProperty(12, Integer.class, "category", false, "CATEGORY");
        public final static SortProperty orgDownloadUrl = new SortProperty(13, String.class, "orgdownloadurl", false, "ORGDOWNLOADURL");
    };


    public DownloadTaskGreenDao(TableConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SqlDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // on a database that already has the table does nothing instead of failing in SQLite.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, which SQLite treats as the rowid. Inserting with no id bound
        // therefore makes SQLite pick the next id itself.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_TASK_GREEN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SHOW_ID\" INTEGER," + // 1: showId
                "\"FILE_NAME\" TEXT," + // 2: fileName
                "\"FILE_NUM\" TEXT," + // 3: fileNum
                "\"FILE_URL\" TEXT," + // 4: fileUrl
                "\"IMAGE_URL\" TEXT," + // 5: imageUrl
                "\"DOWNLOADED_SIZE\" INTEGER," + // 6: downloadedSize
                "\"ENCODE\" TEXT," + // 7: encode
                "\"FILE_SIZE\" INTEGER," + // 8: fileSize
                "\"SAVE_TIME\" INTEGER," + // 9: saveTime
                "\"STATUS\" INTEGER," + // 10: status
                "\"SD_CARD_PATH\" TEXT," + // 11: sdCardPath
                "\"CATEGORY\" INTEGER," + // 12: category
                "\"ORGDOWNLOADURL\" TEXT);"); // 13: orgDownloadUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(SqlDatabase db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true. Without it, SQLite rejects dropping a
        // table that is not there.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_TASK_GREEN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadTaskGreen entity) {
        // Clears the parameters left by the previous entity. Otherwise a null field here would
        // keep the last entity's value instead of being written as NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so the row gets an id from SQLite, and
        // updateKeyAfterInsert then copies it back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Integer and Long fields all go through bindLong and are stored as INTEGER. readEntity
        // narrows showId, status and category back with getInt.
        Integer showId = entity.getShowId();
        if (showId != null) {
            stmt.bindLong(2, showId);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }
 
        String fileNum = entity.getFileNum();
        if (fileNum != null) {
            stmt.bindString(4, fileNum);
        }
 
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(5, fileUrl);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(6, imageUrl);
        }
 
        Long downloadedSize = entity.getDownloadedSize();
        if (downloadedSize != null) {
            stmt.bindLong(7, downloadedSize);
        }
 
        String encode = entity.getEncode();
        if (encode != null) {
            stmt.bindString(8, encode);
        }
 
        Long fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindLong(9, fileSize);
        }
 
        Long saveTime = entity.getSaveTime();
        if (saveTime != null) {
            stmt.bindLong(10, saveTime);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(11, status);
        }
 
        String sdCardPath = entity.getSdCardPath();
        if (sdCardPath != null) {
            stmt.bindString(12, sdCardPath);
        }
 
        Integer category = entity.getCategory();
        if (category != null) {
            stmt.bindLong(13, category);
        }
 
        String orgDownloadUrl = entity.getOrgDownloadUrl();
        if (orgDownloadUrl != null) {
            stmt.bindString(14, orgDownloadUrl);
        }
    }

    @Override
    protected final void bindValues(SqlStatement stmt, DownloadTaskGreen entity) {
        // Mirrors the SQLiteStatement overload index for index, so a column change must be made in
        // both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer showId = entity.getShowId();
        if (showId != null) {
            stmt.bindLong(2, showId);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }
 
        String fileNum = entity.getFileNum();
        if (fileNum != null) {
            stmt.bindString(4, fileNum);
        }
 
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(5, fileUrl);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(6, imageUrl);
        }
 
        Long downloadedSize = entity.getDownloadedSize();
        if (downloadedSize != null) {
            stmt.bindLong(7, downloadedSize);
        }
 
        String encode = entity.getEncode();
        if (encode != null) {
            stmt.bindString(8, encode);
        }
 
        Long fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindLong(9, fileSize);
        }
 
        Long saveTime = entity.getSaveTime();
        if (saveTime != null) {
            stmt.bindLong(10, saveTime);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(11, status);
        }
 
        String sdCardPath = entity.getSdCardPath();
        if (sdCardPath != null) {
            stmt.bindString(12, sdCardPath);
        }
 
        Integer category = entity.getCategory();
        if (category != null) {
            stmt.bindLong(13, category);
        }
 
        String orgDownloadUrl = entity.getOrgDownloadUrl();
        if (orgDownloadUrl != null) {
            stmt.bindString(14, orgDownloadUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the given offset. isNull is checked first so a NULL key
        // comes back as null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DownloadTaskGreen readEntity(Cursor cursor, int offset) {
        // The arguments are positional, so their order must equal both the constructor's parameter
        // order and the table's column order. Example: with offset 2, this entity occupies cursor
        // columns 2 to 15.
        DownloadTaskGreen entity = new DownloadTaskGreen(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // showId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fileName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fileNum
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fileUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imageUrl
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // downloadedSize
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // encode
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // fileSize
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // saveTime
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // status
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // sdCardPath
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // category
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // orgDownloadUrl
        );
        return entity;
    }
    
    @Override
    protected final Long updateKeyAfterInsert(DownloadTaskGreen entity, long rowId) {
        // rowId is the _id of the new row, either the bound id or the one SQLite chose. It is
        // stored on the entity and also returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DownloadTaskGreen entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
