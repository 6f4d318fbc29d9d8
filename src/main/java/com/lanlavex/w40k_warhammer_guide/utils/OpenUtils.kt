package com.lanlavex.w40k_warhammer_guide.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

class OpenUtils(private val logger: Logger) {

    /** Opens the app's page in the store; with no app to open it, only logs. */
    fun openMarket(context: Context) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
        } catch (e: ActivityNotFoundException) {
            logger.e("No app opens the store page", e)
        }
    }
}
