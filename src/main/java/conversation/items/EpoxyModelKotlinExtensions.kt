package conversation.items

import com.airbnb.epoxy.EpoxyController

/**
 * Configures a new IncomingTextModel, then adds it to this controller.
 */
inline fun EpoxyController.incomingTextModel(modelInitializer: IncomingTextModelBuilder.() -> Unit) {
    IncomingTextModel().apply {
        modelInitializer()
    }
            .addTo(this)
}

/**
 * Configures a new MyTextModel, then adds it to this controller.
 */
inline fun EpoxyController.myTextModel(modelInitializer: MyTextModelBuilder.() -> Unit) {
    MyTextModel().apply {
        modelInitializer()
    }
            .addTo(this)
}
