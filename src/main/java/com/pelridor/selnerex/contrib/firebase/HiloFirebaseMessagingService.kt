/*
 * Receives Firebase Cloud Messaging callbacks and only logs them: the sender, any data payload,
 * the notification body and refreshed tokens.
 */
package com.pelridor.selnerex.contrib.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.qualerix.library_utils.log.LogUtil

class HiloFirebaseMessagingService : FirebaseMessagingService() {
    companion object {
        private const val TAG = "HiloFirebaseMessagingService"
    }

    /**
     * Nothing is shown to the user, and each payload kind present in a message is logged on its
     * own.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        LogUtil.d(TAG, "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            LogUtil.d(TAG, "Message data payload: " + remoteMessage.data)
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            LogUtil.d(TAG, "alexw Message Notification Body: ${it.body}")
        }

    }

    /**
     * The token is only logged and is not passed on from this class.
     */
    override fun onNewToken(token: String) {
        LogUtil.d(TAG, "alexw Refreshed token: $token")
    }
}
