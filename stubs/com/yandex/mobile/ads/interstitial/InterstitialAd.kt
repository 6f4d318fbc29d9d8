/* Stand-in for the Yandex Mobile Ads SDK's interstitial ads: see common/MobileAds.kt. */
package com.yandex.mobile.ads.interstitial

import android.app.Activity
import android.content.Context
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError

interface InterstitialAdLoadListener {
    fun onAdLoaded(interstitialAd: InterstitialAd)
    fun onAdFailedToLoad(error: AdRequestError)
}

interface InterstitialAdEventListener {
    fun onAdShown()
    fun onAdDismissed()
}

class InterstitialAdLoader(context: Context) {
    private var listener: InterstitialAdLoadListener? = null

    fun setAdLoadListener(listener: InterstitialAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(adRequestConfiguration: AdRequestConfiguration) {
        if (adRequestConfiguration.adUnitId.isBlank()) listener?.onAdFailedToLoad(AdRequestError.blankAdUnitId())
        else listener?.onAdLoaded(InterstitialAd())
    }
}

class InterstitialAd internal constructor() {
    private var listener: InterstitialAdEventListener? = null

    fun setAdEventListener(listener: InterstitialAdEventListener?) {
        this.listener = listener
    }

    /**
     * The activity goes unused and nothing is drawn, unlike the SDK, which shows the ad full
     * screen.
     */
    fun show(activity: Activity) {
        listener?.onAdShown()
        listener?.onAdDismissed()
    }
}
