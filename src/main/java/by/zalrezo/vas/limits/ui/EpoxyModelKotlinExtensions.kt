/*
 * Kotlin DSL helpers for an Epoxy controller: each creates a model, applies the caller's builder
 * block to it, then adds it.
 */
package by.zalrezo.vas.limits.ui

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.limitPackageView(modelInitializer: LimitPackageViewModelBuilder.() -> Unit) {
    LimitPackageViewModel().apply { modelInitializer(this) }.addTo(this)
}

fun EpoxyController.limitsView(modelInitializer: LimitsViewModelBuilder.() -> Unit) {
    LimitsViewModel_().apply { modelInitializer(this) }.addTo(this)
}
