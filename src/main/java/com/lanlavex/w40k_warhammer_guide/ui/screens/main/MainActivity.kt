/*
 * Shows the guide's pages in one WebView under a toolbar and a navigation drawer. onCreate
 * restores the page kept in local storage without counting it, starts the banner and the
 * interstitial, and sets the reminder. Later pages come from the drawer or the home action and go
 * through open, which also stores the page and counts the view. Back closes the drawer first, then
 * goes back in the WebView, and only after that needs a second press within EXIT_DELAY to leave.
 */
package com.lanlavex.w40k_warhammer_guide.ui.screens.main

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.GravityCompat
import com.lanlavex.w40k_warhammer_guide.Constants
import com.lanlavex.w40k_warhammer_guide.ui.dialogs.ConfirmDialogFragment
import com.lanlavex.w40k_warhammer_guide.ui.screens.base.BaseActivity
import com.norsarix.w40k_warhammer_guide.R
import com.lanlavex.w40k_warhammer_guide.models.MenuItem as GuidePage

class MainActivity : BaseActivity(), ConfirmDialogFragment.OnConfirmDialogListener {

    private var webView: WebView? = null

    /** So far back that the first press never counts as the second. */
    private var backPressedAt = -Constants.EXIT_DELAY.toLong()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        initToolbar(false)

        webView = findViewById(R.id.web_view)
        // A WebViewClient of its own keeps links between the pages in this WebView.
        webView?.webViewClient = WebViewClient()
        // A stored url that matches no page, including no stored url at all, falls back to the
        // first page. Restoring goes through show, not open, so starting counts no view.
        val url = injection.localStorage.url
        show(Constants.MENU_ITEMS.firstOrNull { it.path == url } ?: Constants.MENU_ITEMS[0])

        ads?.initBanner()
        ads?.initInterstitial()
        // Each start sets the reminder again, so it fires NOTIFICATION_DELAY after the latest
        // start.
        injection.timeAlarmRepository.setNotification(getString(R.string.app_name), getString(R.string.message_miss_you))
        // From Android 13 on, notifications need a runtime permission; the answer is not awaited,
        // and the reminder is already set either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.action_home) return super.onOptionsItemSelected(item)
        open(Constants.MENU_ITEMS[0])
        return true
    }

    /** The drawer's sections carry the titles of Constants.MENU_ITEMS[1] onwards. */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.nav_share) {
            injection.shareUtils.share()
        } else {
            // Sections are matched by title text, and a title that matches nothing opens nothing;
            // the first page is reached through the home action instead.
            Constants.MENU_ITEMS.drop(1).firstOrNull { getString(it.titleResource) == item.title.toString() }?.let { open(it) }
        }
        return super.onNavigationItemSelected(item)
    }

    override fun onBackPressed() {
        val now = SystemClock.uptimeMillis()
        when {
            drawer?.isDrawerOpen(GravityCompat.START) == true -> super.onBackPressed()
            webView?.canGoBack() == true -> webView?.goBack()
            // With an EXIT_DELAY of 2000, for example, a press at 10000 ms sets backPressedAt. A
            // press at 11500 then leaves, but a press at 12500 shows the toast again and restarts
            // the window.
            now - backPressedAt < Constants.EXIT_DELAY -> super.onBackPressed()
            else -> {
                backPressedAt = now
                showToast(getString(R.string.message_exit))
            }
        }
    }

    private fun show(page: GuidePage) {
        webView?.loadUrl(page.path)
        supportActionBar?.title = getString(page.titleResource)
    }

    /**
     * A page view: shows the page, keeps it for the next start and counts it for the interstitial
     * and the rate prompt.
     */
    private fun open(page: GuidePage) {
        show(page)
        val storage = injection.localStorage
        storage.url = page.path
        val count = storage.countViews + 1
        storage.countViews = count
        ads?.showInterstitialWithCounter(count)
        // With a RATE_APP_VIEWS of 10, for example, the prompt opens at the 10th, 20th and 30th
        // view; the count is kept in storage, so this spacing carries across starts.
        if (count % Constants.RATE_APP_VIEWS == 0) {
            ConfirmDialogFragment.launch(this, getString(R.string.app_name), getString(R.string.message_rate_app), ::onConfirm)
        }
    }

    override fun onConfirm() = injection.openUtils.openMarket(this)
}
