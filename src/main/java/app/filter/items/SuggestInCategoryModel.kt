/*
 * Epoxy row for a category other than the selected one, showing its name and match count. On bind
 * the model hands the item and listener to the holder. The holder formats the count and makes the
 * whole row report the item through onSuggestClicked.
 */
package app.filter.items

import android.widget.TextView
import androidx.annotation.LayoutRes
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.filter.R
import by.zalrezo.filter.data.SearchForm.SearchFormItem.OtherCategory as OtherCategoryItem
import by.zalrezo.resources.R.string
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class SuggestInCategoryModel : EpoxyModelWithHolder<SuggestInCategoryModel.SuggestInCategoryHolder>() {

    @EpoxyAttribute
    @set:JvmSynthetic // the generated model declares the chained Java setter
    lateinit var item: OtherCategoryItem

    @EpoxyAttribute
    @set:JvmSynthetic // the generated model declares the chained Java setter
    lateinit var listener: SuggestListener

    @LayoutRes
    override fun getDefaultLayout(): Int =
        R.layout.filter_item_suggest_in_category_text

    override fun bind(holder: SuggestInCategoryHolder) {
        super.bind(holder)

        with(holder) {
            bindData(item, listener)
        }
    }

    interface SuggestListener {
        fun onSuggestClicked(suggest: OtherCategoryItem)
    }

    class SuggestInCategoryHolder : EditTextEpoxyHolder() {

        val category by bindViewById<TextView>(R.id.category)
        val count by bindViewById<TextView>(R.id.count)

        fun bindData(
            suggest: OtherCategoryItem,
            listener: SuggestListener
        ) {

            category.text = suggest.category
            // The count uses the same filter_suggest_count format as the selected-category row.
            // For example, count 3 is formatted as 3.
            count.text = context.getString(string.filter_suggest_count, suggest.count)
            // There is no zero-count branch here, so a row with count 0 stays clickable. The
            // handler is reset on each bind.
            itemView.setOnClickListener { listener.onSuggestClicked(suggest) }
        }
    }
}
