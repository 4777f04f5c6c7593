/*
 * Creates a SpaceDivider model, applies the caller's configuration block to it, then adds it to
 * the controller.
 */
package by.zalrezo.re.ui.epoxy

import com.airbnb.epoxy.EpoxyController

inline fun EpoxyController.spaceDivider(modelInitializer: SpaceDividerBuilder.() -> Unit) {
    SpaceDivider_().apply {
        modelInitializer()
    }
            .addTo(this)
}
