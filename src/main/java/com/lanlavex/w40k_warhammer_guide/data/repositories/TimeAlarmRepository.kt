/*
 * Sets a single wake-up alarm that, NOTIFICATION_DELAY milliseconds after the call, broadcasts a
 * title and message to NotificationReceiver. Every call builds the same broadcast PendingIntent
 * under one request code. A later call therefore moves the pending alarm instead of adding a
 * second one, and FLAG_UPDATE_CURRENT swaps in the new extras.
 */
package com.lanlavex.w40k_warhammer_guide.data.repositories

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.lanlavex.w40k_warhammer_guide.Constants
import com.lanlavex.w40k_warhammer_guide.receivers.NotificationReceiver
import com.lanlavex.w40k_warhammer_guide.utils.Logger

class TimeAlarmRepository(private val context: Context, private val logger: Logger) {

    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /** Sets the reminder NOTIFICATION_DELAY from now, in place of any pending one (same request code). */
    fun setNotification(title: String, message: String) {
        val intent = Intent(context, NotificationReceiver::class.java)
            .putExtra("title", title)
            .putExtra("message", message)
        // FLAG_IMMUTABLE exists only from API 23 (M), so older versions get FLAG_UPDATE_CURRENT
        // alone.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else
            PendingIntent.FLAG_UPDATE_CURRENT
        val pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE, intent, flags)
        val time = System.currentTimeMillis() + Constants.NOTIFICATION_DELAY
        alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent)
        logger.d("Reminder set for $time")
    }

    companion object {
        private const val REQUEST_CODE = 1
    }
}
