/* Stand-in for the Yandex Mobile Ads SDK's native ads: see common/MobileAds.kt. */
package com.yandex.mobile.ads.nativeads

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.yandex.mobile.ads.common.AdRequestError

interface NativeAdLoadListener {
    fun onAdLoaded(nativeAd: NativeAd)
    fun onAdFailedToLoad(error: AdRequestError)
}

interface Rating {
    fun setRating(rating: Float?)
    fun getRating(): Float
}

class NativeAdException(message: String) : Exception(message)

class NativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

class MediaView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

class NativeAdRequestConfiguration private constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build() = NativeAdRequestConfiguration(adUnitId)
    }
}

class NativeAdLoader(context: Context) {
    private var listener: NativeAdLoadListener? = null

    fun setNativeAdLoadListener(listener: NativeAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(nativeAdRequestConfiguration: NativeAdRequestConfiguration) {
        if (nativeAdRequestConfiguration.adUnitId.isBlank()) listener?.onAdFailedToLoad(AdRequestError.blankAdUnitId())
        else listener?.onAdLoaded(NativeAd())
    }
}

class NativeAdViewBinder private constructor(internal val assetViews: Map<String, View?>) {
    /**
     * The nativeAdView argument is dropped: binding here only fills the asset views, while the SDK
     * binds the ad to that view.
     */
    class Builder(nativeAdView: NativeAdView) {
        private val assetViews = mutableMapOf<String, View?>()

        private fun asset(name: String, view: View?) = apply { assetViews[name] = view }

        fun setAgeView(view: TextView?) = asset("age", view)
        fun setBodyView(view: TextView?) = asset("body", view)
        fun setCallToActionView(view: TextView?) = asset("call to action", view)
        fun setDomainView(view: TextView?) = asset("domain", view)
        fun setFaviconView(view: ImageView?) = asset("favicon", view)
        fun setFeedbackView(view: ImageView?) = asset("feedback", view)
        fun setIconView(view: ImageView?) = asset("icon", view)
        fun setMediaView(view: MediaView?) = asset("media", view)
        fun setPriceView(view: TextView?) = asset("price", view)
        fun <T> setRatingView(view: T?) where T : View, T : Rating = asset("rating", view)
        fun setReviewCountView(view: TextView?) = asset("review count", view)
        fun setSponsoredView(view: TextView?) = asset("sponsored", view)
        fun setTitleView(view: TextView?) = asset("title", view)
        fun setWarningView(view: TextView?) = asset("warning", view)
        fun build() = NativeAdViewBinder(assetViews)
    }
}

/** A plain ad: each bound text view shows its asset's name, each image and the media a solid colour. */
class NativeAd internal constructor() {
    @Throws(NativeAdException::class)
    fun bindNativeAd(binder: NativeAdViewBinder) {
        if (binder.assetViews["title"] == null) throw NativeAdException("No view for the required asset title")
        binder.assetViews.forEach { (name, view) ->
            when (view) {
                is TextView -> view.text = name
                is ImageView -> view.setImageDrawable(ColorDrawable(Color.GRAY))
                is Rating -> view.setRating(5f)
                else -> view?.setBackgroundColor(Color.LTGRAY)
            }
        }
    }
}
