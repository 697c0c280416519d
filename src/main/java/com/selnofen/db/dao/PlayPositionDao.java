/*
 * Maps PlayPosition entities to the two-column PLAY_POSITION table: _id is read and written
 * through getProgramId/setProgramId, and LAST_POSITION holds getPosition(). createTable and
 * dropTable are static schema helpers. The two bindValues overloads write an entity into a
 * prepared statement in column order, and readKey/readEntity rebuild the key and the entity from a
 * cursor row, starting at a given column offset. updateKeyAfterInsert copies the generated row id
 * back into the entity, so getKey later returns it.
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
import unnamed.PlayPosition;

/**
 * DAO for table "PLAY_POSITION".
 */
public class PlayPositionDao extends BaseDao<PlayPosition, Long> {

    public static final String TABLENAME = "PLAY_POSITION";

    /**
     * Properties of entity PlayPosition.
     */
    public static class Properties {
        /**
         * Property indexes follow the CREATE TABLE column order, and only videoId carries the true
         * flag, matching the one PRIMARY KEY column.
         */
        public final static SortProperty videoId = new SortProperty(0, Long.class, "videoId", true, "_id");
        public final static SortProperty lastPosition = new SortProperty(1, int.class, "lastPosition", false,
                "LAST_POSITION");
    }


    public PlayPositionDao(TableConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SqlDatabase db, boolean ifNotExists) {
        // The ifNotExists flag decides whether an existing table makes the statement fail or do
        // nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PLAY_POSITION\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: videoId
                "\"LAST_POSITION\" INTEGER NOT NULL );"); // 1: lastPosition
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SqlDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAY_POSITION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SqlStatement stmt, PlayPosition entity) {
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, so SQLite receives NULL for the INTEGER PRIMARY
        // KEY column and assigns a fresh rowid.
        Long videoId = entity.getProgramId();
        if (videoId != null) {
            stmt.bindLong(1, videoId);
        }
        stmt.bindLong(2, entity.getPosition());
    }
   
	@Override
	protected final void bindValues(SQLiteStatement stmt, PlayPosition _dbEntity) {
		stmt.clearBindings();

        Long videoId = _dbEntity.getProgramId();
        if (videoId != null) {
            stmt.bindLong(1, videoId);
        }
        stmt.bindLong(2, _dbEntity.getPosition());
	}


    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PlayPosition readEntity(Cursor cursor, int offset) {
        PlayPosition entity = new PlayPosition(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // videoId
                cursor.getInt(offset + 1) // lastPosition
        );
        return entity;
    }

    @Override
    protected final Long updateKeyAfterInsert(PlayPosition playPosition, long rowId) {
        // Writes the generated rowid into the entity, so an entity inserted with a null id ends up
        // carrying its row key.
        playPosition.setProgramId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PlayPosition entity) {
        if(entity != null) {
            return entity.getProgramId();
        } else {
            return null;
        }
    }

    @Override
    protected final boolean isUpdatable() {
        return true;
    }

}
