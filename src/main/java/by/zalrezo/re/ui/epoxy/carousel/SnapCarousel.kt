package by.zalrezo.re.ui.epoxy.carousel

import android.content.Context
import com.airbnb.epoxy.Carousel

/**
 * Carousel whose snapping comes from PagerSnapFactory (one item at a time) instead of Epoxy's default snap
 * helper.
 */
class SnapCarousel(context: Context) : Carousel(context) {
    override fun getSnapHelperFactory() = PagerSnapFactory
}
