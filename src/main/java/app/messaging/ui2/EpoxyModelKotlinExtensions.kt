package app.messaging.ui2

import com.airbnb.epoxy.EpoxyController

/**
 * Configures a new IncomingImagesModel_, then adds it to this controller.
 */
inline fun EpoxyController.incomingImagesModel(modelInitializer: IncomingImagesModelBuilder.() -> Unit) {
    IncomingImagesModel_().apply {
        modelInitializer()
    }
            .addTo(this)
}

/**
 * Configures a new MyImagesModel, then adds it to this controller.
 */
inline fun EpoxyController.myImagesModel(modelInitializer: MyImagesModelBuilder.() -> Unit) {
    MyImagesModel().apply {
        modelInitializer()
    }
            .addTo(this)
}
