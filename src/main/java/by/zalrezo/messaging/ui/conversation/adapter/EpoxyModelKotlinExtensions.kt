package by.zalrezo.messaging.ui.conversation.adapter

import com.airbnb.epoxy.EpoxyController

/**
 * Configures a new InfoAreaViewHolderModel, then adds it to this controller.
 */
inline fun EpoxyController.infoAreaViewHolderModel(modelInitializer: InfoAreaModelBuilder.() -> Unit) {
    InfoAreaViewHolderModel().apply {
        modelInitializer()
    }
            .addTo(this)
}
