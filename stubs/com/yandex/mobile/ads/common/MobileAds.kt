/*
 * Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads), which no registry here serves:
 * the members that YandexAds calls, under the SDK's names. A load answers at once with a plain ad, or
 * with an AdRequestError for a blank ad unit id; a shown ad reports shown, then dismissed.
 */
package com.yandex.mobile.ads.common

import android.content.Context

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: InitializationListener) = listener.onInitializationCompleted()
}

fun interface InitializationListener {
    fun onInitializationCompleted()
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdRequestConfiguration private constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build() = AdRequestConfiguration(adUnitId)
    }
}

class AdRequestError(val code: Int, val description: String) {
    internal companion object {
        fun blankAdUnitId() = AdRequestError(1, "The ad unit id is blank")
    }
}
