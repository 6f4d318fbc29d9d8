/*
 * Base class for screens that gives each subclass the app's injection container, logger and ads
 * object. It also sets up the toolbar and navigation drawer and runs coroutines. Subclasses call
 * initToolbar once their layout is set, because it looks views up by id. Background work runs on
 * GlobalScope with the IO dispatcher, while UI work goes to a main-thread scope tied to this
 * activity. Back presses close an open drawer before leaving the screen.
 */
package com.lanlavex.w40k_warhammer_guide.ui.screens.base

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.lanlavex.w40k_warhammer_guide.MainApplication
import com.lanlavex.w40k_warhammer_guide.injection.AppInjection
import com.lanlavex.w40k_warhammer_guide.models.ads.Ads
import com.lanlavex.w40k_warhammer_guide.utils.Logger
import com.norsarix.w40k_warhammer_guide.R
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

open class BaseActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    val injection: AppInjection = MainApplication.injection
    protected val logger: Logger = injection.logger
    private var toolbar: Toolbar? = null
    var ads: Ads? = null

    private var imgNavAvatar: ImageView? = null
    private var txtNavEmail: TextView? = null
    private var txtNavName: TextView? = null
    private var cardNavAvatar: View? = null

    protected var drawer: DrawerLayout? = null

    private var oneBgJob: Job? = null
    private val uiJob: CompletableJob = Job()
    /**
     * uiJob is the parent of every block launched here, so cancelling this scope drops any
     * runMainJob block that has not run yet.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + uiJob)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ads = Ads.create(this, logger)
    }

    /**
     * With a back button, the drawer toggle is built before the toolbar field is set, so it does
     * not use the toolbar, and the drawer is locked closed. Otherwise the toolbar is looked up
     * first, so the toggle can attach to it.
     */
    protected fun initToolbar(withBackButton: Boolean) {
        if (withBackButton) {
            initNavigationDrawer(false)
            initToolbar()
            drawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        } else {
            initToolbar()
            initNavigationDrawer(true)
        }
    }

    protected fun initToolbar() {
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    protected fun runBackgroundJob(job: suspend () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) { job() }
    }

    /**
     * Starting a new job cancels the previous one, so only the latest call's work continues, once
     * the old block reaches a point where it checks for cancellation.
     */
    fun runOneBackgroundJob(job: suspend CoroutineScope.() -> Unit) {
        oneBgJob?.cancel()
        oneBgJob = GlobalScope.launch(Dispatchers.IO) {
            job()
        }
    }

    /**
     * The block is queued on the main thread even when called from it, and is skipped if onDestroy
     * has already cancelled uiScope.
     */
    protected fun runMainJob(job: () -> Unit) {
        uiScope.launch(Dispatchers.Main) { job() }
    }

    override fun onDestroy() {
        // jobs started by runBackgroundJob in GlobalScope keep running
        oneBgJob?.cancel()
        uiScope.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        drawer?.let {
            if (it.isDrawerOpen(GravityCompat.START)) {
                it.closeDrawer(GravityCompat.START)
                return
            }
        }

        super.onBackPressed()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
        }

        drawer?.closeDrawer(GravityCompat.START)
        return true
    }

    private fun initNavigationDrawer(withToolbar: Boolean) {
        drawer = findViewById(R.id.drawer_layout)
        // The toolbar form puts the toggle's icon on the toolbar; the other form binds to the
        // activity's action bar.
        val toggle =
            if (withToolbar)
                ActionBarDrawerToggle(
                    this,
                    drawer,
                    toolbar,
                    R.string.action_open,
                    R.string.action_close
                )
            else
                ActionBarDrawerToggle(this, drawer, R.string.action_open, R.string.action_close)

        drawer?.addDrawerListener(toggle)
        toggle.syncState()

        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        navigationView?.setNavigationItemSelectedListener(this)
        // A null tint list keeps the menu icons in their own colours instead of tinting them.
        navigationView?.itemIconTintList = null
    }

    protected fun showToast(message: String) {
        // Going through runMainJob means this can be called from the IO background jobs, because
        // the toast is still shown on the main thread.
        runMainJob { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
    }
}
