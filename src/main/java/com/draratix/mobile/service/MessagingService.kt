/*
 * Handles Firebase Cloud Messaging pushes. Each message with a data payload is mapped to
 * Notification records; the first is shown as a system notification that opens
 * AlertsRedirectActivity, and every record is inserted through the notification DAO. A message
 * whose data map is empty is logged and nothing else happens, and a token refresh is only logged.
 */
package com.draratix.mobile.service

import analytics.AppLogger
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.draratix.mobile.model.database.AppDatabase
import com.draratix.mobile.ui.common.AlertsRedirectActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ifactorconsulting.acelectric.R
import app.model.NotificationMapper
import app.notifications.Notification
import java.util.Random

class MessagingService : FirebaseMessagingService() {
    companion object {
        const val TAG = "MessagingService"
    }

    private fun storeMessage(notification: Notification) {
        AppDatabase.getInstance(this).notificationDao().insert(notification)
    }

    private fun showNotification(notification: Notification) {
        // The random value is both the notification id and the PendingIntent request code, so
        // separate pushes normally neither replace each other's notification nor share an intent.
        val id = Random().nextInt()
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val intent = Intent(this, AlertsRedirectActivity::class.java)
        // FLAG_ONE_SHOT lets this intent be sent only once.
        val pendingIntent = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_ONE_SHOT)

        // The second argument is the notification channel id.
        val notificationBuilder = NotificationCompat.Builder(this, "/topics/DEFAULT")
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setContentTitle(notification.title)
            .setContentText(notification.message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notification.message))
            .setAutoCancel(true)
            .setSound(soundUri)
            .setContentIntent(pendingIntent)

        val notificationManager = ContextCompat.getSystemService(applicationContext, NotificationManager::class.java)
        // If the manager is null, nothing is shown, but the caller still stores the records.
        notificationManager?.notify(id, notificationBuilder.build())
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        AppLogger.logInfo(TAG, "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            AppLogger.logInfo(TAG, "Message data payload: " + remoteMessage.data)

            val notifications = NotificationMapper.fromRemoteMessage(remoteMessage)

            // Only the first record is displayed, but every record, the first included, is stored,
            // and storing happens after the notification is posted.
            if (0 < notifications.size) {
                showNotification(notifications[0])

                notifications.forEach { storeMessage(it) }
            }
        }
    }

    override fun onNewToken(s: String) {
        super.onNewToken(s)
        Log.d("", "Refreshed Token")
    }
}
