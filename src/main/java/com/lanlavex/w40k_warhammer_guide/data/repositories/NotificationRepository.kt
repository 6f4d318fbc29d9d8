/*
 * Posts notifications on a single app channel that the constructor registers on API 26 and up,
 * before either notify overload can use it. Both overloads draw a random id, build a tap target
 * PendingIntent with flags from getPiFlags, and post an auto-cancelling notification whose
 * expanded view shows the full body text. The first opens MainActivity directly, while the second
 * uses the back stack the caller assembled in a TaskStackBuilder.
 */
package com.lanlavex.w40k_warhammer_guide.data.repositories

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.lanlavex.w40k_warhammer_guide.ui.screens.main.MainActivity
import com.norsarix.w40k_warhammer_guide.R
import java.util.Random

class NotificationRepository(private val context: Context) {

    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Once a channel exists the system keeps its sound, light and vibration settings, and
            // a later createNotificationChannel with the same id only updates name and
            // description, so edits here reach only devices where the channel does not exist yet.
            val notificationChannel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                "Main notification",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // A null sound leaves posts on this channel silent.
            notificationChannel.setSound(null, null)
            notificationChannel.description = "Main channel"
            notificationChannel.enableLights(false)
            notificationChannel.lightColor = Color.RED
            notificationChannel.vibrationPattern = longArrayOf(500)
            notificationChannel.enableVibration(true)

            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    fun notify(notificationTitle: String, notificationText: String) {
        // id falls in 10,000,000..19,999,998 and serves as both request code and notification id. A
        // different request code per call keeps each PendingIntent separate under
        // FLAG_UPDATE_CURRENT. A new id per call posts another notification instead of replacing
        // one. Ids can still collide.
        val id = Random().nextInt(9999999) + 10000000

        val resultIntent = Intent(context, MainActivity::class.java)
        val resultPendingIntent = PendingIntent.getActivity(context, id, resultIntent, getPiFlags())
        val notification = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(notificationTitle)
            .setContentText(notificationText)
            .setContentIntent(resultPendingIntent)

            .setAutoCancel(true)
            .setWhen(System.currentTimeMillis())
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(notificationText)
            )

            .build()

        notificationManager.notify(id, notification)
    }


    fun notify(title: String, text: String, stackBuilder: TaskStackBuilder) {
        // Same random id scheme as the first overload, here also used as the TaskStackBuilder
        // request code.
        val id = Random().nextInt(9999999) + 10000000

        val resultPendingIntent = stackBuilder.getPendingIntent(id, getPiFlags())
        val notification = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(resultPendingIntent)
            .setAutoCancel(true)
            .setWhen(System.currentTimeMillis())
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(text)
            )
            .build()
        notificationManager.notify(id, notification)
    }

    private fun cancel(id: Int) {
        notificationManager.cancel(id)
    }

    private fun cancelAll() {
        notificationManager.cancelAll()
    }

    /**
     * From API 31 a PendingIntent must declare FLAG_MUTABLE or FLAG_IMMUTABLE, otherwise creation
     * throws IllegalArgumentException for apps targeting that level; older versions take
     * FLAG_UPDATE_CURRENT alone.
     */
    private fun getPiFlags(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            (PendingIntent.FLAG_UPDATE_CURRENT
                    or PendingIntent.FLAG_MUTABLE)
        else
            PendingIntent.FLAG_UPDATE_CURRENT
    }


    companion object {
        /**
         * The system stores channels by this id, so changing it registers a new channel and leaves
         * the old one in the app's notification settings.
         */
        private const val NOTIFICATION_CHANNEL_ID = "w40k_channel_id_01"
    }

}
