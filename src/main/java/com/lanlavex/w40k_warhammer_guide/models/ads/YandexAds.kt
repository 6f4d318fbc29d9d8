/*
 * Adapts the Yandex Mobile Ads SDK to the app's Ads methods: a banner, two native layouts,
 * interstitials and rewarded ads. Views are looked up first in a given view and then in the
 * activity. Each loader hands its result to a listener that is set again before every load.
 * Interstitial and rewarded ads share one cycle: a loaded ad waits in a field, is taken out when
 * shown, and closing it starts the next load, so at most one ad of each kind waits at a time.
 */
package com.lanlavex.w40k_warhammer_guide.models.ads

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lanlavex.w40k_warhammer_guide.ui.views.RatingView
import com.lanlavex.w40k_warhammer_guide.utils.Logger
import com.norsarix.w40k_warhammer_guide.R
import com.yandex.mobile.ads.banner.*
import com.yandex.mobile.ads.common.*
import com.yandex.mobile.ads.interstitial.*
import com.yandex.mobile.ads.nativeads.*
import com.yandex.mobile.ads.nativeads.template.NativeBannerView
import com.yandex.mobile.ads.rewarded.*

class YandexAds(private val activity: Activity, private val logger: Logger) : Ads() {

    companion object {
        /** An interstitial shows at every this many page views. */
        private const val INTERSTITIAL_EVERY = 3

        /**
         * The completion listener does nothing, so no caller learns when the SDK is ready.
         */
        fun init(context: Context) {
            MobileAds.initialize(context) {}
        }
    }

    private val nativeAdLoader = NativeAdLoader(activity)
    private val interstitialAdLoader = InterstitialAdLoader(activity)
    private val rewardedAdLoader = RewardedAdLoader(activity)
    // Null until a load succeeds, and null again as soon as showInterstitial takes the ad;
    // rewardedAd follows the same rule.
    private var interstitialAd: InterstitialAd? = null
    private var rewardedAd: RewardedAd? = null
    // The last callback given to initRewarded; reloads started from showRewarded pass it on, so it
    // outlives each single ad.
    private var onRewardedSuccess: () -> Unit = {}

    // A null view, or a view without the id, falls back to the activity's layout; null means
    // neither one has the id.
    private fun <T : View> find(view: View?, id: Int): T? = view?.findViewById(id) ?: activity.findViewById(id)

    private fun logLoadFailure(format: String, error: AdRequestError) {
        logger.e("$format ad failed to load: ${error.description}")
    }

