/*
 * Turns a list of SliderData into one Epoxy carousel. Assigning items stores the list and asks
 * Epoxy to rebuild, which runs buildModels. buildModels wraps each item in a per-item model and
 * adds a single carousel that holds them. isVertical is fixed at construction and picks both the
 * per-item model class and the padding set; the carousel model is built the same way in both
 * modes.
 */
package by.zalrezo.re.banner.adapter

import by.zalrezo.core.android.utils.Android
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyController
import app.banner.data.SliderData
import app.banner.epoxy.SliderVerticalViewHolder
import app.banner.epoxy.SliderViewHolder

class SliderController(
    private val isVertical: Boolean,
) : EpoxyController() {

    /**
     * Used when isVertical is false: the right inset is wider than the left, and there is no gap
     * between items.
     */
    private val paddingCarousel = Carousel.Padding(
        /* left = */
        Android.dpToPxInt(13),
        /* top = */
        Android.dpToPxInt(8),
        /* right = */
        Android.dpToPxInt(30),
        /* bottom = */
        Android.dpToPxInt(8),
        /* itemSpacing = */
        0
    )

    /**
     * Used when isVertical is true: equal insets on all sides, plus a gap between items.
     */
    private val paddingCarouselVertical = Carousel.Padding(
        /* left = */
        Android.dpToPxInt(8),
        /* top = */
        Android.dpToPxInt(8),
        /* right = */
        Android.dpToPxInt(8),
        /* bottom = */
        Android.dpToPxInt(8),
        /* itemSpacing = */
        Android.dpToPxInt(6)
    )

    var items: List<SliderData> = emptyList()
        set(newItems) {
            // Only assigning a new list runs this setter and triggers a rebuild; changing the
            // contents of a list that is already assigned does not.
            field = newItems
            requestModelBuild()
        }

    override fun buildModels() {
        // Ids come from data.hashCode(), so two equal SliderData entries get the same id.
        val slider = items.map { data ->
            if (isVertical) {
                SliderVerticalViewHolder()
                    // It's important to specify ids for models in lists!
                    .id(data.hashCode())
                    .data(data)
            } else {
                SliderViewHolder()
                    // It's important to specify ids for models in lists!
                    .id(data.hashCode())
                    .data(data)
            }
        }

        // The fixed id keeps one carousel model across rebuilds. A value of 1.15 views on screen
        // shows one full item and part of the next. An empty items list still adds the carousel,
        // with no children.
        CarouselModel_()
            .id("carousel")
            .models(slider)
            .hasFixedSize(true)
            .numViewsToShowOnScreen(1.15f)
            .apply {
                if (this@SliderController.isVertical) {
                    padding(this@SliderController.paddingCarouselVertical)
                } else {
                    padding(this@SliderController.paddingCarousel)
                }
            }
            .also(::add)
    }
}
