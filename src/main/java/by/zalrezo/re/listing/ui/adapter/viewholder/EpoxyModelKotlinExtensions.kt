/*
 * Gives EpoxyController a Kotlin builder syntax, with one function for each of seven generated
 * models. Each function creates the model, runs the caller's lambda on it to set its properties,
 * then adds it to the controller.
 */
package by.zalrezo.re.listing.ui.adapter.viewholder

fun com.airbnb.epoxy.EpoxyController.filterChipViewHolder(modelInitializer: FilterChipViewHolderBuilder.() -> Unit) {
  // The lambda runs inside apply before addTo, so the model is fully set up by the time it joins
  // the controller.
  FilterChipViewHolder_().apply { modelInitializer() }.addTo(this)
}

fun com.airbnb.epoxy.EpoxyController.footerErrorViewHolder(modelInitializer: FooterErrorViewHolderBuilder.() -> Unit) {
  FooterErrorViewHolder_().apply { modelInitializer() }.addTo(this)
}

fun com.airbnb.epoxy.EpoxyController.listingBanner(modelInitializer: ListingBannerModelBuilder.() -> Unit) {
  ListingBannerModel_().apply { modelInitializer() }.addTo(this)
}

fun com.airbnb.epoxy.EpoxyController.nativeBannerView(modelInitializer: NativeBannerViewModelBuilder.() -> Unit) {
  NativeBannerViewModel_().apply { modelInitializer() }.addTo(this)
}

fun com.airbnb.epoxy.EpoxyController.nativeDirectBanner(modelInitializer: NativeDirectBannerModelBuilder.() -> Unit) {
  NativeDirectBannerModel_().apply { modelInitializer() }.addTo(this)
}

fun com.airbnb.epoxy.EpoxyController.storiesViewHolder(modelInitializer: StoriesViewHolderBuilder.() -> Unit) {
  // storiesViewHolder and storyViewHolder create different generated models, so they can't be used
  // in place of each other.
  StoriesViewHolder_().apply { modelInitializer() }.addTo(this)
}

fun com.airbnb.epoxy.EpoxyController.storyViewHolder(modelInitializer: StoryViewHolderBuilder.() -> Unit) {
  StoryViewHolder_().apply { modelInitializer() }.addTo(this)
}
