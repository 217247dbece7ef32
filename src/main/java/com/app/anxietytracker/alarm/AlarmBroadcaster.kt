/*
 * Receives alarm broadcasts and turns their extras into a high-priority notification that opens
 * HomeActivity. For the daily-reminder action, it also decodes the RemainderData JSON extra and
 * passes it to ReminderUtil.setReminder. The two steps are independent: an error while building
 * the notification is caught and logged, and the reminder step still runs afterwards.
 */
package com.app.anxietytracker.alarm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.app.anxietytracker.R
import com.app.anxietytracker.model.RemainderData
import com.app.anxietytracker.ui.home.HomeActivity
import com.app.anxietytracker.utils.ReminderUtil
import com.google.gson.Gson

class AlarmBroadcaster : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {

        /*Notification Logic*/try {
            Log.e("AlarmBroadcaster", "on alarm onReceive called")
            // The "timeInMillis" and "msg" extras are required. If either is missing, the !!
            // throws, the catch below swallows it, and no notification is shown; a missing
            // "identifier" falls back to 0.
            val timestamp = intent.getStringExtra("timeInMillis")!!
            Log.e("timestamp is ", timestamp)
            val identifier = intent.getIntExtra("identifier", 0)
            val message = intent.getStringExtra("msg")!!
            displayNotification(context, identifier, message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (intent.action != null) {
            if (intent.action == "com.cookie.moodanxiety.DAILY_REMINDER_ACTION_FIRED") {
                val gson = Gson()
                val response = intent.getStringExtra("remainderData").toString()
                val remainderData =
                    gson.fromJson<RemainderData>(response, RemainderData::class.java)
                Log.e("setReminder", "AlarmBroadCast")
                ReminderUtil.getRemindUtils().setReminder(context, remainderData)

            }
        }
    }

    /**
     * The identifier is used both as the channel id and as the PendingIntent request code, so
     * alarms with different identifiers get separate channels and separate pending intents.
     */
    private fun displayNotification(context: Context, identifier: Int, task: String) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val id = identifier.toString()
        val title = context.resources.getString(R.string.app_name)
        val intent = Intent(context, HomeActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity to the front and closes the
        // activities above it, instead of stacking a second copy.
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val pendingIntent =
            PendingIntent.getActivity(context, identifier, intent, PendingIntent.FLAG_IMMUTABLE + PendingIntent.FLAG_UPDATE_CURRENT)
        // Channels exist only on API 26 and above, where the channel's sound, lights and vibration
        // settings apply; older versions rely on the builder's own sound and priority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH //Set the importance level
            val notificationChannel = NotificationChannel(id, title, importance)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.BLUE
            notificationChannel.setShowBadge(false)
            notificationChannel.setSound(
                RingtoneManager.getDefaultUri(
                    RingtoneManager.TYPE_NOTIFICATION
                ), Notification.AUDIO_ATTRIBUTES_DEFAULT
            )
            notificationChannel.enableVibration(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val builder = NotificationCompat.Builder(context, id).setContentTitle(title)
            .setContentText(task).setContentIntent(pendingIntent).setAutoCancel(true)
            .setChannelId(id).addAction(R.drawable.ic_0_0, "Open", pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setStyle(NotificationCompat.BigTextStyle().bigText(task))
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        builder.setSmallIcon(R.drawable.ic_0_0)
        // Using the current time as the notification id keeps each alert from replacing an earlier
        // one.
        notificationManager.notify(System.currentTimeMillis().toInt(), builder.build())
    }
}
