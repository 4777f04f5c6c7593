/*
 * Kotlin DSL helpers for Epoxy controllers: each builds the matching underscore model, applies the
 * caller's builder block to it, then adds the model to the controller.
 */
package by.zalrezo.feature.vas.limits.ui.category.adapter.model

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.categoryChooser(modelInitializer: CategoryChooserModelBuilder.() -> Unit) {
  CategoryChooserModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.childCategory(modelInitializer: ChildCategoryModelBuilder.() -> Unit) {
  ChildCategoryModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.parentCategory(modelInitializer: ParentCategoryModelBuilder.() -> Unit) {
  ParentCategoryModel_().apply(modelInitializer).addTo(this)
}
