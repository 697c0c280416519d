/*
 * Maps ConfigEntity objects to the APP_CONFIG_GREEN table, which holds one BLOB per text key.
 * createTable and dropTable build and remove the schema. The two bindValues overloads write an
 * entity into a statement's parameters, and readKey and readEntity rebuild it from a cursor row
 * starting at a given column offset. The key is the entity's own id string, so an insert never
 * changes it.
 */
package com.selnofen.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.ConfigEntity;
import unnamed.DaoSession;
import unnamed.EntityDao;
import unnamed.SortProperty;
import unnamed.SqlDatabase;
import unnamed.SqlStatement;
import unnamed.TableConfig;

/** 
 * DAO for table APP_CONFIG_GREEN.
*/
public class AppConfigGreenDao extends EntityDao<ConfigEntity, String> {

    public static final String TABLENAME = "APP_CONFIG_GREEN";

    /**
     * Properties of entity ConfigEntity.<br/>
     * Used for referencing column names.
    */
    public static class Properties {
        /**
         * Position 0 here must match bind parameter 1 and cursor offset + 0 below, and position 1
         * must match parameter 2 and offset + 1.
         */
        public final static SortProperty id = new SortProperty(0, String.class, "id", true, "ID");
        public final static SortProperty data = new SortProperty(1, byte[].class, "data", false, "DATA");
    };


    public AppConfigGreenDao(TableConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SqlDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"APP_CONFIG_GREEN\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"DATA\" BLOB);"); // 1: data
    }

    /** Drops the underlying database table. */
    public static void dropTable(SqlDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_CONFIG_GREEN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ConfigEntity entity) {
        // Clearing first matters because a reused statement keeps its old bindings. A null id or
        // data is then simply not bound, so that column is written as NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        byte[] data = entity.getData();
        if (data != null) {
            stmt.bindBlob(2, data);
        }
    }

    @Override
    protected final void bindValues(SqlStatement stmt, ConfigEntity entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        byte[] data = entity.getData();
        if (data != null) {
            stmt.bindBlob(2, data);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns start past position 0 in a wider row. isNull is
        // checked first so a NULL key comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ConfigEntity readEntity(Cursor cursor, int offset) {
        ConfigEntity entity = new ConfigEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getBlob(offset + 1) // data
        );
        return entity;
    }
    
    @Override
    protected final String updateKeyAfterInsert(ConfigEntity entity, long rowId) {
        // A TEXT primary key is not SQLite's rowid alias, so rowId is ignored and the
        // caller-supplied id stays the key.
        return entity.getId();
    }
    
    @Override
    public String getKey(ConfigEntity entity) {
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
