/*
 * Maps MessagePush objects to rows of the MESSAGE_PUSH table and back. The Properties ordinals fix
 * the shared column order for createTable, for bindValues and for both readEntity forms. A null id
 * lets SQLite pick the key, and updateKeyAfterInsert copies that key back into the entity.
 */
package com.zenvevel.projectmanager.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenvevel.projectmanager.activitys.homepage.entity.MessagePush;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MESSAGE_PUSH".
 */
public class MessagePushDao extends AbstractDao<MessagePush, Long> {

    public static final String TABLENAME = "MESSAGE_PUSH";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UseId = new Property(1, String.class, "useId", false, "USE_ID");
        /**
         * msgType is a primitive int, so it always has a value. An entity whose type was never set
         * is stored and read back as 0.
         */
        public final static Property MsgType = new Property(2, int.class, "msgType", false, "MSG_TYPE");
    }

    public MessagePushDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_PUSH\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"USE_ID\" TEXT," +
                "\"MSG_TYPE\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_PUSH\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessagePush entity) {
        // Clearing first stops a skipped slot, such as a null useId, from keeping the value bound
        // for the previous entity.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String useId = entity.getUseId();
        if (useId != null) {
            stmt.bindString(2, useId);
        }
        stmt.bindLong(3, entity.getMsgType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessagePush entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public MessagePush readEntity(Cursor cursor, int offset) {
        // This form builds a new object. The three-argument form below writes the same offsets
        // into an existing instance, so the two must read columns in the same order.
        return new MessagePush(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.getInt(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, MessagePush entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUseId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMsgType(cursor.getInt(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(MessagePush entity, long rowId) {
        // After an insert, the entity takes the row id that SQLite assigned. Later updates and
        // deletes then find it by this key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MessagePush entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(MessagePush entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
