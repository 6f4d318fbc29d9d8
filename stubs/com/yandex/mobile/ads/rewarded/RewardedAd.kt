/* Stand-in for the Yandex Mobile Ads SDK's rewarded ads: see common/MobileAds.kt. */
package com.yandex.mobile.ads.rewarded

import android.app.Activity
import android.content.Context
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError

/**
 * The loader calls back at once, with no network request, unlike the SDK, which loads
 * asynchronously; show displays no full-screen ad.
 */
class Reward internal constructor()

interface RewardedAdLoadListener {
    fun onAdLoaded(rewardedAd: RewardedAd)
    fun onAdFailedToLoad(error: AdRequestError)
}

interface RewardedAdEventListener {
    fun onAdShown()
    fun onAdDismissed()
    fun onRewarded(reward: Reward)
}

class RewardedAdLoader(context: Context) {
    private var listener: RewardedAdLoadListener? = null

    fun setAdLoadListener(listener: RewardedAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(adRequestConfiguration: AdRequestConfiguration) {
        if (adRequestConfiguration.adUnitId.isBlank()) listener?.onAdFailedToLoad(AdRequestError.blankAdUnitId())
        else listener?.onAdLoaded(RewardedAd())
    }
}

/** Shown, it earns its reward before it is dismissed. */
class RewardedAd internal constructor() {
    private var listener: RewardedAdEventListener? = null

    fun setAdEventListener(listener: RewardedAdEventListener?) {
        this.listener = listener
    }

    fun show(activity: Activity) {
        listener?.onAdShown()
        listener?.onRewarded(Reward())
        listener?.onAdDismissed()
    }
}
