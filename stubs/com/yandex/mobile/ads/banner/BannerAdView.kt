/* Stand-in for the Yandex Mobile Ads SDK's banner: see common/MobileAds.kt. */
package com.yandex.mobile.ads.banner

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError

class BannerAdSize private constructor(val width: Int, val height: Int) {
    companion object {
        /**
         * The height is fixed at 50 whatever the width, whereas the SDK's sticky size lets the SDK
         * choose the height.
         */
        @JvmStatic
        fun stickySize(context: Context, width: Int) = BannerAdSize(width, 50)
    }
}

interface BannerAdEventListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(error: AdRequestError)
}

/** Its plain ad is the word "Ad" on a grey band as high as the ad size. */
class BannerAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var adUnitId = ""
    private var adSize = BannerAdSize.stickySize(context, 320)
    private var listener: BannerAdEventListener? = null

    fun setAdUnitId(adUnitId: String) {
        this.adUnitId = adUnitId
    }

    fun setAdSize(adSize: BannerAdSize) {
        this.adSize = adSize
    }

    fun setBannerAdEventListener(listener: BannerAdEventListener?) {
        this.listener = listener
    }

    fun loadAd(adRequest: AdRequest) {
        if (adUnitId.isBlank()) return listener?.onAdFailedToLoad(AdRequestError.blankAdUnitId()) ?: Unit
        removeAllViews()
        addView(TextView(context).apply {
            text = "Ad"
            gravity = Gravity.CENTER
            setBackgroundColor(Color.LTGRAY)
            minHeight = (adSize.height * resources.displayMetrics.density).toInt()
        })
        listener?.onAdLoaded()
    }
}
