/*
 * Epoxy model that shows one category as a select row with its label, its current value and a
 * chevron icon. Tapping the row or clearing it reports the same category item back through the
 * listener. The model's category and listener are lateinit and must be set before bind, which
 * passes both to the holder. The holder rebuilds the row state and both callbacks on every bind.
 */
package app.models2

import pellemex.PelleMexItem
import android.view.View
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.solranor.R
import by.zalrezo.compose.ui.R.drawable as DrawableRes
import by.zalrezo.re.ui.widget.select.SelectView
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class CategoryModel : EpoxyModelWithHolder<CategoryModel.CategoryHolder>() {
    lateinit var category: PelleMexItem.Category
    lateinit var listener: CategoryListener

    override fun getDefaultLayout(): Int {
        return R.layout.solranor_view_category
    }

    override fun bind(holder: CategoryHolder) {
        super.bind(holder)
        holder.bindCategory(category, listener)
    }

    interface CategoryListener {
        fun onCategoryClicked(selectItem: PelleMexItem.Category)

        fun onCategoryCleared(selectItem: PelleMexItem.Category)
    }

    class CategoryHolder : EditTextEpoxyHolder() {
        private val select by bindViewById<SelectView>(R.id.selectCategory)

        fun bindCategory(category: PelleMexItem.Category, listener: CategoryListener) {
            // Text, title, icon and enabled state are all reapplied on each bind, so a recycled
            // view shows none of the previous item's state.
            select.run {
                setText(category.value)
                setTitle(category.label)
                setRightIcon(DrawableRes.basic_ic_chevron_bold_right)
                // A disabled row comes straight from the item's isEnabled flag.
                isEnabled = category.isEnabled
            }
            // The lambda captures the category passed to this bind, so a click reports the item
            // currently bound rather than an older one.
            select.setOnClickListener { onCategoryClick(listener, category, it) }
            // A new clear listener is made on each bind, so clears also report the currently bound
            // category.
            select.setOnClearListener(CategoryClearListener(listener, category))
        }

        companion object {
            private fun onCategoryClick(
                listener: CategoryListener,
                category: PelleMexItem.Category,
                it: View
            ) {
                listener.onCategoryClicked(category)
            }
        }

        /**
         * Adapts SelectView's no-argument clear callback to the listener by supplying the category
         * captured at construction.
         */
        private class CategoryClearListener(
            private val listener: CategoryListener,
            private val category: PelleMexItem.Category
        ) : SelectView.OnClearListener {
            override fun onClear() {
                listener.onCategoryCleared(category)
            }
        }
    }
}
