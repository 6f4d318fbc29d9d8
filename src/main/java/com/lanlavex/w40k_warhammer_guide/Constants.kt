/*
 * Central constants for the app: timing values, the page-view interval for the rate prompt, and
 * the menu table, where each MenuItem pairs a title string resource, an HTML page file name and a
 * drawable icon.
 */
package com.lanlavex.w40k_warhammer_guide

import com.lanlavex.w40k_warhammer_guide.models.MenuItem
import com.norsarix.w40k_warhammer_guide.R

object Constants {

    const val EXIT_DELAY = 2000
    /** The rate prompt opens at each multiple of this many page views. */
    const val RATE_APP_VIEWS = 10
    /**
     * The product 1000 * 3600 * 24 * 3 equals 259,200,000 and is computed in Int, where it fits
     * below Int.MAX_VALUE before toLong widens it; raising the final factor 3 above 24 would
     * overflow before the conversion.
     */
    const val NOTIFICATION_DELAY = (1000 * 3600 * 24 * 3).toLong()

    val MENU_ITEMS = arrayOf(
            MenuItem(R.string.title_empty, "Menu.html", R.drawable.dawnofwar_logo),
            MenuItem(R.string.title_space_marines, "Space_Marines.html", R.drawable.tactical_marine),
            MenuItem(R.string.title_chaos, "Chaos.html", R.drawable.chaos_marine_icon),
            MenuItem(R.string.title_eldar, "Eldar.html", R.drawable.farseer_icon),
            MenuItem(R.string.title_orks, "Orks.html", R.drawable.slugga_boyz_icon),
            MenuItem(R.string.title_imperial_guard, "Imperial_Guard.html", R.drawable.guardsmen_squad_icon),
            MenuItem(R.string.title_tau, "Tau.html", R.drawable.tau_fire_warrior_icon),
            MenuItem(R.string.title_necrons, "Necrons.html", R.drawable.necron_warrior_icon),
            MenuItem(R.string.title_dark_eldar, "Dark_Eldar.html", R.drawable.hg_mandrake_icon),
            MenuItem(R.string.title_sisters_of_battle, "Sisters_of_Battle.html", R.drawable.sisters_battle_sister_icon),
            MenuItem(R.string.title_guide, "Dawn_of_War_Player's_Guide.html", R.drawable.ig_requisition1_icon),
            MenuItem(R.string.title_index, "Category_Dawn_of_War_Player's_Guide.html", R.drawable.ig_requisition2_icon)

    )

}
