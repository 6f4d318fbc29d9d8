/* Stand-in for the Yandex Mobile Ads SDK's native template: see common/MobileAds.kt. It shows the ad's title. */
package com.yandex.mobile.ads.nativeads.template

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder

class NativeBannerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    fun setAd(nativeAd: NativeAd) {
        val title = TextView(context)
        nativeAd.bindNativeAd(NativeAdViewBinder.Builder(NativeAdView(context, null)).setTitleView(title).build())
        removeAllViews()
        addView(title)
    }
}
