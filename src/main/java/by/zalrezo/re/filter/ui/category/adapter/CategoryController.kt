/*
 * Turns the list passed to setCategories into Epoxy models, with one category row followed by a
 * one-dp divider for each entry. setCategories stores the list and asks for a rebuild. Epoxy then
 * calls buildModels, which reads the stored list and emits the rows and dividers in list order.
 */
package by.zalrezo.re.filter.ui.category.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable

import androidx.core.content.ContextCompat

import by.zalrezo.re.core.utils.Android
import by.zalrezo.re.filter.R
import by.zalrezo.re.filter.ui.category.adapter.viewholder.CategoryViewHolder
import by.zalrezo.re.filter.ui.category.adapter.viewholder.categoryViewHolder
import by.zalrezo.re.filter.ui.category.data.CategoryEntity
import by.zalrezo.re.ui.epoxy.SpaceDivider_

import com.airbnb.epoxy.EpoxyController

class CategoryController(context: Context, private val listener: Listener) : EpoxyController() {

    private var categories: List<CategoryEntity> = emptyList()
    /**
     * This drawable is created once and shared by every divider model.
     */
    private val backgroundDivider = ColorDrawable(ContextCompat.getColor(context, R.color.pale_grey))

    fun setCategories(categories: List<CategoryEntity>) {
        this.categories = categories
        requestModelBuild()
    }

    override fun buildModels() {
        categories.forEach { category ->
            categoryViewHolder {
                id(category.value)
                category(category)
                listener(listener)
            }

            SpaceDivider_().apply {
                // Row and divider ids both come from category.value. The prefix keeps them apart,
                // so a value of 7 gives row id 7 and divider id "divider:7".
                id("divider:${category.value}")
                height(Android.dp(1))
                background(backgroundDivider)
            }.addTo(this)

        }
    }

    interface Listener : CategoryViewHolder.Listener
}
