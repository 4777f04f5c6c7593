/*
 * Kotlin builder helpers for an EpoxyController. Each one creates the matching model, runs the
 * caller's block on it to set attributes, and adds it to this controller. They belong inside the
 * controller's model-building pass.
 */
package by.zalrezo.re.ui.adapter.viewholder

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.checkBoxViewHolder(modelInitializer: CheckBoxViewHolderBuilder.() -> Unit) =
    CheckBoxViewHolder_().apply(modelInitializer).addTo(this)

fun EpoxyController.phoneNumber(modelInitializer: PhoneNumberModelBuilder.() -> Unit) =
    PhoneNumberModel_().apply(modelInitializer).addTo(this)

fun EpoxyController.pickerValueViewHolder(modelInitializer: PickerValueViewHolderBuilder.() -> Unit) =
    PickerValueViewHolder_().apply(modelInitializer).addTo(this)

fun EpoxyController.radioButtonViewHolder(modelInitializer: RadioButtonViewHolderBuilder.() -> Unit) =
    RadioButtonViewHolder_().apply(modelInitializer).addTo(this)

fun EpoxyController.searchViewHolder(modelInitializer: SearchViewHolderBuilder.() -> Unit) =
    SearchViewHolder_().apply(modelInitializer).addTo(this)
