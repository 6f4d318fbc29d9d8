/*
 * Names two keys on the shared settings file: url, which reads null until first saved, and
 * countViews, which reads 0 until first written.
 */
package com.lanlavex.w40k_warhammer_guide.data.local

import android.content.Context

class LocalStorage(private val context: Context) : BaseLocalStorage(context) {

    var url: String?
        get() {
            return get(PARAM_URL, null)
        }
        set(value) {
            put(PARAM_URL, value)
        }

    var countViews: Int
        get() {
            return get(PARAM_COUNT_VIEWS, 0)
        }
        set(value) {
            put(PARAM_COUNT_VIEWS, value)
        }

    companion object {
        private const val PARAM_URL = "url"
        private const val PARAM_COUNT_VIEWS = "countViews"
    }
}
