/*
 * Maps FavoriteVideo objects to rows of the FAVORITE_VIDEO table and back, keyed by a Long held in
 * the _id column. createTable and dropTable run the DDL. The two bindValues overloads write an
 * entity's fields into statement parameters 1 to 8, and readEntity rebuilds an entity from eight
 * cursor columns starting at an offset. createTable, both bindValues methods, readEntity and
 * Properties share one column order, so adding or moving a column means changing all of them
 * together.
 */
package com.selnofen.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import unnamed.BaseDao;
import unnamed.DaoConfiguration;
import unnamed.DaoSession;
import unnamed.DatabaseWrapper;
import unnamed.FavoriteVideo;
import unnamed.SortProperty;
import unnamed.StatementWrapper;

public class FavoriteVideoDao extends BaseDao<FavoriteVideo, Long> {

    /**
     * Same name as the quoted table in the CREATE and DROP statements below; renaming it means
     * editing all three.
     */
    public static final String TABLENAME = "FAVORITE_VIDEO";

    public FavoriteVideoDao(DaoConfiguration config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(DatabaseWrapper db, boolean ifNotExists) {
        // With ifNotExists true this becomes CREATE TABLE IF NOT EXISTS, so running it against an
        // existing table does nothing instead of raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, which SQLite treats as the row id, so an insert that leaves
        // it NULL gets a fresh id; the trailing comments give each column's index as used by
        // readEntity and Properties.
        db.execSQL("CREATE TABLE " + constraint + "\"FAVORITE_VIDEO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: showId
                "\"VIDEO_ID\" INTEGER NOT NULL ," + // 1: videoId
                "\"VIDEO_TYPE\" INTEGER NOT NULL ," + // 2: videoType
                "\"TITLE\" TEXT," + // 3: title
                "\"TAG\" TEXT," + // 4: tag
                "\"IMAGE\" TEXT," + // 5: image
                "\"CREATE_TIME\" INTEGER," + // 6: createTime
                "\"SHOW_NAME\" TEXT);"); // 7: showName
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(DatabaseWrapper db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAVORITE_VIDEO\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(StatementWrapper stmt, FavoriteVideo entity) {
        // A null field below skips its bind, so without this clear a reused statement would keep
        // the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();

        // A null showId leaves parameter 1 NULL, so SQLite picks the row id on insert; a set
        // showId writes that id instead.
        Long showId = entity.getShowId();
        if (showId != null) {
            stmt.bindLong(1, showId);
        }
        // Bound without a null check because VIDEO_ID and VIDEO_TYPE are NOT NULL.
        stmt.bindLong(2, entity.getVideoId());
        stmt.bindLong(3, entity.getVideoType());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(5, tag);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(6, image);
        }

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(7, createTime);
        }

        String showName = entity.getShowName();
        if (showName != null) {
            stmt.bindString(8, showName);
        }
    }

    /**
     * Binds the same getters to the same positions as the StatementWrapper overload; a change to
     * one must be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FavoriteVideo entity) {
        stmt.clearBindings();

        Long showId = entity.getShowId();
        if (showId != null) {
            stmt.bindLong(1, showId);
        }
        stmt.bindLong(2, entity.getVideoId());
        stmt.bindLong(3, entity.getVideoType());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(5, tag);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(6, image);
        }

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(7, createTime);
        }

        String showName = entity.getShowName();
        if (showName != null) {
            stmt.bindString(8, showName);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, and the key is the first
        // of them, null when NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public FavoriteVideo readEntity(Cursor cursor, int offset) {
        // Arguments follow column order: with offset 0 title is cursor column 3, and with offset 5
        // it is column 8; the NOT NULL ints are read directly, nullable columns become null.
        FavoriteVideo entity = new FavoriteVideo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // showId
                cursor.getInt(offset + 1), // videoId
                cursor.getInt(offset + 2), // videoType
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tag
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // image
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // createTime
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // showName
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FavoriteVideo entity, long rowId) {
        // Because _id aliases the row id, a rowId of 42 becomes showId 42, keeping the object
        // matched to its row.
        entity.setShowId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(FavoriteVideo entity) {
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

    /** Properties of entity FavoriteVideo.<br/>
     * Can be used for referencing column names.*/
    public static class Properties {
        /**
         * The first argument is the column index used in readEntity and the last is the SQL column
         * name; only showId passes true.
         */
        public final static SortProperty showId = new SortProperty(0, Long.class, "showId", true, "_id");
        public final static SortProperty videoId = new SortProperty(1, int.class, "videoId", false, "VIDEO_ID");
        public final static SortProperty videoType = new SortProperty(2, int.class, "videoType", false, "VIDEO_TYPE");
        public final static SortProperty title = new SortProperty(3, String.class, "title", false, "TITLE");
        public final static SortProperty tag = new SortProperty(4, String.class, "tag", false, "TAG");
        public final static SortProperty image = new SortProperty(5, String.class, "image", false, "IMAGE");
        public final static SortProperty createTime = new SortProperty(6, Long.class, "createTime", false, "CREATE_TIME");
        public final static SortProperty showName = new SortProperty(7, String.class, "showName", false, "SHOW_NAME");
    }

}
