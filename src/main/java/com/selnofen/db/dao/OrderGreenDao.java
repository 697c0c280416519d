/*
 * Maps OrderGreen objects to the ORDER_GREEN table under a String key in the ID column. The
 * bindValues overloads write six values by position: text, real, text, two integers and an
 * optional blob. readEntity rebuilds an OrderGreen from six columns starting at an offset. Because
 * the text key is not the row id, updateKeyAfterInsert returns the entity's own id. createTable,
 * both bindValues methods, readEntity and Properties share one column order.
 */
package com.selnofen.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.BaseDao;
import unnamed.DaoConfiguration;
import unnamed.DaoSession;
import unnamed.DatabaseWrapper;
import unnamed.OrderGreen;
import unnamed.SortProperty;
import unnamed.StatementWrapper;

public class OrderGreenDao extends BaseDao<OrderGreen, String> {

    public static final String TABLENAME = "ORDER_GREEN";

    public OrderGreenDao(DaoConfiguration config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(DatabaseWrapper db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TOTLE_PRICE, NUM and STATUS are NOT NULL and bound unconditionally; DATE and DATA accept
        // NULL, and ID must come from the caller since it is not the row id.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_GREEN\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TOTLE_PRICE\" REAL NOT NULL ," + // 1: totlePrice
                "\"DATE\" TEXT," + // 2: date
                "\"NUM\" INTEGER NOT NULL ," + // 3: num
                "\"STATUS\" INTEGER NOT NULL ," + // 4: status
                "\"DATA\" BLOB);"); // 5: data
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(DatabaseWrapper db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_GREEN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(StatementWrapper stmt, OrderGreen entity) {
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, which the NOT NULL key column rejects on insert.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // The price goes into the REAL column at position 2 via bindDouble.
        stmt.bindDouble(2, entity.getTotlePrice());

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
        stmt.bindLong(4, entity.getNum());
        stmt.bindLong(5, entity.getStatus());

        // The byte array goes into the BLOB column at position 6; a null array leaves it NULL.
        byte[] data = entity.getData();
        if (data != null) {
            stmt.bindBlob(6, data);
        }
    }

    /**
     * Binds the same values at the same positions as the StatementWrapper overload; edit both
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderGreen entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindDouble(2, entity.getTotlePrice());

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
        stmt.bindLong(4, entity.getNum());
        stmt.bindLong(5, entity.getStatus());

        byte[] data = entity.getData();
        if (data != null) {
            stmt.bindBlob(6, data);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public OrderGreen readEntity(Cursor cursor, int offset) {
        // Arguments are taken by position; with offset 0 the price is read from column 1 with
        // getFloat, and the blob from column 5, null when NULL.
        OrderGreen entity = new OrderGreen( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.getFloat(offset + 1), // totlePrice
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // date
                cursor.getInt(offset + 3), // num
                cursor.getInt(offset + 4), // status
                cursor.isNull(offset + 5) ? null : cursor.getBlob(offset + 5) // data
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(OrderGreen entity, long rowId) {
        // rowId is not used because the text id is already the key.
        return entity.getId();
    }

    /** @inheritdoc */
    @Override
    public String getKey(OrderGreen entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Properties of entity OrderGreen.<br/>
     * Can be used for referencing column names.*/
    public static class Properties {
        public final static SortProperty id = new SortProperty(0, String.class, "id", true, "ID");
        /**
         * float.class matches the getFloat read in readEntity, while the column is declared REAL
         * and written with bindDouble.
         */
        public final static SortProperty totlePrice = new SortProperty(1, float.class, "totlePrice", false, "TOTLE_PRICE");
        public final static SortProperty date = new SortProperty(2, String.class, "date", false, "DATE");
        public final static SortProperty num = new SortProperty(3, int.class, "num", false, "NUM");
        public final static SortProperty status = new SortProperty(4, int.class, "status", false, "STATUS");
        public final static SortProperty data = new SortProperty(5, byte[].class, "data", false, "DATA");
    }

}
