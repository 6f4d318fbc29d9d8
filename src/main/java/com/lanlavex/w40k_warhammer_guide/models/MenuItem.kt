/*
 * Describes a menu entry by title, image and bundled asset file.
 */
package com.lanlavex.w40k_warhammer_guide.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class MenuItem(
    @param:StringRes val titleResource: Int,
    private val url: String,
    @param:DrawableRes val imageResource: Int
) {
    val path: String
        get() = "file:///android_asset/$url"
}
