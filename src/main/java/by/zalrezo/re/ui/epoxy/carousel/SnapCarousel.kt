package by.zalrezo.re.ui.epoxy.carousel

import android.content.Context
import com.airbnb.epoxy.Carousel
import snaphelper.CarouselSnapHelperFactory

/**
 * Carousel whose snapping comes from CarouselSnapHelperFactory instead of Epoxy's default snap
 * helper.
 */
class SnapCarousel(context: Context) : Carousel(context) {
    override fun getSnapHelperFactory() = CarouselSnapHelperFactory
}
