/*
 * Creates one instance of each app-wide helper from the given Context and hands the same Logger to
 * every helper that takes one.
 */
package com.lanlavex.w40k_warhammer_guide.injection

import android.content.Context
import com.lanlavex.w40k_warhammer_guide.data.local.LocalStorage
import com.lanlavex.w40k_warhammer_guide.data.repositories.TimeAlarmRepository
import com.lanlavex.w40k_warhammer_guide.utils.Logger
import com.lanlavex.w40k_warhammer_guide.utils.OpenUtils
import com.lanlavex.w40k_warhammer_guide.utils.ShareUtils

class AppInjection(
    val context: Context
) {
    val localStorage = LocalStorage(context)
    /**
     * Must stay above its users, because property initializers run in declaration order.
     */
    val logger = Logger()
    val shareUtils = ShareUtils(context, logger)
    val openUtils = OpenUtils(logger)
    val timeAlarmRepository = TimeAlarmRepository(context, logger)
}
