/*
 * Runs a foreground service while the user is in a room, posting a low-importance ongoing
 * notification that reopens the app. Callers use the companion start and stop. start sends the
 * chosen ForegroundServiceType as its enum name in an intent extra, and onStartCommand turns it
 * back into a type. On Android 10 and later that type picks the foreground service type. Every
 * start posts under the same notification id, so repeated starts update one notification.
 */
package com.pelridor.selnerex.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import com.pelridor.selnerex.R
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.qualerix.library_utils.log.LogUtil

/**
 * Keeps the process in the foreground while the user is in a room with the microphone or the
 * room's sound in use, with an ongoing notification that brings the app back.
 */
class RoomForegroundService : Service() {

    companion object {
        private const val TAG = "RoomForegroundService"
        private const val CHANNEL_ID = "room_foreground_channel"
        /**
         * Shared by every startForeground call, so a second start replaces the shown notification
         * instead of adding one.
         */
        private const val NOTIFICATION_ID = 101
        private const val EXTRA_TYPE = "type"

        enum class ForegroundServiceType {
            MICROPHONE,
            MEDIA_PLAYBACK
        }

        fun start(context: Context, type: ForegroundServiceType) {
            val intent = Intent(context, RoomForegroundService::class.java)
            intent.putExtra(EXTRA_TYPE, type.name)
            try {
                // From Android 8, startForegroundService obliges the service to call
                // startForeground promptly, which onStartCommand does on every start.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent)
                } else {
                    context.startService(intent)
                }
            } catch (e: Exception) {
                // A refused start is only logged; the caller gets no signal.
                LogUtil.e(TAG, e)
            }
        }

        fun stop(context: Context) {
            try {
                // Stopping the service also takes down the foreground notification it posted.
                context.stopService(Intent(context, RoomForegroundService::class.java))
            } catch (e: Exception) {
                LogUtil.e(TAG, e)
            }
        }
    }

    /**
     * A start-only service; binding returns no interface.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing extra or an unknown name falls back to MICROPHONE. For example,
        // "MEDIA_PLAYBACK" maps to MEDIA_PLAYBACK, while null or "VIDEO" becomes MICROPHONE.
        val type = intent?.getStringExtra(EXTRA_TYPE)
            ?.let { name -> ForegroundServiceType.values().firstOrNull { it.name == name } }
            ?: ForegroundServiceType.MICROPHONE
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance and no sound keep the ongoing notification quiet. Creating the
            // channel again with the same id on later starts leaves the existing channel in place.
            val channel = NotificationChannel(CHANNEL_ID, "room", NotificationManager.IMPORTANCE_LOW)
            channel.setSound(null, null)
            manager.createNotificationChannel(channel)
            Notification.Builder(this, CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(this)
        }
        builder.setSmallIcon(R.drawable.ic_launcher)
        // Uses the current room title when one is known, otherwise the in-the-room string.
        builder.setContentTitle(AvRoomDataManager.get().currentRoomInfo?.title ?: getString(R.string.in_the_room))
        builder.setContentText(getString(R.string.click_back_room))
        builder.setOngoing(true)
        // If the package has no launch intent, the notification has no tap action.
        packageManager.getLaunchIntentForPackage(packageName)?.let { launch ->
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // FLAG_UPDATE_CURRENT refreshes an existing PendingIntent with request code 0.
            // FLAG_IMMUTABLE satisfies the mutability flag that Android 12 and later require.
            builder.setContentIntent(
                PendingIntent.getActivity(this, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            )
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The third argument tells the system which kind of foreground work this is; below
                // Android 10 the two-argument form is used.
                val serviceType = when (type) {
                    ForegroundServiceType.MICROPHONE -> ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                    ForegroundServiceType.MEDIA_PLAYBACK -> ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                }
                startForeground(NOTIFICATION_ID, builder.build(), serviceType)
            } else {
                startForeground(NOTIFICATION_ID, builder.build())
            }
        } catch (e: Exception) {
            // Without the permission or the manifest's service type the start is refused; the
            // room keeps running in the background.
            LogUtil.e(TAG, e)
            stopSelf()
        }
        // If the system kills the service, it is not recreated on its own; a new start call is
        // needed.
        return START_NOT_STICKY
    }
}
