/*
 * Maps ProgramDetail objects to the USER_INFO table for the base DAO. createTable and dropTable
 * manage the schema, and bindValues writes an entity into a prepared statement. readKey and
 * readEntity build values back from a cursor row, and updateKeyAfterInsert copies the new row id
 * into the entity. The same 21-column order runs through the Properties ordinals, the CREATE TABLE
 * text, the bind indices and the cursor offsets, so a column added or moved has to change all four
 * together. Null fields are stored as SQL NULL and read back as null.
 */
package com.selnofen.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.StandardDatabaseStatement;

import unnamed.BaseDao;
import unnamed.DaoConfiguration;
import unnamed.DaoSession;
import unnamed.DatabaseWrapper;
import unnamed.SortProperty;
import unnamed.StatementWrapper;
import unnamed.ProgramDetail;

/**
 * DAO for table "USER_INFO": column n is property ordinal n, bind index n + 1 and cursor offset + n.
 */
public class UserInfoDao extends BaseDao<ProgramDetail, Long> {

    public static final String TABLENAME = "USER_INFO";

    public static class Properties {
        /**
         * Arguments in order: ordinal, Java type, property name, a flag that is true only for this
         * key, and the column name; the ordinals run 0 to 20 without gaps to line up with the
         * binds and cursor offsets.
         */
        public final static SortProperty id = new SortProperty(0, Long.class, "id", true, "_id");
        public final static SortProperty title = new SortProperty(1, String.class, "title", false, "TITLE");
        public final static SortProperty subtitle = new SortProperty(2, String.class, "subtitle", false, "SUBTITLE");
        public final static SortProperty director = new SortProperty(3, String.class, "director", false, "DIRECTOR");
        public final static SortProperty actors = new SortProperty(4, String.class, "actors", false, "ACTORS");
        public final static SortProperty genre = new SortProperty(5, String.class, "genre", false, "GENRE");
        public final static SortProperty area = new SortProperty(6, String.class, "area", false, "AREA");
        public final static SortProperty year = new SortProperty(7, String.class, "year", false, "YEAR");
        public final static SortProperty language = new SortProperty(8, String.class, "language", false, "LANGUAGE");
        public final static SortProperty duration = new SortProperty(9, String.class, "duration", false, "DURATION");
        public final static SortProperty rating = new SortProperty(10, String.class, "rating", false, "RATING");
        public final static SortProperty description = new SortProperty(11, String.class, "description", false, "DESCRIPTION");
        public final static SortProperty coverUrl = new SortProperty(12, String.class, "coverUrl", false, "COVER_URL");
        public final static SortProperty bannerUrl = new SortProperty(13, String.class, "bannerUrl", false, "BANNER_URL");
        public final static SortProperty publishDate = new SortProperty(14, String.class, "publishDate", false, "PUBLISH_DATE");
        public final static SortProperty updateInfo = new SortProperty(15, String.class, "updateInfo", false, "UPDATE_INFO");
        public final static SortProperty tags = new SortProperty(16, String.class, "tags", false, "TAGS");
        public final static SortProperty website = new SortProperty(17, String.class, "website", false, "WEBSITE");
        public final static SortProperty shareUrl = new SortProperty(18, String.class, "shareUrl", false, "SHARE_URL");
        /**
         * The byte[] properties map to the BLOB columns THUMBNAIL and POSTER; every other property
         * except the key is TEXT.
         */
        public final static SortProperty thumbnail = new SortProperty(19, byte[].class, "thumbnail", false, "THUMBNAIL");
        public final static SortProperty poster = new SortProperty(20, byte[].class, "poster", false, "POSTER");
    }

