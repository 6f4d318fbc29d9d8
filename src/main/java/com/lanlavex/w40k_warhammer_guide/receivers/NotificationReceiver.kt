/*
 * Reads the "title" and "message" extras from an incoming broadcast and passes them to a new
 * NotificationRepository's notify. A missing extra becomes an empty string.
 */
package com.lanlavex.w40k_warhammer_guide.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lanlavex.w40k_warhammer_guide.data.repositories.NotificationRepository

class NotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val title = intent?.getStringExtra("title") ?: ""
        val message = intent?.getStringExtra("message") ?: ""

        // With a null context nothing is passed on.
        context?.let {
            NotificationRepository(it).notify(title, message)
        }
    }
}
