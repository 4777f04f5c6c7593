package app.messaging.ui2

import com.airbnb.epoxy.EpoxyController

/**
 * Configures a new IncomingImagesModel2, then adds it to this controller.
 */
inline fun EpoxyController.incomingImagesModel2(modelInitializer: IncomingImagesModelBuilder.() -> Unit) {
    IncomingImagesModel2().apply {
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
