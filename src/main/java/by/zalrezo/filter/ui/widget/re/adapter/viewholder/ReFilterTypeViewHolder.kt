/*
 * Epoxy model that shows a type filter item as a single-selection chip group, with one chip for
 * each ChipOption value. ViewHolder.bind first detaches every listener. It rebuilds the chips only
 * when needed, then sets each chip's checked state, tag and text by index. It attaches the group
 * listener last. Because of that order, the check changes made during bind are not reported. A
 * user's change is reported by reading the first checked chip's ChipOption tag.
 */
package by.zalrezo.filter.ui.widget.re.adapter.viewholder

import androidx.core.view.children

import by.zalrezo.filter.R
import by.zalrezo.filter.ui.widget.re.view.ReChipChoiceView
import by.zalrezo.re.ui.widget.chips.ZalrezoChipChoice

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.chip.ChipGroup

import filtermodel.FilterItems

import holder.BaseViewHolder

abstract class ReFilterTypeViewHolder : EpoxyModelWithHolder<ReFilterTypeViewHolder.ViewHolder>() {

    @EpoxyAttribute
    lateinit var filterItem: FilterItems.TypeFilterItem

    @EpoxyAttribute
    lateinit var listener: Listener

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(filterItem, listener)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.item_re_filter_type
    }

    // 0 lets Epoxy derive the view type from the model class
    override fun getViewType(): Int {
        return 0
    }

    class ViewHolder: BaseViewHolder() {
        val chips by bindView<ChipGroup>(R.id.chips)

        /**
         * Yields only the choice chips among the group's children. The holder's bind uses it as
         * chips.chips.
         */
        private val ChipGroup.chips
            get() = children.filterIsInstance<ZalrezoChipChoice>()

        fun bind(chipsItem: FilterItems.TypeFilterItem, listener: Listener) {
            val options = FilterItems.TypeFilterItem.ChipOption.values()

            // Listeners must be removed before isChecked is set below. Otherwise restoring the
            // bound state would call onTypeSelected.
            chips.clearCheckListeners()
            chips.setOnCheckedStateChangeListener(null)
            chips.isSingleSelection = true
            // When a type is already selected, the user cannot uncheck it. With no selection, all
            // chips may stay unchecked.
            chips.isSelectionRequired = chipsItem.selectedType != null

            // Rebuild the chips only when the item or the number of options changed
            if (chips.tag as? String != chipsItem.key || chips.childCount != options.size) {
                chips.tag = chipsItem.key
                chips.removeAllViews()
                options.forEach {
                    chips.addView(ReChipChoiceView(context))
                }
            }

            chips.chips.forEachIndexed { i, view ->
                val option = options.getOrNull(i)
                view.isChecked = option == chipsItem.selectedType
                // The option is stored as the chip's tag so that notifySelection can turn the
                // checked chip back into a ChipOption.
                view.tag = option
                with(context) {
                    if (option != null) {
                        view.text = getString(option.titleRes)
                    }
                }
            }

            chips.setOnCheckedStateChangeListener { _, _ ->
                chips.notifySelection(listener)
            }
        }

        /**
         * If no chip is checked, or the tag is not a ChipOption, the expression returns Unit and
         * the listener is not called.
         */
        fun ChipGroup.notifySelection(listener: Listener) =
            (children.filterIsInstance<ZalrezoChipChoice>().firstOrNull(ZalrezoChipChoice::isChecked)
                ?.tag as? FilterItems.TypeFilterItem.ChipOption)?.let(listener::onTypeSelected) ?: Unit

        fun ChipGroup.clearCheckListeners() =
            children.forEach { if (it is ZalrezoChipChoice) it.setOnCheckedChangeListener(null) }
    }
    interface Listener {
        fun onTypeSelected(newType: FilterItems.TypeFilterItem.ChipOption)
    }
}
