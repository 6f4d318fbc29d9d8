/*
 * Declares the ad operations screens call for banners, native ads, interstitials and rewarded ads.
 * The companion hides the concrete choice: init sets up YandexAds from a Context, and create
 * builds a YandexAds bound to one Activity. Subclasses can use isDarkTheme to read the current
 * night setting.
 */
package com.lanlavex.w40k_warhammer_guide.models.ads

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.lanlavex.w40k_warhammer_guide.MainApplication
import com.lanlavex.w40k_warhammer_guide.utils.Logger

abstract class Ads {
    companion object {
        fun init(context: Context) {
            YandexAds.init(context)
        }

        fun create(activity: Activity, logger: Logger): Ads {
            return YandexAds(activity, logger)
        }
    }

    /**
     * The system uiMode night bits are read only under MODE_NIGHT_FOLLOW_SYSTEM. Every other mode,
     * including unspecified or auto-battery, counts as dark only when it equals MODE_NIGHT_YES.
     */
    protected fun isDarkTheme(): Boolean {
        val defaultNightMode = AppCompatDelegate.getDefaultNightMode()
        return if (defaultNightMode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
            (MainApplication.injection.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        } else defaultNightMode == AppCompatDelegate.MODE_NIGHT_YES
    }

    abstract fun initBanner(view: View? = null)
    abstract fun initNative(view: View? = null)
    abstract fun initNativeCustom(view: View? = null)

    abstract fun initInterstitial(showAfterLoading: Boolean = false)
    abstract fun showInterstitialWithCounter(count: Int, withFirst: Boolean = true)
    abstract fun showInterstitial()

    abstract fun initRewarded(showAfterLoading: Boolean = false, onSuccess: (() -> Unit) = {})
    abstract fun showRewarded()
}
