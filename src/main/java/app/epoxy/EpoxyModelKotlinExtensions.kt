package app.epoxy

import com.airbnb.epoxy.EpoxyController

/**
 * Configures a new DateViewHolderModel, then adds it to this controller.
 */
inline fun EpoxyController.dateViewHolderModel(modelInitializer: ItemModelBuilder.() -> Unit) {
    DateViewHolderModel().apply {
        modelInitializer()
    }
            .addTo(this)
}

/**
 * Configures a new NewMessageDividerModel_, then adds it to this controller.
 */
inline fun EpoxyController.newMessageDividerModel(modelInitializer: DividerModelBuilder.() -> Unit) {
    NewMessageDividerModel_().apply {
        modelInitializer()
    }
            .addTo(this)
}
