/*
 * Builder helpers for EpoxyController: each one creates a model for one row type, applies the
 * given configuration block to it, then adds it to the controller.
 */
package by.zalrezo.deactivation.ui.reasons.adapter.viewholder

import com.airbnb.epoxy.EpoxyController

inline fun EpoxyController.reasonViewHolder(modelInitializer: ReasonViewHolderBuilder.() -> Unit) {
    ReasonViewHolder_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.subjectTitleViewHolder(modelInitializer: SubjectTitleViewHolderBuilder.() -> Unit) {
    SubjectTitleViewHolder_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.titleViewHolder(modelInitializer: TitleViewHolderBuilder.() -> Unit) {
    TitleViewHolder_().apply(modelInitializer).addTo(this)
}