    override fun initBanner(view: View?) {
        val bannerAdView = find<BannerAdView>(view, R.id.banner_ad_view) ?: return
        val metrics = activity.resources.displayMetrics
        bannerAdView.setAdUnitId(activity.getString(R.string.yandex_banner_id))
        // stickySize takes a width in dp: for example, 1080 px at density 2.75 gives 392 dp, the
        // full screen width.
        bannerAdView.setAdSize(BannerAdSize.stickySize(activity, (metrics.widthPixels / metrics.density).toInt()))
        bannerAdView.setBannerAdEventListener(object : BannerAdEventListener {
            override fun onAdLoaded() {
                // The ads layout is made visible only once a banner has loaded; a failed load only
                // logs.
                find<View>(view, R.id.layout_ads)?.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(error: AdRequestError) = logLoadFailure("Banner", error)
        })
        bannerAdView.loadAd(AdRequest.Builder().build())
    }

    // Both native layouts share this loader, and each call sets the loader's listener anew before
    // loading.
    private fun loadNative(onLoaded: (NativeAd) -> Unit) {
        nativeAdLoader.setNativeAdLoadListener(object : NativeAdLoadListener {
            override fun onAdLoaded(nativeAd: NativeAd) = onLoaded(nativeAd)
            override fun onAdFailedToLoad(error: AdRequestError) = logLoadFailure("Native", error)
        })
        nativeAdLoader.loadAd(NativeAdRequestConfiguration.Builder(activity.getString(R.string.yandex_native_id)).build())
    }

    override fun initNative(view: View?) {
        val nativeBannerView = find<NativeBannerView>(view, R.id.native_banner_ad_view) ?: return
        loadNative { nativeBannerView.setAd(it) }
    }

    override fun initNativeCustom(view: View?) {
        val container = find<ViewGroup>(view, R.id.native_ad_container) ?: return
        // A fresh ad view is inflated for each loaded ad, tinted for the theme and bound before it
        // goes into the container.
        loadNative { nativeAd ->
            val adView = activity.layoutInflater.inflate(R.layout.include_native_yandex_medium, container, false) as NativeAdView
            fun <T : View> asset(id: Int): T? = adView.findViewById(id)
            val dark = isDarkTheme()
            val textColor = ContextCompat.getColor(activity, if (dark) R.color.quantum_white_text else R.color.quantum_black_text)
            val secondaryColor = ContextCompat.getColor(
                activity, if (dark) R.color.quantum_white_secondary_text else R.color.quantum_black_secondary_text
            )
            // A text asset missing from the layout is skipped by the safe call.
            listOf(R.id.title, R.id.body, R.id.price).forEach { asset<TextView>(it)?.setTextColor(textColor) }
            listOf(R.id.age, R.id.domain, R.id.review_count, R.id.sponsored, R.id.warning)
                .forEach { asset<TextView>(it)?.setTextColor(secondaryColor) }
            val binder = NativeAdViewBinder.Builder(adView)
                .setAgeView(asset(R.id.age)).setBodyView(asset(R.id.body)).setCallToActionView(asset(R.id.call_to_action))
                .setDomainView(asset(R.id.domain)).setFaviconView(asset(R.id.favicon)).setFeedbackView(asset(R.id.feedback))
                .setIconView(asset(R.id.icon)).setMediaView(asset(R.id.media)).setPriceView(asset(R.id.price))
                .setRatingView(asset<RatingView>(R.id.rating)).setReviewCountView(asset(R.id.review_count))
                .setSponsoredView(asset(R.id.sponsored)).setTitleView(asset(R.id.title)).setWarningView(asset(R.id.warning))
                .build()
            // The container is cleared only after binding succeeds, so on a NativeAdException it
            // keeps what it showed before.
            try {
                nativeAd.bindNativeAd(binder)
                container.removeAllViews()
                container.addView(adView)
            } catch (e: NativeAdException) {
                logger.e("Native ad failed to bind", e)
            }
        }
    }

    override fun initInterstitial(showAfterLoading: Boolean) {
        interstitialAdLoader.setAdLoadListener(object : InterstitialAdLoadListener {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                this@YandexAds.interstitialAd = interstitialAd
                if (showAfterLoading) showInterstitial()
            }

            override fun onAdFailedToLoad(error: AdRequestError) = logLoadFailure("Interstitial", error)
        })
        interstitialAdLoader.loadAd(AdRequestConfiguration.Builder(activity.getString(R.string.yandex_interstitial_id)).build())
    }

    override fun showInterstitialWithCounter(count: Int, withFirst: Boolean) {
        // With INTERSTITIAL_EVERY at 3, counts 3, 6 and 9 show an ad, and count 1 does too when
        // withFirst is true; counts 2, 4 and 5 never do.
        if ((withFirst && count == 1) || count % INTERSTITIAL_EVERY == 0) showInterstitial()
    }

    /** Shows the loaded ad, or loads one to show; once it closes, the next one loads. So does showRewarded. */
    override fun showInterstitial() {
        // With no ad waiting, a load starts that shows the ad once it arrives.
        val ad = interstitialAd ?: return initInterstitial(true)
        // Taken out before showing, so a call made while this ad is up loads another ad instead of
        // showing this one again.
        interstitialAd = null
        ad.setAdEventListener(object : InterstitialAdEventListener {
            override fun onAdShown() = logger.d("Interstitial ad shown")
            override fun onAdDismissed() = initInterstitial()
        })
        ad.show(activity)
    }

    override fun initRewarded(showAfterLoading: Boolean, onSuccess: () -> Unit) {
        onRewardedSuccess = onSuccess
        rewardedAdLoader.setAdLoadListener(object : RewardedAdLoadListener {
            override fun onAdLoaded(rewardedAd: RewardedAd) {
                this@YandexAds.rewardedAd = rewardedAd
                if (showAfterLoading) showRewarded()
            }

            override fun onAdFailedToLoad(error: AdRequestError) = logLoadFailure("Rewarded", error)
        })
        rewardedAdLoader.loadAd(AdRequestConfiguration.Builder(activity.getString(R.string.yandex_rewarded_id)).build())
    }

    override fun showRewarded() {
        // As in showInterstitial, a missing ad is loaded and then shown, and the current reward
        // callback is kept.
        val ad = rewardedAd ?: return initRewarded(true, onRewardedSuccess)
        rewardedAd = null
        ad.setAdEventListener(object : RewardedAdEventListener {
            override fun onAdShown() = logger.d("Rewarded ad shown")
            // The callback runs when the SDK reports a reward, not when the ad is dismissed.
            override fun onRewarded(reward: Reward) = onRewardedSuccess()
            override fun onAdDismissed() = initRewarded(false, onRewardedSuccess)
        })
        ad.show(activity)
    }
}
