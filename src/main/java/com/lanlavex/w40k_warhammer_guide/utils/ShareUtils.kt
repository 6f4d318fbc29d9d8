/*
 * Offers a subject and a text from string resources, as plain text, through the system chooser; a
 * missing handler is logged instead of thrown.
 */
package com.lanlavex.w40k_warhammer_guide.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import com.norsarix.w40k_warhammer_guide.R

class ShareUtils(private val context: Context, private val logger: Logger) {

    /** context is the application's: the chooser starts in a new task. */
    fun share() {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_subject))
            .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_body))
        // Only ActivityNotFoundException is caught; any other failure reaches the caller.
        try {
            context.startActivity(
                Intent.createChooser(intent, context.getString(R.string.title_share))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
            logger.e("Sharing failed", e)
        }
    }
}
