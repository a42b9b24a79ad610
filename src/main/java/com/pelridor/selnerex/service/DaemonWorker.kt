/*
 * Coroutine worker that builds an ongoing, low-importance notification, promotes itself to a
 * foreground worker with it, and then reports success at once. On O and above the channel must
 * exist before the notification is shown, so doWork creates it before calling setForeground. The
 * channel id string is repeated in the builder and in createNotificationChannel. Tapping the
 * notification starts AVRoomActivity in a fresh task.
 */
package com.pelridor.selnerex.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.pelridor.selnerex.R
import com.pelridor.selnerex.ui.avroom.AVRoomActivity

class DaemonWorker(private val appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    companion object

    private val notificationManager: NotificationManagerCompat =
        NotificationManagerCompat.from(
            appContext
        )

    private fun createNotificationChannel() {
        // Must match the channel id given to the builder in doWork. Running this on every call is
        // allowed, since creating an existing channel only updates its name and description.
        val id = "my_worker_channel"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = appContext.getString(R.string.app_name)
            val description = appContext.getString(R.string.room_party)
            val channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW)
            channel.description = description
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun createForegroundInfo(notification: Notification): ForegroundInfo {
        // From R, an explicit type value is passed. Q and older versions use the two-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Notification id 1 is shared with the direct notify call in doWork.
                ForegroundInfo(1, notification, 0b10000000)
            } else {
                ForegroundInfo(1, notification)
            }
        }
        return ForegroundInfo(1, notification)
    }

    override suspend fun doWork(): Result {
        val notification: Notification = NotificationCompat.Builder(appContext, "my_worker_channel")
            .apply {
                setSmallIcon(R.drawable.small_content_empty)
                setContentTitle(appContext.getString(R.string.app_name))
                setContentText(appContext.getString(R.string.s_1860_party))
                setAutoCancel(false)
                setOngoing(true)
                val intent = Intent(appContext, AVRoomActivity::class.java)
                // NEW_TASK is required to start an activity from a non-activity context;
                // CLEAR_TASK removes the existing task first.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                // The request code is the current time truncated to Int, so it changes between
                // runs. FLAG_IMMUTABLE is mandatory for PendingIntents on newer Android versions.
                setContentIntent(
                    PendingIntent.getActivity(
                        appContext,
                        System.currentTimeMillis().toInt(),
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }.build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
            setForeground(createForegroundInfo(notification))
        } else {
            // Below O there are no channels, so the notification is posted directly with id 1
            // before promotion.
            notificationManager.notify(1, notification)
            setForeground(createForegroundInfo(notification))
        }
        // Success is returned right after promotion, and the foreground state lasts only while the
        // worker runs.
        return Result.success()
    }
}
