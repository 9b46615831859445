/*
 * Maps MsgSub objects to rows of the MSG_SUB table and back, in Properties ordinal order. Its M_ID
 * column holds the id of a MsgMain row. _queryMsgMain_MsgSubs builds one query over M_ID the first
 * time it is called, then reuses it for later calls. Each call binds a new m_id into a per-thread
 * copy and returns the matching rows.
 */
package com.zenvevel.projectmanager.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenvevel.projectmanager.activitys.setting.entity.MsgSub;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "MSG_SUB"; M_ID refers to MSG_MAIN._id.
 */
public class MsgSubDao extends AbstractDao<MsgSub, Long> {

    public static final String TABLENAME = "MSG_SUB";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Ids = new Property(1, int.class, "ids", false, "IDS");
        public final static Property Cid = new Property(2, int.class, "cid", false, "CID");
        public final static Property Addtime = new Property(3, long.class, "addtime", false, "ADDTIME");
        public final static Property Message = new Property(4, String.class, "message", false, "MESSAGE");
        public final static Property Worktype = new Property(5, int.class, "worktype", false, "WORKTYPE");
        /**
         * M_id is a boxed Long, so a row may have no parent. bindValues then leaves slot 7 NULL,
         * and readEntity returns null for it.
         */
        public final static Property M_id = new Property(6, Long.class, "m_id", false, "M_ID");
    }

    /**
     * Created on the first call to _queryMsgMain_MsgSubs and kept for this DAO's lifetime.
     * Creation is guarded by the lock on this.
     */
    private Query<MsgSub> msgMain_MsgSubsQuery;

    public MsgSubDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_SUB\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"IDS\" INTEGER NOT NULL ," +
                "\"CID\" INTEGER NOT NULL ," +
                "\"ADDTIME\" INTEGER NOT NULL ," +
                "\"MESSAGE\" TEXT," +
                "\"WORKTYPE\" INTEGER NOT NULL ," +
                "\"M_ID\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_SUB\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgSub entity) {
        // Clearing first keeps a null message or m_id from reusing the value bound for the
        // previous entity.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIds());
        stmt.bindLong(3, entity.getCid());
        stmt.bindLong(4, entity.getAddtime());
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(5, message);
        }
        stmt.bindLong(6, entity.getWorktype());
        // A null m_id is skipped, so after the clearing above the column is stored as NULL.
        Long m_id = entity.getM_id();
        if (m_id != null) {
            stmt.bindLong(7, m_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgSub entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public MsgSub readEntity(Cursor cursor, int offset) {
        // Arguments follow offsets 0 to 6. Only the id, message and m_id are null-checked, because
        // the rest are NOT NULL.
        return new MsgSub(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.getInt(offset + 1),
                cursor.getInt(offset + 2),
                cursor.getLong(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.getInt(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    @Override
    public void readEntity(Cursor cursor, MsgSub entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setIds(cursor.getInt(offset + 1));
        entity.setCid(cursor.getInt(offset + 2));
        entity.setAddtime(cursor.getLong(offset + 3));
        entity.setMessage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWorktype(cursor.getInt(offset + 5));
        entity.setM_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(MsgSub entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MsgSub entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(MsgSub entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "msgSubs" to-many relationship of MsgMain, newest first. */
    public List<MsgSub> _queryMsgMain_MsgSubs(Long m_id) {
        // The lock means that two threads calling at once build the query only once.
        synchronized (this) {
            if (msgMain_MsgSubsQuery == null) {
                QueryBuilder<MsgSub> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0, and the real value is bound by
                // setParameter below. A null m_id produces M_ID = NULL, which matches no rows in
                // SQLite, so parentless rows are never returned here.
                queryBuilder.where(Properties.M_id.eq(null));
                queryBuilder.orderDesc(Properties.Addtime);
                msgMain_MsgSubsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy of the shared query. A parameter set on
        // one thread therefore does not change the value another thread is running with.
        Query<MsgSub> query = msgMain_MsgSubsQuery.forCurrentThread();
        query.setParameter(0, m_id);
        // The query runs against the table on every call, so rows inserted since the last call are
        // included.
        return query.list();
    }
}
