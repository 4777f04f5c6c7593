/*
 * Kotlin helpers that let an EpoxyController declare the three cancellation-reason models inline;
 * each one creates the underscore model class, runs the caller's setters on it, then adds it to
 * the controller.
 */
package by.zalrezo.feature.delivery.orders.actions.ui.adapter.model

import com.airbnb.epoxy.EpoxyController

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
internal inline fun EpoxyController.cancellationReason(modelInitializer: CancellationReasonModelBuilder.() -> Unit) {
    CancellationReasonModel_().apply {
        // The setters run before addTo, so the model, including its id, is complete when the
        // controller receives it.
        modelInitializer()
        addTo(this@cancellationReason)
    }
}

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
internal inline fun EpoxyController.cancellationReasonTextInput(modelInitializer: CancellationReasonTextInputModelBuilder.() -> Unit) {
    CancellationReasonTextInputModel_().apply {
        modelInitializer()
        addTo(this@cancellationReasonTextInput)
    }
}

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
internal inline fun EpoxyController.cancellationReasonHeader(modelInitializer: CancellationReasonHeaderModelBuilder.() -> Unit) {
    CancellationReasonHeaderModel_().apply {
        modelInitializer()
        addTo(this@cancellationReasonHeader)
    }
}
