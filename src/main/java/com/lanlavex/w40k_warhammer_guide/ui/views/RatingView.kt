package com.lanlavex.w40k_warhammer_guide.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar
import com.yandex.mobile.ads.nativeads.Rating

/**
 * The native ad's rating asset: the ads SDK binds only a view that implements its Rating.
 */
class RatingView(context: Context, attrs: AttributeSet?) : AppCompatRatingBar(context, attrs), Rating {

    override fun setRating(rating: Float?) {
        setRating(rating ?: 0f)
    }
}
