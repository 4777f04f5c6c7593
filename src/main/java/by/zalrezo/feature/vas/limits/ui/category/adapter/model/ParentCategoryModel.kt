/*
 * Epoxy model for one parent category row in limits_category_view; when Epoxy binds it, it hands
 * its category, icon resource and optional click listener to ParentCategoryHolder.
 */
package by.zalrezo.feature.vas.limits.ui.category.adapter.model

import androidx.annotation.DrawableRes
import by.zalrezo.category.model.Category
import by.zalrezo.feature.vas.limits.R
import by.zalrezo.feature.vas.limits.ui.category.adapter.CategoriesEpoxyController
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class ParentCategoryModel : EpoxyModelWithHolder<ParentCategoryHolder>() {

    @EpoxyAttribute lateinit var category: Category.ParentCategory
    @EpoxyAttribute var listener: CategoriesEpoxyController.OnCategoryClickListener? = null
    @EpoxyAttribute lateinit var name: String
    /**
     * Nullable, defaulting to 0, and passed to the holder exactly as set.
     */
    @EpoxyAttribute @DrawableRes var iconResId: Int? = 0

    override fun bind(holder: ParentCategoryHolder) {
        super.bind(holder)
        holder.bind(category, iconResId, listener)
    }

    override fun getDefaultLayout(): Int = R.layout.limits_category_view

}
