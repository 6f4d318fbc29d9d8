/*
 * Starts the app's launcher activity under Robolectric with native graphics, prints its class, its
 * toolbar title and the WebView's last URL, then saves a PNG of the window to
 * target/screenshot.png. It asserts nothing, so it fails only if the start or the drawing throws.
 */
package com.lanlavex.w40k_warhammer_guide

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.norsarix.w40k_warhammer_guide.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start, left out of the plain test run: `mvn -B test -Dtest=Launch`. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        // The activity class comes from the manifest's launch intent, not from a fixed class.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get() as AppCompatActivity
        // Runs the work posted to the main looper before anything is read.
        shadowOf(Looper.getMainLooper()).idle()

        println("Started ${activityClass.simpleName}, toolbar title: \"${activity.supportActionBar?.title}\"")
        println("WebView URL: ${shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl}")
        val decor = activity.window.decorView
        // The decor view must already be laid out: a zero width or height makes createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/screenshot.png")
    }
}
