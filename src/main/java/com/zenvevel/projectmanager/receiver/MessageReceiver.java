/*
 * Stores pushed messages in the local database and announces them. onReceive drops a repeat of the
 * previous payload, using PmApplication.MESSAGE_TIME and the static lastContent as state shared
 * across instances. save2Database then parses the JSON and skips ids that are already stored. It
 * files types 3 and 5 under one main record per type and stores each type 2 message as its own
 * main record, then shows a notification and sends the update broadcast.
 */
package com.zenvevel.projectmanager.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.zenvevel.projectmanager.PmApplication;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.setting.MessageActivity;
import com.zenvevel.projectmanager.activitys.setting.entity.MsgMain;
import com.zenvevel.projectmanager.activitys.setting.entity.MsgSub;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends BroadcastReceiver {

    private Context mContext;
    private NotificationManager manger;
    /**
     * Static, so the duplicate check still sees the previous payload when a different receiver
     * instance handles the next broadcast.
     */
    private static String lastContent;

    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";

    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        String content = intent.getStringExtra("msg");
        Log.i("tag", "content=" + content);

        long timeMillis = System.currentTimeMillis();
        // A message identical to the previous one and arriving within 5000 ms of it is dropped,
        // and the timestamp still moves on. Different messages are always handled.
        if (timeMillis - PmApplication.MESSAGE_TIME < 5000 && content != null && content.equals(lastContent)) {
            // Example: the same text at 1000 ms, 4000 ms and 8500 ms is handled only once, because
            // each drop also moves MESSAGE_TIME, so the 8500 ms copy is compared with 4000 ms, not
            // with 1000 ms.
            PmApplication.MESSAGE_TIME = timeMillis;
            return;
        }else {
            PmApplication.MESSAGE_TIME = timeMillis;
            lastContent = content;
        }
        save2Database(content);
    }

    /**
     *解析json，存放至数据库
     *     消息 ID
     *     我的类型
     *     我的主题
     *     信息类型
     *     完成标记
     *     主题图片
     *     任务id
     *     任务主题
     *     自由谈内容
     *     应答人id
     *     工作类型
     *     type = 0
     * @param json
     */
    private void save2Database(String json){
        try {
            // addtime, id, type, title and message are required for every type, and add_time and
            // pid also for type 2; a missing key throws JSONException, and then nothing is stored
            // or shown.
            JSONObject msg = new JSONObject(json);
            long addtime = msg.getLong("addtime");
            int id = msg.getInt("id");
            int type = msg.getInt("type");
            long add_time = 0;
            int pid = 0;
            if (type== 2){
                add_time = msg.getLong("add_time");
                pid = msg.getInt("pid");

            }
            String title = msg.getString("title");
            String message = msg.getString("message");
            // A message id that is already in the database ends processing here, so a redelivered
            // message is neither stored again nor notified.
            boolean exitMessage = PmApplication.dbManager.isExitMessage(id);
            if (exitMessage){
                return;
            }
            MsgMain msgMain;
            // Types 3 and 5 also need worktype, and type 5 also needs cid; type 3 keeps cid at 0.
            if (type==3||type==5){
                int cid = 0;
                if (type==5){
                    cid = msg.getInt("cid");
                }
                int worktype = msg.getInt("worktype");
                //先查主表找出应该插入到哪个
                 msgMain = PmApplication.dbManager.querySafeInfo(type);
                if (msgMain!=null){
                    // 更新
                    msgMain.setTitle(title);
                    msgMain.setAddtime(addtime);
                    msgMain.setStatus(0);
                    MsgSub msgSub = new MsgSub(null, id, cid, addtime, message, worktype, msgMain.getId());
                    PmApplication.dbManager.saveSubMsg(msgMain,msgSub);
                    PmApplication.dbManager.updateMainMsg(msgMain);
                }else {
                    // add_time and pid are still 0 here, since only type 2 reads them; the sub
                    // record is built after saveMianMsg and takes msgMain.getId() at that point.
                    msgMain = new MsgMain(null, id, add_time, pid, message, addtime, type, title,0);
                    PmApplication.dbManager.saveMianMsg(msgMain);
                    MsgSub msgSub = new MsgSub(null, id, cid, addtime, message, worktype, msgMain.getId());
                    PmApplication.dbManager.saveSubMsg(msgMain,msgSub);
                }

            }else if(type==2){
                // Each type 2 message gets its own main record and no sub record.
                msgMain = new MsgMain(null, id, add_time, pid, message, addtime, type, title,0);
                PmApplication.dbManager.saveMianMsg(msgMain);
            }
            // 发出一条通知
            String showTitle = "";
            // Types other than 2, 3 and 5 are not stored, but they still reach this point and are
            // notified with an empty title.
            if (type==5){
                showTitle = "违章作业";
            }else if (type==2){
                showTitle = "提醒";
            }else if (type==3){
                showTitle = "安全提醒";
            }
            Log.i("tag","判断是否通知**************");
            // The message's own title becomes the notification text, shown under the type label.
            showNotification(mContext,showTitle, title);
            // This action is broadcast with no extras after each handled message, including types
            // that were not stored.
            Intent intent = new Intent("com.zenvevel.projectmanager.update.message");
            mContext.sendBroadcast(intent);
        } catch (JSONException e) {
            Log.i("tag","e="+e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 显示通知
     * @param context
     * @param title
     * @param content
     */
    private void showNotification(Context context, String title, String content) {
        if (manger==null) {
            manger = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // Request code 1 and notification id 1 are fixed, so each new message replaces the
        // previous notification instead of adding another.
        PendingIntent pIntent = PendingIntent.getActivity(context, 1, new Intent(context, MessageActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        Notification n = new Notification.Builder(context)
                .setTicker("项目管家有新消息了")
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.logo)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo))
                .setContentIntent(pIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .build();
        n.defaults = Notification.DEFAULT_ALL;
        if (manger!=null) {
            manger.notify(1, n);
        }
    }
}
