/*
 * Builder helpers for the two footer models. Each one creates the generated model, runs the
 * caller's block to set its attributes, then adds the model to the controller.
 */
package by.zalrezo.re.ui.epoxy.model

import com.airbnb.epoxy.EpoxyController

inline fun EpoxyController.footerErrorViewHolder(modelInitializer: FooterErrorViewHolderBuilder.() -> Unit) {
    FooterErrorViewHolder_().apply {
        modelInitializer()
    }
            .addTo(this)
}

inline fun EpoxyController.footerProgressViewHolder(modelInitializer: FooterProgressViewHolderBuilder.() -> Unit) {
    FooterProgressViewHolder_().apply {
        modelInitializer()
    }
            .addTo(this)
}
