/*
 * Writes debug and error lines to logcat under one fixed tag, with an optional stack trace for
 * errors.
 */
package com.lanlavex.w40k_warhammer_guide.utils

import android.util.Log

class Logger {

    fun d(message: String) {
        Log.d(TAG, message)
    }

    fun e(message: String, throwable: Throwable? = null) {
        Log.e(TAG, message, throwable)
    }

    companion object {
        private const val TAG = "W40kGuide"
    }
}
