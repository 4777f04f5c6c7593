/*
 * Epoxy row for the selected category: its name, a result count, a tinted icon and a horizontal
 * list of chips. On bind the holder fills the texts. It greys out the row and drops its click
 * handler when the count is zero. It then sets up the nested chips list once and feeds it the
 * item's chips. The same listener receives row taps and, through SearchChipsController, chip
 * events.
 */
package app.filter.items

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.epoxy.base.EditTextEpoxyHolder
import androidx.core.content.ContextCompat as ContextResources
import by.zalrezo.core.android.ktx.setDrawableTint
import by.zalrezo.filter.R
import by.zalrezo.filter.data.SearchForm.SearchFormItem.ChipsItem
import by.zalrezo.filter.ui.widget.chips.adapter.SearchChipsController
import by.zalrezo.re.ui.R.color
import by.zalrezo.resources.R.string
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class SelectedCategoryModel : EpoxyModelWithHolder<SelectedCategoryModel.SelectedCategoryHolder>() {

    @EpoxyAttribute
    @set:JvmSynthetic // the generated model declares the chained Java setter
    lateinit var item: ChipsItem

    @EpoxyAttribute
    @set:JvmSynthetic // the generated model declares the chained Java setter
    lateinit var listener: SelectedCategoryListener

    @LayoutRes
    override fun getDefaultLayout(): Int =
        R.layout.filter_item_suggest_in_selected_category

    override fun bind(holder: SelectedCategoryHolder) {
        super.bind(holder)

        with(holder) {
            bindData(item, listener)
        }
    }

    /**
     * Extending the chip listener lets one object serve both the row and the nested chips
     * controller.
     */
    interface SelectedCategoryListener : SearchChipsController.SearchChipListener {
        fun onSuggestSelected(suggest: ChipsItem)
    }

    class SelectedCategoryHolder : EditTextEpoxyHolder() {

        private val category by bindViewById<TextView>(R.id.category)
        private val count by bindViewById<TextView>(R.id.count)
        private val icon by bindViewById<ImageView>(R.id.icon)
        val rvChips by bindViewById<RecyclerView>(R.id.rv_chips)

        /**
         * This is created in setupChips. Reading it before the first bindData throws, because it
         * is lateinit.
         */
        lateinit var chipsController: SearchChipsController

        // The chips list is set up once per holder and reused on rebinds
        private var chipsReady = false

        fun bindData(
            suggest: ChipsItem,
            listener: SelectedCategoryListener
        ) {

            with(category) {
                text = suggest.text
            }

            with(count) {
                // minValue is what is shown as the count. For example, minValue 12 is formatted
                // into filter_suggest_count as 12.
                text = this@SelectedCategoryHolder.context.getString(string.filter_suggest_count, suggest.minValue)
            }

            with(icon) {
                // maxValue is used as a color resource id for the icon tint.
                setDrawableTint(ContextResources.getColor(context, suggest.maxValue))
            }

            // An empty category is shown greyed out and is not clickable
            if (suggest.minValue == 0) {
                // Clearing is needed because a recycled holder may still carry the handler of an
                // earlier non-empty row.
                itemView.setOnClickListener(null)
                category.setTextColor(ContextResources.getColor(icon.context, color.secondary_text))
                count.setTextColor(ContextResources.getColor(icon.context, color.secondary_text))
            } else {
                itemView.setOnClickListener { listener.onSuggestSelected(suggest) }
                category.setTextColor(ContextResources.getColor(icon.context, color.primary_text))
                // The count keeps the secondary color in both branches, and only the category text
                // switches. For example, minValue 0 gives secondary and 5 gives primary.
                count.setTextColor(ContextResources.getColor(icon.context, color.secondary_text))
            }

            // This must run before the next line, since chipsController is lateinit until the
            // first setup.
            setupChips(listener)
            chipsController.items = suggest.chips
        }

        fun setupChips(listener: SelectedCategoryListener) {
            // Because of this early return, the controller keeps the listener from the first bind.
            // Listeners passed on later binds reach only the row click.
            if (chipsReady) return

            chipsController = SearchChipsController(listener)

            rvChips.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            rvChips.adapter = chipsController.adapter

            chipsReady = true
        }
    }
}
