/*
 * Helpers that let an EpoxyController declare the image models inline. Each one creates the
 * matching model, runs the caller's initializer block on it, and then adds the model to this
 * controller.
 */
package by.zalrezo.solranor.ui.adinsertion.adapter.viewholder.images

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.imageAddViewHolder(modelInitializer: ImageAddViewHolderBuilder.() -> Unit) {
    ImageAddViewHolder_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.imageViewHolder(modelInitializer: ImageViewHolderBuilder.() -> Unit) {
    ImageViewHolder_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.imagePlaceholderViewholder(modelInitializer: ImagePlaceholderViewholderBuilder.() -> Unit) {
    ImagePlaceholderViewholder_().apply(modelInitializer).addTo(this)
}
