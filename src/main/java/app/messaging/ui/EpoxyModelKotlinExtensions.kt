package app.messaging.ui

import com.airbnb.epoxy.EpoxyController

/**
 * Configures a new SendMessageErrorModel, then adds it to this controller.
 */
inline fun EpoxyController.sendMessageErrorModel(modelInitializer: SendMessageErrorModelBuilder.() -> Unit) {
    SendMessageErrorModel().apply {
        modelInitializer()
    }
            .addTo(this)
}

/**
 * Configures a new SendMessageRejectedErrorModel, then adds it to this controller.
 */
inline fun EpoxyController.sendMessageRejectedErrorModel(modelInitializer: SendMessageRejectedErrorModelBuilder.() -> Unit) {
    SendMessageRejectedErrorModel().apply {
        modelInitializer()
    }
            .addTo(this)
}

/**
 * Configures a new SystemMessageModel, then adds it to this controller.
 */
inline fun EpoxyController.systemMessageModel(modelInitializer: SystemMessageModelBuilder.() -> Unit) {
    SystemMessageModel().apply {
        modelInitializer()
    }
            .addTo(this)
}
