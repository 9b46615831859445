/*
 * Wraps a GreenDAO-backed SQLite database named file_db that holds FileEntity records, with
 * insert, bulk insert, delete, update and list-all operations. A lazily created, process-wide
 * instance keeps the context and the open helper. Each operation builds a fresh DaoMaster and
 * session over a readable or writable database taken from that helper.
 */
package com.zenvevel.projectmanager.activitys.filecenter.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zenvevel.projectmanager.activitys.filecenter.entity.FileEntity;
import com.zenvevel.projectmanager.greendao.DaoMaster;
import com.zenvevel.projectmanager.greendao.DaoSession;
import com.zenvevel.projectmanager.greendao.FileEntityDao;

import java.util.List;

public class FileDBManager {
    private static final String dbName = "file_db";
    private static FileDBManager mInstance;
    /**
     * The context from the first getInstance call is kept for the instance's lifetime; contexts
     * passed by later callers are ignored.
     */
    private Context context;
    private DaoMaster.DevOpenHelper openHelper;

    public FileDBManager(Context context) {
        this.context = context;
        openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
    }

    public static FileDBManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (FileDBManager.class) {
                // The second check inside the lock stops a thread that waited on the lock from
                // building another instance.
                if (mInstance == null) {
                    mInstance = new FileDBManager(context);
                }
            }
        }
        return mInstance;
    }


    private SQLiteDatabase getReadableDatabase() {
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        return openHelper.getReadableDatabase();
    }

    private SQLiteDatabase getWritableDatabase() {
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        return openHelper.getWritableDatabase();
    }

    public void insertFile(FileEntity file) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession sessio = daoMaster.newSession();
        FileEntityDao dao = sessio.getFileEntityDao();

        // Any insert exception, such as a constraint violation, is logged and dropped, so callers
        // cannot tell whether the row was written.
        try {
            dao.insert(file);
        } catch (Exception e) {
            Log.e("FileDB", "文件重复");
        }

    }

    public void insertFileList(List<FileEntity> files) {
        if (files == null || files.isEmpty()) {
            return;
        }
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession sessio = daoMaster.newSession();
        FileEntityDao dao = sessio.getFileEntityDao();
        // insertInTx writes all rows in one transaction; unlike insertFile, exceptions are not
        // caught here and reach the caller.
        dao.insertInTx(files);
        return;
    }

    public void deleteFile(FileEntity file) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession sessio = daoMaster.newSession();
        FileEntityDao dao = sessio.getFileEntityDao();
        // GreenDAO deletes by the entity's primary key, so the entity passed in should be one
        // loaded from this table.
        dao.delete(file);
    }

    public void updateFile(FileEntity file) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession sessio = daoMaster.newSession();
        FileEntityDao dao = sessio.getFileEntityDao();
        dao.update(file);
    }

    public List<FileEntity> queryFileList() {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession sessio = daoMaster.newSession();
        FileEntityDao dao = sessio.getFileEntityDao();
        // Returns every row, since the builder sets no filter or ordering.
        return dao.queryBuilder().list();
    }
}