    public UserInfoDao(DaoConfiguration config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(DatabaseWrapper db, boolean ifNotExists) {
        // With IF NOT EXISTS the call leaves an existing table alone; without it, SQLite fails
        // when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id INTEGER PRIMARY KEY makes the column SQLite's row id, so an insert with no id gets
        // one chosen by SQLite, which updateKeyAfterInsert then stores in the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"TITLE\" TEXT," +
                "\"SUBTITLE\" TEXT," +
                "\"DIRECTOR\" TEXT," +
                "\"ACTORS\" TEXT," +
                "\"GENRE\" TEXT," +
                "\"AREA\" TEXT," +
                "\"YEAR\" TEXT," +
                "\"LANGUAGE\" TEXT," +
                "\"DURATION\" TEXT," +
                "\"RATING\" TEXT," +
                "\"DESCRIPTION\" TEXT," +
                "\"COVER_URL\" TEXT," +
                "\"BANNER_URL\" TEXT," +
                "\"PUBLISH_DATE\" TEXT," +
                "\"UPDATE_INFO\" TEXT," +
                "\"TAGS\" TEXT," +
                "\"WEBSITE\" TEXT," +
                "\"SHARE_URL\" TEXT," +
                "\"THUMBNAIL\" BLOB," +
                "\"POSTER\" BLOB);");
    }

    public static void dropTable(DatabaseWrapper db, boolean ifExists) {
        // With ifExists false, dropping a table that is missing fails in SQLite instead of doing
        // nothing.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProgramDetail entity) {
        // Wraps the plain Android statement in greenDAO's StandardDatabaseStatement, so both
        // overloads share the one mapping below.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void bindValues(StatementWrapper stmt, ProgramDetail entity) {
        // Clearing first sets every parameter back to NULL, so a reused statement never keeps the
        // previous entity's value where this entity's field is null.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Bind indices start at 1: the id, ordinal 0, goes to index 1, and a null id stays
            // NULL.
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(3, subtitle);
        }
        String director = entity.getDirector();
        if (director != null) {
            stmt.bindString(4, director);
        }
        String actors = entity.getActors();
        if (actors != null) {
            stmt.bindString(5, actors);
        }
        String genre = entity.getGenre();
        if (genre != null) {
            stmt.bindString(6, genre);
        }
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(7, area);
        }
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(8, year);
        }
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(9, language);
        }
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(10, duration);
        }
        String rating = entity.getRating();
        if (rating != null) {
            stmt.bindString(11, rating);
        }
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(12, description);
        }
        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(13, coverUrl);
        }
        String bannerUrl = entity.getBannerUrl();
        if (bannerUrl != null) {
            stmt.bindString(14, bannerUrl);
        }
        String publishDate = entity.getPublishDate();
        if (publishDate != null) {
            stmt.bindString(15, publishDate);
        }
        String updateInfo = entity.getUpdateInfo();
        if (updateInfo != null) {
            stmt.bindString(16, updateInfo);
        }
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(17, tags);
        }
        String website = entity.getWebsite();
        if (website != null) {
            stmt.bindString(18, website);
        }
        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(19, shareUrl);
        }
        byte[] thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            // Thumbnail and poster are bound as blobs at 20 and 21, matching ordinals 19 and 20.
            stmt.bindBlob(20, thumbnail);
        }
        byte[] poster = entity.getPoster();
        if (poster != null) {
            stmt.bindBlob(21, poster);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row; the key is the first of
        // them and is null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ProgramDetail readEntity(Cursor cursor, int offset) {
        // Reads the 21 columns in ordinal order into the ProgramDetail constructor. Example: with
        // offset 3, title comes from cursor column 4 and poster from column 23. isNull is checked
        // first, so a NULL id reads as null rather than the 0 getLong would give.
        return new ProgramDetail(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16),
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17),
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18),
                cursor.isNull(offset + 19) ? null : cursor.getBlob(offset + 19),
                cursor.isNull(offset + 20) ? null : cursor.getBlob(offset + 20)
        );
    }

    @Override
    protected final Long updateKeyAfterInsert(ProgramDetail entity, long rowId) {
        // Copies SQLite's new row id into the entity so it carries the key assigned on insert; the
        // same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ProgramDetail entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
