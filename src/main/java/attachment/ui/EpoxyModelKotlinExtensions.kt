package attachment.ui

import com.airbnb.epoxy.EpoxyController

/**
 * Configures a new IncomingDocumentModel_, then adds it to this controller.
 */
inline fun EpoxyController.incomingDocumentModel(modelInitializer: IncomingDocumentModelBuilder.() -> Unit) {
    IncomingDocumentModel_().apply {
        modelInitializer()
    }
            .addTo(this)
}

/**
 * Configures a new MyDocumentModel_, then adds it to this controller.
 */
inline fun EpoxyController.myDocumentModel(modelInitializer: MyDocumentModelBuilder.() -> Unit) {
    MyDocumentModel_().apply {
        modelInitializer()
    }
            .addTo(this)
}
