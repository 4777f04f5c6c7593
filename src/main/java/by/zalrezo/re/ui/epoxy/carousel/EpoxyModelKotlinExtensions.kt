/*
 * Creates a SnapCarouselModel, applies the caller's configuration block to it, then adds it to the
 * controller.
 */
package by.zalrezo.re.ui.epoxy.carousel

import com.airbnb.epoxy.EpoxyController

inline fun EpoxyController.snapCarousel(modelInitializer: SnapCarouselModelBuilder.() -> Unit) {
    SnapCarouselModel_().apply {
        modelInitializer()
    }
            .addTo(this)
}
