/*
 * Adds builder functions to EpoxyController. Each one creates a model, runs the caller's block on
 * it with the builder interface as receiver, and only then adds it to the controller. Being
 * inline, each block is expanded at its call site.
 */
package models

import app.epoxy.models2.DateViewModel
import app.epoxy.models2.DateViewModelBuilder
import app.epoxy.models2.InputViewModel
import app.epoxy.models2.InputViewModelBuilder
import app.epoxy.models2.TextViewModel
import app.epoxy.models2.TextViewModelBuilder
import com.airbnb.epoxy.EpoxyController

/**
 * Each builder below configures a new settings form model, then adds it to this controller.
 */
inline fun EpoxyController.inputItem(modelInitializer: InputViewModelBuilder.() -> Unit) {
    // apply runs the block before addTo, so every property is set before the controller holds the
    // model.
    InputViewModel().apply {
        modelInitializer()
    }
            .addTo(this)
}

inline fun EpoxyController.dateItem(modelInitializer: DateViewModelBuilder.() -> Unit) {
    DateViewModel().apply {
        modelInitializer()
    }
            .addTo(this)
}

inline fun EpoxyController.textView(modelInitializer: TextViewModelBuilder.() -> Unit) {
    TextViewModel().apply {
        modelInitializer()
    }
            .addTo(this)
}
