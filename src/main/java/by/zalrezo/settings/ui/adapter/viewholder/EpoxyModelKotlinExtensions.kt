/*
 * Kotlin DSL helpers for an EpoxyController. Each one builds the generated model subclass, runs
 * the caller's initializer on the model's builder interface, and then adds the model to the
 * controller.
 */
package by.zalrezo.settings.ui.adapter.viewholder

import com.airbnb.epoxy.EpoxyController

/**
 * Epoxy rejects a model added without an id, so the id has to be set inside the initializer.
 */
inline fun EpoxyController.appVersionViewHolder(modelInitializer: AppVersionViewHolderBuilder.() -> Unit) {
    AppVersionViewHolder_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.buttonViewHolder(modelInitializer: ButtonViewHolderBuilder.() -> Unit) {
    ButtonViewHolder_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.languageViewHolder(modelInitializer: LanguageViewHolderBuilder.() -> Unit) {
    LanguageViewHolder_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.dividerViewHolder(modelInitializer: DividerViewHolderBuilder.() -> Unit) {
    DividerViewHolder_().apply { modelInitializer() }.addTo(this)
}
