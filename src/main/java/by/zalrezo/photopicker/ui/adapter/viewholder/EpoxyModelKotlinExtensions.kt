/*
 * Kotlin DSL helpers that create a generated Epoxy model, let the caller set it up through its
 * builder interface and then add it to the controller.
 */
package by.zalrezo.photopicker.ui.adapter.viewholder

import com.airbnb.epoxy.EpoxyController

inline fun EpoxyController.cameraPlaceholder(modelInitializer: CameraPlaceholderBuilder.() -> Unit) {
    val model = CameraPlaceholder_()
    modelInitializer.invoke(model)
    model.addTo(this)
}

inline fun EpoxyController.photoViewHolder(modelInitializer: PhotoViewHolderBuilder.() -> Unit) {
    val model = PhotoViewHolder_()
    modelInitializer.invoke(model)
    model.addTo(this)
}
