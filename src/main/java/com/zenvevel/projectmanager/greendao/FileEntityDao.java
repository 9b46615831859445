/*
 * Maps FileEntity objects to rows of the FILE_ENTITY table and back. The Properties ordinals fix
 * the column order that createTable declares, that bindValues binds in and that both readEntity
 * forms read in. After an insert, updateKeyAfterInsert writes the new row id back into the entity.
 */
package com.zenvevel.projectmanager.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenvevel.projectmanager.activitys.filecenter.entity.FileEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FILE_ENTITY".
 */
public class FileEntityDao extends AbstractDao<FileEntity, Long> {

    public static final String TABLENAME = "FILE_ENTITY";

    public static class Properties {
        /**
         * Each ordinal is the column's position in CREATE TABLE, its bind index minus one and its
         * cursor offset from the row start. For example, Path has ordinal 2, is bound at index 3
         * and is read at offset + 2. Reordering columns means changing all three places together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Path = new Property(2, String.class, "path", false, "PATH");
    }

    public FileEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because PATH is UNIQUE, a plain insert of a second entity whose path is already stored
        // violates the constraint. SQLite treats NULLs as distinct, so any number of rows may have
        // a NULL path.
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"NAME\" TEXT," +
                "\"PATH\" TEXT UNIQUE );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FileEntity entity) {
        // The statement is reused across entities, and a null field is skipped rather than bound.
        // Without this clearing, a skipped slot would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 NULL, so on insert SQLite assigns the next AUTOINCREMENT
            // value.
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FileEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public FileEntity readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, because Cursor getters are not required to
        // return null for a NULL column. For example, a missing id could otherwise come back as 0.
        return new FileEntity(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, FileEntity entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(FileEntity entity, long rowId) {
        // Copies the row id that SQLite returned into the entity, so a new entity that had a null
        // id carries its key afterwards. The first insert into a never-used table, for example,
        // sets id 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FileEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(FileEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
