/*
 * Kotlin DSL helpers for building list screens from Epoxy models. Each helper creates the
 * underscored model class for one view holder and runs the caller's builder lambda on it to set
 * its attributes. It then adds the model to the receiving controller. Because the helpers are
 * inline, the lambda is inlined at the call site.
 */
package by.zalrezo.solranor.ui.adinsertion.adapter.viewholder

import com.airbnb.epoxy.EpoxyController

internal inline fun EpoxyController.selectViewHolder(modelInitializer: SelectViewHolderBuilder.() -> Unit) {
    // Models appear in the order these helpers are called during the controller's build, and each
    // lambda must set an id, which Epoxy requires before a model is added.
    SelectViewHolder_().apply { modelInitializer() }.addTo(this)
}

internal inline fun EpoxyController.suggestionsViewHolder(
    modelInitializer: SuggestionsViewHolderBuilder.() -> Unit
) {
    SuggestionsViewHolder_().apply { modelInitializer() }.addTo(this)
}

internal inline fun EpoxyController.categoryViewHolder(modelInitializer: CategoryViewHolderBuilder.() -> Unit) {
    CategoryViewHolder_().apply { modelInitializer() }.addTo(this)
}

internal inline fun EpoxyController.footerViewHolder(modelInitializer: FooterViewHolderBuilder.() -> Unit) {
    FooterViewHolder_().apply { modelInitializer() }.addTo(this)
}

internal inline fun EpoxyController.textAreaViewHolder(modelInitializer: TextAreaViewHolderBuilder.() -> Unit) {
    TextAreaViewHolder_().apply { modelInitializer() }.addTo(this)
}

internal inline fun EpoxyController.applyButtonViewHolder(
    modelInitializer: ApplyButtonViewHolderBuilder.() -> Unit
) {
    ApplyButtonViewHolder_().apply { modelInitializer() }.addTo(this)
}

internal inline fun EpoxyController.imagesViewHolder(modelInitializer: ImagesViewHolderBuilder.() -> Unit) {
    ImagesViewHolder_().apply { modelInitializer() }.addTo(this)
}

internal inline fun EpoxyController.locationViewHolder(modelInitializer: LocationViewHolderBuilder.() -> Unit) {
    LocationViewHolder_().apply { modelInitializer() }.addTo(this)
}

/**
 * The lambda must set both listener and chips, because both are lateinit and are read in bind.
 */
internal inline fun EpoxyController.chipsViewHolder(modelInitializer: ChipsViewHolderBuilder.() -> Unit) {
    ChipsViewHolder_().apply { modelInitializer() }.addTo(this)
}

internal inline fun EpoxyController.inputViewHolder(modelInitializer: InputViewHolderBuilder.() -> Unit) {
    InputViewHolder_().apply { modelInitializer() }.addTo(this)
}

internal inline fun EpoxyController.addressViewHolder(modelInitializer: AddressViewHolderBuilder.() -> Unit) {
    AddressViewHolder_().apply { modelInitializer() }.addTo(this)
}

internal inline fun EpoxyController.priceViewHolder(modelInitializer: PriceViewHolderBuilder.() -> Unit) {
    PriceViewHolder_().apply { modelInitializer() }.addTo(this)
}

internal inline fun EpoxyController.checkboxViewHolder(modelInitializer: CheckboxViewHolderBuilder.() -> Unit) {
    CheckboxViewHolder_().apply { modelInitializer() }.addTo(this)
}

internal inline fun EpoxyController.titleViewHolder(modelInitializer: TitleViewHolderBuilder.() -> Unit) {
    TitleViewHolder_().apply { modelInitializer() }.addTo(this)
}

internal inline fun EpoxyController.phonesViewHolder(modelInitializer: PhonesViewHolderBuilder.() -> Unit) {
    PhonesViewHolder_().apply { modelInitializer() }.addTo(this)
}

internal inline fun EpoxyController.refusalReasonViewHolder(modelInitializer: RefusalReasonViewHolderBuilder.() -> Unit) {
    RefusalReasonViewHolder_().apply { modelInitializer() }.addTo(this)
}
