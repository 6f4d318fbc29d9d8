/*
 * Stand-in for AppMetrica, whose served SDK refuses the app's placeholder key: the members that
 * MainApplication calls. It keeps the config, sends nothing, and logs each activity that resumes or pauses.
 */
package io.appmetrica.analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log

/**
 * Unlike the real SDK, activate ignores its context and never checks the key, and the builder
 * takes no option beyond the API key.
 */
class AppMetricaConfig private constructor(val apiKey: String) {
    class Builder internal constructor(private val apiKey: String) {
        fun build() = AppMetricaConfig(apiKey)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}

object AppMetrica {
    private var config: AppMetricaConfig? = null

    @JvmStatic
    fun activate(context: Context, config: AppMetricaConfig) {
        this.config = config
    }

    @JvmStatic
    fun enableActivityAutoTracking(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) = track("resumed", activity)
            override fun onActivityPaused(activity: Activity) = track("paused", activity)
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    private fun track(event: String, activity: Activity) {
        Log.i("AppMetrica", "$event ${activity.javaClass.simpleName}")
    }
}
