package app.footer

import com.airbnb.epoxy.EpoxyController

/**
 * Configures a new progress footer model, then adds it to this controller.
 */
inline fun EpoxyController.footerProgressViewHolder(modelInitializer: FooterProgressViewHolder.() -> Unit) {
    FooterProgressViewHolder().apply {
        modelInitializer()
    }
            .addTo(this)
}
