/*
 * Builds the four table DAOs for one database session and keeps them for the session's lifetime.
 * For each DAO class it clones the shared config from the map and gives the clone an identity
 * scope of the requested type. It then constructs the DAO on that clone and registers the DAO
 * under its entity class. The getters return these same instances on every call.
 */
package com.zenvevel.projectmanager.greendao;

import com.zenvevel.projectmanager.activitys.filecenter.entity.FileEntity;
import com.zenvevel.projectmanager.activitys.homepage.entity.MessagePush;
import com.zenvevel.projectmanager.activitys.setting.entity.MsgMain;
import com.zenvevel.projectmanager.activitys.setting.entity.MsgSub;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity, sharing the identity scope chosen by DaoMaster.newSession.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig fileEntityDaoConfig;
    private final DaoConfig messagePushDaoConfig;
    private final DaoConfig msgMainDaoConfig;
    private final DaoConfig msgSubDaoConfig;

    private final FileEntityDao fileEntityDao;
    private final MessagePushDao messagePushDao;
    private final MsgMainDao msgMainDao;
    private final MsgSubDao msgSubDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope created below private to this session, while the map's
        // entries stay shared. If the map lacks an entry for any of the four DAO classes, get
        // returns null and the clone call throws.
        fileEntityDaoConfig = daoConfigMap.get(FileEntityDao.class).clone();
        fileEntityDaoConfig.initIdentityScope(type);

        messagePushDaoConfig = daoConfigMap.get(MessagePushDao.class).clone();
        messagePushDaoConfig.initIdentityScope(type);

        msgMainDaoConfig = daoConfigMap.get(MsgMainDao.class).clone();
        msgMainDaoConfig.initIdentityScope(type);

        msgSubDaoConfig = daoConfigMap.get(MsgSubDao.class).clone();
        msgSubDaoConfig.initIdentityScope(type);

        fileEntityDao = new FileEntityDao(fileEntityDaoConfig, this);
        messagePushDao = new MessagePushDao(messagePushDaoConfig, this);
        msgMainDao = new MsgMainDao(msgMainDaoConfig, this);
        msgSubDao = new MsgSubDao(msgSubDaoConfig, this);

        // The generic session calls, such as insert(entity), look up the DAO by the entity's
        // class. An entity type that is not registered here cannot go through them.
        registerDao(FileEntity.class, fileEntityDao);
        registerDao(MessagePush.class, messagePushDao);
        registerDao(MsgMain.class, msgMainDao);
        registerDao(MsgSub.class, msgSubDao);
    }

    public FileEntityDao getFileEntityDao() {
        return fileEntityDao;
    }

    public MessagePushDao getMessagePushDao() {
        return messagePushDao;
    }

    public MsgMainDao getMsgMainDao() {
        return msgMainDao;
    }

    public MsgSubDao getMsgSubDao() {
        return msgSubDao;
    }
}
