/*
 * Turns each incoming "msg" broadcast into a system notification that opens MessageActivity.
 * onReceive keeps the context in a field, and showNotification later uses it to get the
 * NotificationManager. save2Database picks a title and a notification id: a JSON payload gets its
 * title from msgType and its id from useId, while any other text is shown as it is under the app
 * label. The NotificationManager and one NotificationCompat.Builder are created lazily and cached
 * in fields, so later showNotification calls on the same instance reuse them and set only the
 * title, text and tap intent.
 */
package com.zenvevel.projectmanager.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.blankj.utilcode.utils.LogUtils;
import com.zenvevel.projectmanager.R;
import com.zenvevel.projectmanager.activitys.homepage.MessageActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MessagePushReceiver extends BroadcastReceiver {

    /**
     * Set in onReceive and read by showNotification and showNotification1 to get the
     * NotificationManager, so those must run after onReceive.
     */
    private Context mContext;
    private NotificationManager manger;

    /**
     * Every notification from this receiver is posted to this one channel; the channel is created
     * once, on Android O or later, when the builder is first built.
     */
    String channelId = "push_msg";
    NotificationCompat.Builder builder;

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        // The whole push payload arrives as the "msg" string extra, either as a JSON object or as
        // plain text.
        String content = intent.getStringExtra("msg");
        LogUtils.e("我的contentMy = " + content);
        save2Database(content);
    }

    /**
     * Returns the input without a leading byte order mark (U+FEFF); null and strings without a
     * mark come back unchanged.
     */
    public String JSONTokener(String in) {
        // consume an optional byte order mark (BOM) if it exists
        if (in != null && in.startsWith("\ufeff")) {
            in = in.substring(1);
        }
        return in;
    }

    /**
     * 解析推送消息并显示通知；非json内容直接作为通知正文
     *
     * @param json
     */
    private void save2Database(String json) {
        LogUtils.e("我的消息收到");
        try {
            // Only text whose first character is "{" is treated as JSON; anything else, including
            // JSON that starts with whitespace or a byte order mark, takes the plain-text branch.
            if (json.startsWith("{")) {
                // Each getter below throws JSONException if its key is absent or can't be
                // converted, so a payload missing any one of these eleven keys produces only a log
                // line and no notification.
                JSONObject msg = new JSONObject(json);
                String cid = msg.getString("cid"); //自由谈内容
                String content = msg.getString("content"); //我的主体
                int jump = msg.getInt("jump");
                int msgType = msg.getInt("msgType"); //我的分类
                String pic = msg.getString("pic"); //主题图片
                String pid = msg.getString("pid"); //项目id
                String title = msg.getString("title"); //我的标题
                String type = msg.getString("type"); //信息标记
                String uid = msg.getString("uid"); //用户id
                String useId = msg.getString("useId"); //应答人id
                int workType = msg.getInt("workType"); //工作类型

                // msgType 1, 2 and 8 to 11 replace the payload title with a fixed label, 3 to 7
                // keep the title sent in the payload, and any other value falls back to the app
                // label; e.g. msgType 9 shows "违章作业", while msgType 4 shows the payload's own
                // title.
                switch (msgType) {
                    case 1:
                        title = "投票比选";
                        break;
                    case 2:
                        title = "制度管理";
                        break;
                    case 3:
                        break;
                    case 4:
                        break;
                    case 5:
                        break;
                    case 6:
                        break;
                    case 7:
                        break;
                    case 8:
                        title = "安全提醒";  //安全提醒
                        break;
                    case 9:
                        title = "违章作业";  //违章作业
                        break;
                    case 10:
                        title = "进度提醒";  //进度事件提醒
                        break;
                    case 11:
                        title = "自由谈";  //自由谈
                        break;
                    default:
                        title = "项目管家";
                        break;
                }
                LogUtils.e("我的第一种方式通知");
                // useId becomes the notification id, so two messages with the same useId replace
                // each other instead of stacking.
                showNotification(mContext, title, content, useId);

            } else {
                LogUtils.e("我的第二种方式通知");
                // Plain text has no useId, so the last four digits of the current time serve as
                // the id: a clock value ending in 12345 gives "2345" and id 2345. Ids therefore
                // repeat every 10 seconds of clock time.
                String temp = String.valueOf(System.currentTimeMillis());
                String useId = temp.substring(temp.length() - 4);
                showNotification(mContext, "项目管家", json, useId);
            }
        } catch (JSONException e) {
            LogUtils.e("我的推送异常 e=" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 显示通知
     *
     * @param context
     * @param title
     * @param content
     */
    private void showNotification(Context context, String title, String content, String useId) {
        if (manger == null) {
            // Fetched from mContext, not from the context argument; both are the same object when
            // called through save2Database.
            manger = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        int notifyId = parseNotifyId(useId);
        Intent intent = new Intent(context, MessageActivity.class);
        // notifyId is also the PendingIntent request code, so each id gets its own PendingIntent;
        // FLAG_UPDATE_CURRENT refreshes one that already exists for that code.
        PendingIntent pIntent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The channel and the fixed builder settings are set up only on the first call, and the
        // channel name is the title of that first message.
        if (builder == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mChannel = new NotificationChannel(channelId, title,
                        NotificationManager.IMPORTANCE_LOW);
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.RED);
                mChannel.enableVibration(false);
                mChannel.setShowBadge(true);
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                mChannel.canShowBadge();
                manger.createNotificationChannel(mChannel);
            }
            builder = new NotificationCompat.Builder(context, channelId);  //传入通道id
            builder.setTicker("项目管家有新消息了");
            builder.setPriority(Notification.PRIORITY_MAX);
            builder.setAutoCancel(true);
            builder.setSmallIcon(R.mipmap.log);
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.log));
            builder.setDefaults(Notification.DEFAULT_ALL);
        }
        // 复用的builder每次都要更新为当前消息的内容
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setContentIntent(pIntent);
        Notification notification = builder.build();
        // Posting with an id that is already shown replaces that notification instead of adding a
        // new one.
        manger.notify(notifyId, notification);
    }

    /**
     * 显示通知
     *
     * @param context
     * @param title
     * @param content
     */
    private void showNotification1(Context context, String title, String content, String useId) {
        // Shares the manager and builder fields with showNotification, so whichever of the two
        // runs first creates the channel and configures the builder.
        if (manger == null) {
            manger = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        int notifyId = parseNotifyId(useId);
        Intent intent = new Intent(context, MessageActivity.class);
        PendingIntent pIntent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        if (builder == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mChannel = new NotificationChannel(channelId, title,
                        NotificationManager.IMPORTANCE_LOW);
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.RED);
                mChannel.enableVibration(false);
                mChannel.setShowBadge(true);
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                mChannel.canShowBadge();
                manger.createNotificationChannel(mChannel);
            }
            builder = new NotificationCompat.Builder(context, channelId);  //传入通道id
            builder.setTicker("项目管家有新消息了");
            builder.setContentTitle(title);
            builder.setContentText(content);
            builder.setPriority(Notification.PRIORITY_MAX);
            builder.setAutoCancel(true);
            builder.setSmallIcon(R.mipmap.log);
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.log));
            builder.setContentIntent(pIntent);
            builder.setDefaults(Notification.DEFAULT_ALL);
        }
        Notification notification = builder.build();
        manger.notify(notifyId, notification);
    }

    /**
     * Turns useId into a notification id. A null value, a non-numeric value or one outside int
     * range falls back to the current time modulo 10000, e.g. a clock value ending in 12345 gives
     * 2345.
     */
    private int parseNotifyId(String useId) {
        try {
            return Integer.parseInt(useId);
        } catch (NumberFormatException e) {
            return (int) (System.currentTimeMillis() % 10000);
        }
    }

}
