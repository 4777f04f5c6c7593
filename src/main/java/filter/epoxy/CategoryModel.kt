/*
 * Shows a FilterItem.Category in an Epoxy list as a FilterSelectView row with its name, its value
 * and a categories icon, and passes user actions to a CategoryListener. A tap does not pass the
 * item itself: it passes the item's parameterValue to onCategorySelected, which takes a
 * ParameterValue.SingleValue. Clearing the view passes that same parameterValue to
 * onValueSelected.
 */
package filter.epoxy

import android.view.View
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.filter.R
import by.zalrezo.filter.ui.data.FilterItem
import by.zalrezo.filter.ui.view.FilterSelectView
import by.zalrezo.taxonomy.ParameterValue
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class CategoryModel : EpoxyModelWithHolder<CategoryModel.CategoryHolder>() {

    @EpoxyAttribute
    lateinit var filterItem: FilterItem.Category

    @EpoxyAttribute
    lateinit var listener: CategoryListener

    override fun bind(holder: CategoryHolder) {
        super.bind(holder)
        // bindItem sets the text, icon and both listeners again on every bind, so a reused holder
        // only ever reports the item it currently shows.
        holder.bindItem(filterItem, listener)
    }

    override fun getDefaultLayout(): Int = R.layout.filter_view_filter_category

    class CategoryHolder : EditTextEpoxyHolder() {
        private val selectView: FilterSelectView by lazy { this.findSelectView() }

        fun bindItem(filterItem: FilterItem.Category, listener: CategoryListener) {
            selectView.title = filterItem.name
            selectView.setText(filterItem.value)
            selectView.setLeftIcon(R.drawable.filter_ic_categories)
            selectView.setOnClickListener { notifyCategoryClick(listener, filterItem, it) }
            selectView.setOnClearListener(CategoryClearListener(listener, filterItem))
        }

        private class CategoryClearListener(
                private val listener: CategoryListener,
                private val filterItem: FilterItem.Category
        ) : FilterSelectView.OnClearListener {
            override fun onClear() {
                listener.onValueSelected(filterItem.parameterValue)
            }
        }

        companion object {
            private fun notifyCategoryClick(listener: CategoryListener, filterItem: FilterItem.Category, view: View) {
                // Only the item's parameterValue leaves this call; the listener gets neither the
                // name nor the displayed value.
                listener.onCategorySelected(filterItem.parameterValue)
            }

            /**
             * The root of the layout must itself be a FilterSelectView. Otherwise this cast throws
             * ClassCastException on the first bind, which is the first time the lazy selectView is
             * read.
             */
            private fun CategoryHolder.findSelectView() = this.itemView as FilterSelectView
        }
    }

    interface CategoryListener {
        fun onValueSelected(parameterValue: ParameterValue)
        fun onCategorySelected(parameterValue: ParameterValue.SingleValue)
    }
}
