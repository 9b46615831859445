/*
 * Maps MsgMain objects to rows of the MSG_MAIN table and back. Nine columns are bound and read in
 * Properties ordinal order. Unlike the other DAOs here, it keeps its DaoSession and hands it to
 * every entity it attaches, through attachEntity and __setDaoSession.
 * MsgSubDao._queryMsgMain_MsgSubs lists MSG_SUB rows whose M_ID equals a given id.
 */
package com.zenvevel.projectmanager.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenvevel.projectmanager.activitys.setting.entity.MsgMain;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MSG_MAIN".
 */
public class MsgMainDao extends AbstractDao<MsgMain, Long> {

    public static final String TABLENAME = "MSG_MAIN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ids = new Property(1, int.class, "ids", false, "IDS");
        /**
         * ADD_TIME and ADDTIME are two separate long columns, at bind indexes 3 and 6. IDS, at
         * index 2, is likewise separate from the _id key.
         */
        public final static Property Add_time = new Property(2, long.class, "add_time", false, "ADD_TIME");
        public final static Property Pid = new Property(3, int.class, "pid", false, "PID");
        public final static Property Message = new Property(4, String.class, "message", false, "MESSAGE");
        public final static Property Addtime = new Property(5, long.class, "addtime", false, "ADDTIME");
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property Title = new Property(7, String.class, "title", false, "TITLE");
        public final static Property Status = new Property(8, int.class, "status", false, "STATUS");
    }

    /**
     * Stored so that attachEntity can pass this session on to each entity.
     */
    private DaoSession daoSession;

    public MsgMainDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only MESSAGE and TITLE may be NULL. Every other data column comes from a primitive
        // field, so bindValues writes it unconditionally and it is declared NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_MAIN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"IDS\" INTEGER NOT NULL ," +
                "\"ADD_TIME\" INTEGER NOT NULL ," +
                "\"PID\" INTEGER NOT NULL ," +
                "\"MESSAGE\" TEXT," +
                "\"ADDTIME\" INTEGER NOT NULL ," +
                "\"TYPE\" INTEGER NOT NULL ," +
                "\"TITLE\" TEXT," +
                "\"STATUS\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_MAIN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgMain entity) {
        // Clearing first means a null message or title becomes NULL instead of reusing the
        // previous entity's binding.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The bind index is the ordinal plus one. For example, Ids has ordinal 1 and index 2, and
        // Status has ordinal 8 and index 9.
        stmt.bindLong(2, entity.getIds());
        stmt.bindLong(3, entity.getAdd_time());
        stmt.bindLong(4, entity.getPid());
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(5, message);
        }
        stmt.bindLong(6, entity.getAddtime());
        stmt.bindLong(7, entity.getType());
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
        stmt.bindLong(9, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgMain entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void attachEntity(MsgMain entity) {
        // The super call runs first so the base attach step still happens. After it, the entity
        // receives this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public MsgMain readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the column offsets 0 to 8. Only the id, message and
        // title are null-checked, because the other columns are NOT NULL.
        return new MsgMain(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.getInt(offset + 1),
                cursor.getLong(offset + 2),
                cursor.getInt(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.getLong(offset + 5),
                cursor.getInt(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.getInt(offset + 8));
    }

    @Override
    public void readEntity(Cursor cursor, MsgMain entity, int offset) {
        // Fills an existing instance from the same offsets as the constructor form. A change to
        // one column order must be mirrored in the other.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setIds(cursor.getInt(offset + 1));
        entity.setAdd_time(cursor.getLong(offset + 2));
        entity.setPid(cursor.getInt(offset + 3));
        entity.setMessage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAddtime(cursor.getLong(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStatus(cursor.getInt(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(MsgMain entity, long rowId) {
        // Copies the assigned row id into the entity. That id is the value MsgSub rows carry in
        // M_ID to point at this message.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MsgMain entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(MsgMain entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
