/*
 * Lets an EpoxyController build a CategoryViewHolder model in a block and add it.
 */
package by.zalrezo.re.filter.ui.category.adapter.viewholder

import com.airbnb.epoxy.EpoxyController

inline fun EpoxyController.categoryViewHolder(modelInitializer: CategoryViewHolderBuilder.() -> Unit) {
    CategoryViewHolder_().apply { modelInitializer() }.addTo(this)
}
