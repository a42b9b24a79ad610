/*
 * Keeps a service running while a room is current. start and stop send start or stop intents
 * through AppUtils.safeRun. Each onStartCommand reads the current room from AvRoomDataManager.
 * When a room exists and notifications are allowed, the service posts a silent high-importance
 * notification that reopens AVRoomActivity for that room's uid, and uses it to enter the
 * foreground. When the app's task is removed, the service leaves the foreground, stops itself and
 * releases the room data.
 */
package com.pelridor.selnerex.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.qualerix.library_utils.log.LogUtil;
import com.pelridor.selnerex.R;
import com.pelridor.selnerex.ui.avroom.AVRoomActivity;
import com.pelridor.selnerex.utils.AppUtils;
import com.pelridor.xchat_core.manager.AvRoomDataManager;
import com.pelridor.xchat_core.room.bean.RoomInfo;

import kotlin.Unit;

/**
 * 后台进程，后台时守护
 */
public class DaemonService extends Service {


    /**
     * A single zero entry means no delay and no vibrate segments after it, so the channel is set
     * up without vibration.
     */
    public static final long[] VIBRATE_PATTERN = {0};

    /**
     * 启动Service
     */
    private static Unit launchDaemon(Context context, RoomInfo object) {
        Intent intent = new Intent(context, DaemonService.class);
        if (object != null) {
            // onStartCommand takes the title from AvRoomDataManager, not from this extra.
            intent.putExtra("title", object.getTitle());
        }
        context.startService(intent);
        // Returns null typed as kotlin.Unit so the call fits the lambda handed to
        // AppUtils.safeRun.
        return null;
    }

    private static Unit killDaemon(Context context) {
        Intent intent = new Intent(context, DaemonService.class);
        context.stopService(intent);
        return null;
    }

    public static void start(final Context context, final RoomInfo object) {
        AppUtils.safeRun(() -> launchDaemon(context, object));
    }

    public static void stop(final Context context) {
        AppUtils.safeRun(() -> killDaemon(context));
    }

    private String roomTitle;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        RoomInfo currentRoomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        if (currentRoomInfo == null) {
            // With no current room, nothing is posted and the service does not enter the
            // foreground. START_STICKY lets the system restart it, and a restart may pass a null
            // intent, which this method never reads.
            return Service.START_STICKY;
        }

        roomTitle = currentRoomInfo.getTitle();
        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        boolean notificationEnable = true;
        // areNotificationsEnabled exists only from API 24, so older devices are treated as
        // allowing notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notificationEnable = mNotifyMgr.areNotificationsEnabled();
        }
        LogUtil.d("DaemonService", notificationEnable + "");
        if(notificationEnable){

            Notification.Builder builder = new Notification.Builder(this);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelType = "room";

                NotificationChannel notificationChannel = new NotificationChannel("room_channel", channelType, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setVibrationPattern(VIBRATE_PATTERN);
                notificationChannel.setSound(null, null);
                mNotifyMgr.createNotificationChannel(notificationChannel);
                builder.setChannelId("room_channel");
            }

            builder.setSmallIcon(R.drawable.ic_launcher);
            builder.setContentTitle(roomTitle);
            builder.setContentText(getString(R.string.click_back_room));
            builder.setVibrate(null);
            builder.setSound(null);
            builder.setTicker(getString(R.string.in_the_room));

            Intent startIntent = AVRoomActivity.intent(DaemonService.this);
            startIntent.putExtra("ROOM_UID", currentRoomInfo.uid);
            startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The millisecond clock cast to int gives a request code that changes from call to
            // call, so an earlier PendingIntent is not matched. If one does match,
            // FLAG_UPDATE_CURRENT replaces its extras.
            builder.setContentIntent(AppUtils.getActivityPendingIntent(DaemonService.this, (int) System.currentTimeMillis(), startIntent, PendingIntent.FLAG_UPDATE_CURRENT));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                startForeground(100, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
            } else {
                startForeground(100, builder.build());
            }
        }
        return Service.START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Removes the notification as the service leaves the foreground, then stops the service
        // and releases the room state held by AvRoomDataManager.
        stopForeground(true);
        DaemonService.stop(this);
        AvRoomDataManager.get().release();
    }
}
