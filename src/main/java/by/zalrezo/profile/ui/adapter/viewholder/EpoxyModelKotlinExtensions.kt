/*
 * Lets an EpoxyController declare its profile form rows in a builder style. Each function creates
 * a new model of the matching underscore-suffixed class and runs the caller's lambda on it, with
 * the model as receiver, to set its attributes. It then adds that model to the receiving
 * controller. Rows appear in the order these functions are called, so a controller's build pass
 * lays out the form by the order of its calls.
 */
package by.zalrezo.profile.ui.adapter.viewholder

import com.airbnb.epoxy.EpoxyController

/**
 * Being inline, the lambda body is copied into the call site and no function object is created per
 * row. The same three steps repeat for every function in this file.
 */
inline fun EpoxyController.addPhoneViewHolder(modelInitializer: AddPhoneViewHolderBuilder.() -> Unit) {
  // apply returns the configured model itself, so the instance the lambda filled in is the one
  // addTo hands to the controller.
  AddPhoneViewHolder_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.avatarViewHolder(modelInitializer: AvatarViewHolderBuilder.() -> Unit) {
  AvatarViewHolder_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.buttonViewHolder(modelInitializer: ButtonViewHolderBuilder.() -> Unit) {
  ButtonViewHolder_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.dateViewHolder(modelInitializer: DateViewHolderBuilder.() -> Unit) {
  DateViewHolder_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.exitButtonViewHolder(modelInitializer: ExitButtonViewHolderBuilder.() -> Unit) {
  ExitButtonViewHolder_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.hidePhoneViewHolder(modelInitializer: HidePhoneViewHolderBuilder.() -> Unit) {
  HidePhoneViewHolder_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.inputViewHolder(modelInitializer: InputViewHolderBuilder.() -> Unit) {
  InputViewHolder_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.lockedInputViewHolder(modelInitializer: LockedInputViewHolderBuilder.() -> Unit) {
  LockedInputViewHolder_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.phoneViewHolder(modelInitializer: PhoneViewHolderBuilder.() -> Unit) {
  PhoneViewHolder_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.selectViewHolder(modelInitializer: SelectViewHolderBuilder.() -> Unit) {
  SelectViewHolder_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.spinnerViewHolder(modelInitializer: SpinnerViewHolderBuilder.() -> Unit) {
  SpinnerViewHolder_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.titleViewHolder(modelInitializer: TitleViewHolderBuilder.() -> Unit) {
  TitleViewHolder_().apply(modelInitializer).addTo(this)
}

inline fun EpoxyController.verifyViewHolder(modelInitializer: VerifyViewHolderBuilder.() -> Unit) {
  VerifyViewHolder_().apply(modelInitializer).addTo(this)
}
