/*
 * Runs once per process at startup to set the WebView data directory, start AppMetrica analytics
 * with activity tracking, initialise ads and create the shared AppInjection.
 */
package com.lanlavex.w40k_warhammer_guide

import android.app.Application
import android.os.Build
import android.webkit.WebView
import androidx.multidex.MultiDexApplication
import com.lanlavex.w40k_warhammer_guide.injection.AppInjection
import com.lanlavex.w40k_warhammer_guide.models.ads.Ads
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig

class MainApplication : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()

        // On API 28 and up WebView cannot share one data directory between processes, so any
        // process other than the main package process gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && packageName != Application.getProcessName()) {
            WebView.setDataDirectorySuffix("metrica")
        }

        val configAppMetrica = AppMetricaConfig
            .newConfigBuilder("YOUR_APPMETRICA_API_KEY")
            .build()
        AppMetrica.activate(applicationContext, configAppMetrica)
        AppMetrica.enableActivityAutoTracking(this)

        Ads.init(this)

        injection = AppInjection(this)

    }

    companion object {
        lateinit var injection: AppInjection
    }

}
