/*
 * Drives MainActivity under Robolectric through start, drawer and home navigation, the back
 * sequence, the rate prompt, sharing and the reminder. Helpers find views, run the main looper and
 * step the drawer animation by hand. Local storage comes from the app-wide injection, so its url
 * and countViews carry over from one start into the next within a test, and the kept-page and rate
 * tests rely on that.
 */
package com.lanlavex.w40k_warhammer_guide.ui.screens.main

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.navigation.NavigationView
import com.lanlavex.w40k_warhammer_guide.Constants
import com.lanlavex.w40k_warhammer_guide.MainApplication
import com.norsarix.w40k_warhammer_guide.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads the storage the injection holds at that moment.
     */
    private val storage get() = MainApplication.injection.localStorage

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : View> MainActivity.view(id: Int): T = findViewById<T>(id)!!

    /**
     * The URL last passed to loadUrl, as the WebView shadow records it; no page is really loaded.
     */
    private fun MainActivity.url() = shadowOf(view<WebView>(R.id.web_view)).lastLoadedUrl

    /** Robolectric draws no frames, so the drawer's animation is stepped here. */
    private fun MainActivity.settle() = repeat(50) {
        // 50 rounds of 20 ms move the clock forward by one second in all.
        view<DrawerLayout>(R.id.drawer_layout).computeScroll()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    private fun MainActivity.select(id: Int) {
        // performIdentifierAction reaches onNavigationItemSelected the way a tap does.
        view<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
        settle()
    }

    @Test
    fun startShowsTheFirstPageWithToolbarDrawerAndBanner() {
        val activity = start()

        assertEquals(app, MainApplication.injection.context)
        assertEquals(Constants.MENU_ITEMS[0].path, activity.url())
        // The theme has no action bar: this one is the toolbar.
        assertEquals("", activity.supportActionBar!!.title)
        assertEquals(12, activity.view<NavigationView>(R.id.nav_view).menu.size())
        assertEquals(View.VISIBLE, activity.view<View>(R.id.layout_ads).visibility)
        val client = shadowOf(activity.view<WebView>(R.id.web_view)).webViewClient
        // False means the WebView handles the link itself and stays in the app.
        assertFalse(client.shouldOverrideUrlLoading(null, Constants.MENU_ITEMS[4].path))
    }

    @Test
    fun sectionFromDrawerHomeAndTheKeptPage() {
        val activity = start()
        val drawer = activity.view<DrawerLayout>(R.id.drawer_layout)
        drawer.openDrawer(GravityCompat.START, false)

        activity.select(R.id.nav_orks)

        assertEquals(Constants.MENU_ITEMS[4].path, activity.url())
        assertEquals("Orks", activity.supportActionBar!!.title)
        // The start counted no view; only the drawer choice did.
        assertEquals(1, storage.countViews)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        // A second start restores the kept page and its title from storage without counting, which
        // is why the home action below makes the count 2.
        start().let { assertEquals(Constants.MENU_ITEMS[4].path to "Orks", it.url() to it.supportActionBar!!.title) }

        // Sends the toolbar's home action through onOptionsItemSelected.
        shadowOf(activity).clickMenuItem(R.id.action_home)
        assertEquals(Constants.MENU_ITEMS[0].path, activity.url())
        assertEquals(2, storage.countViews)
    }

    @Test
    fun backClosesTheDrawerThenGoesBackThenLeavesOnASecondPressInTime() {
        val activity = start()
        val drawer = activity.view<DrawerLayout>(R.id.drawer_layout)
        val webView = shadowOf(activity.view<WebView>(R.id.web_view))
        drawer.openDrawer(GravityCompat.START, false)
        // The shadow answers canGoBack from this flag, not from real history.
        webView.setCanGoBack(true)

        // First press: the drawer is open, so it only closes and goBack is not called.
        activity.onBackPressed()
        activity.settle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertEquals(0, webView.goBackInvocations)

        // Second press: the drawer is closed and there is history, so the WebView goes back.
        activity.onBackPressed()
        assertEquals(1, webView.goBackInvocations)
        webView.setCanGoBack(false)

        // Third press, with no history: a first press in the window shows the exit toast.
        activity.onBackPressed()
        idle()
        assertEquals(activity.getString(R.string.message_exit), ShadowToast.getTextOfLatestToast())
        // Waiting past EXIT_DELAY turns the next press into a new first press, which shows the
        // toast instead of finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constants.EXIT_DELAY + 1L))
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        // This press comes at the same clock time, inside the window, so the activity finishes.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun ratePromptOpensAtTheTenthViewAndYesOpensTheStorePage() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Set after setup, so the next two choices are views 9 and 10; view 9 opens no dialog
        // under the tag info_item.
        storage.countViews = 8

        activity.select(R.id.nav_tau)
        assertNull(activity.supportFragmentManager.findFragmentByTag("info_item"))

        activity.select(R.id.nav_tau)
        yesOpensTheStorePage(activity)
        // At the 20th view the dialog outlives a recreation, as on a rotation.
        storage.countViews = 19
        activity.select(R.id.nav_tau)
        // After the recreation, the restored dialog's positive button must still open the store
        // page.
        yesOpensTheStorePage(controller.recreate().get())
    }

    private fun yesOpensTheStorePage(activity: MainActivity) {
        // Drops the activities started earlier, so the next one read is the store intent.
        shadowOf(activity).clearNextStartedActivities()
        val dialog = (activity.supportFragmentManager.findFragmentByTag("info_item") as DialogFragment).dialog as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=com.lanlavex.w40k_warhammer_guide", intent.dataString)
    }

    @Test
    fun shareStartsAChooserOverTheSharedText() {
        // Share counts no view and starts the chooser from the application context, so the intent
        // is read from the application's shadow.
        start().select(R.id.nav_share)

        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(app.getString(R.string.share_subject), send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(app.getString(R.string.share_body), send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theReminderIsSetOnceAndPostsANotificationThatOpensTheApp() {
        // Two starts leave one alarm, because the second setNotification uses the same
        // PendingIntent and replaces the first.
        start()
        val activity = start()

        // requestPermissions starts the permission activity through an intent, which the shadow
        // records like any other.
        val request = shadowOf(activity).nextStartedActivity
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.action)
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))

        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType())
        val delay = alarm.getTriggerAtMs() - System.currentTimeMillis()
        assertTrue(delay in Constants.NOTIFICATION_DELAY - 60_000..Constants.NOTIFICATION_DELAY)

        // Firing sends the broadcast to NotificationReceiver, which must post exactly one
        // notification that opens MainActivity.
        alarms.fireAlarm(alarm)
        idle()
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).contentTitle)
        assertEquals(app.getString(R.string.message_miss_you), shadowOf(notification).contentText)
        val open = shadowOf(notification.contentIntent as PendingIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component!!.className)
    }
}
