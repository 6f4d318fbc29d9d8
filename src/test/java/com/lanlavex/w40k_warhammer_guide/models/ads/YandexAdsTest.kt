package com.lanlavex.w40k_warhammer_guide.models.ads

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lanlavex.w40k_warhammer_guide.MainApplication
import com.lanlavex.w40k_warhammer_guide.ui.screens.main.MainActivity
import com.norsarix.w40k_warhammer_guide.R
import com.yandex.mobile.ads.nativeads.NativeAdView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class YandexAdsTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val ads = Ads.create(activity, MainApplication.injection.logger)

    /**
     * Clears the captured log first, so only a show caused by this call counts.
     */
    private fun shows(show: () -> Unit): Boolean {
        ShadowLog.clear()
        show()
        return ShadowLog.getLogs().any { it.msg == "Interstitial ad shown" }
    }

    @Test
    fun interstitialShowsAtTheFirstAndEveryThirdCount() {
        // Expected: counts 1, 3 and 6 show with the default withFirst, and only count 3 shows with
        // withFirst false.
        assertEquals(listOf(1, 3, 6), (1..7).filter { shows { ads.showInterstitialWithCounter(it) } })
        assertEquals(listOf(3), (1..3).filter { shows { ads.showInterstitialWithCounter(it, false) } })
    }

    @Test
    fun nativeAdsFillTheirViews() {
        val view = activity.layoutInflater.inflate(R.layout.include_native_ads, null) as ViewGroup

        ads.initNative(view)
        val banner = view.findViewById<ViewGroup>(R.id.native_banner_ad_view)!!
        assertEquals(1, banner.childCount)

        ads.initNativeCustom(view)
        val adView = view.getChildAt(0) as NativeAdView
        val title = adView.findViewById<TextView>(R.id.title)!!
        assertEquals("title", title.text)
        // Expects the light-theme text colour.
        assertEquals(ContextCompat.getColor(activity, R.color.quantum_black_text), title.currentTextColor)
    }

    @Test
    fun rewardedAdRunsOnSuccess() {
        var rewarded = false
        ads.initRewarded(true) { rewarded = true }
        // The flag is checked right after the call, so this passes only if loading, showing and
        // the reward all run within that call.
        assertTrue(rewarded)
    }
}
