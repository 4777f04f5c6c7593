/*
 * Shows a titled ChipGroup with one ReChipChoiceView per value of a chips filter item, and reports
 * the full list of chip states to a Listener whenever the selection changes. Binding first
 * detaches all chip and group listeners. It then reuses or rebuilds the chip views and sets each
 * chip's checked state, tag and text from the value at the same index. Only after that does it
 * attach new listeners. In multi-select mode each chip reports its own changes, and the
 * group-level listener is installed only when chips.i() returns true. Both paths build the
 * reported list from the chips' tags and their current checked states.
 */
package by.zalrezo.filter.ui.widget.re.adapter.viewholder

import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.children
import by.zalrezo.filter.R
import by.zalrezo.filter.ui.data.ParamCheckedValue
import by.zalrezo.filter.ui.widget.re.view.ReChipChoiceView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.chip.ChipGroup
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import items.FilterItems

abstract class ReFilterChipsViewHolder : EpoxyModelWithHolder<ReFilterChipsViewHolder.ViewHolder>() {

    @EpoxyAttribute
    lateinit var filterItem: FilterItems.ChipsFilterItem

    @EpoxyAttribute
    lateinit var listener: Listener

    override fun w9(): Int = 0

    override fun s9(): Int = R.layout.D

    override fun o9(holder: ViewHolder) {
        super.o9(holder)
        holder.bind(filterItem, listener)
    }

    interface Listener {
        fun onChipsChanged(values: List<ParamCheckedValue?>, chipsItem: FilterItems.ChipsFilterItem)
    }

    class ViewHolder : BaseEpoxyHolder() {

        private val chips: ChipGroup by bind(R.id.k)

        private val title: TextView by bind(R.id.l0)

        fun bind(chipsItem: FilterItems.ChipsFilterItem, listener: Listener) {
            title.text = chipsItem.title

            // Listeners must be off before the chips are checked below. Otherwise restoring the
            // bound state would call onChipsChanged with intermediate selections.
            clearChipListeners(chips)
            chips.setOnCheckedStateChangeListener(null)

            // Single selection is the inverse of isMultiSelect. It is set before any chip is
            // checked, so the group applies the matching rule while the states are restored.
            chips.isSingleSelection = !chipsItem.isMultiSelect

            // Rebuild the chips only when the item or the number of values changed
            if (!(chips.tag as? String == chipsItem.id && chips.childCount == chipsItem.values.size)) {
                // The tag records which item the chips were built for. For example, a rebound item
                // with the same id and 3 values keeps the 3 existing chips, while 4 values or a
                // different id removes them and builds new ones.
                chips.tag = chipsItem.id
                chips.removeAllViews()
                chipsItem.values.forEach { _ ->
                    chips.addView(ReChipChoiceView(context))
                }
            }

            chips.children
                .filterIsInstance(ReChipChoiceView::class.java)
                .forEachIndexed { index, chip ->
                    val value = chipsItem.values.getOrNull(index)

                    chip.isChecked = value?.isChecked ?: false
                    chip.tag = value
                    chip.text = value?.title

                    // Per-chip listeners are attached only in multi-select mode. In single-select
                    // mode a change can reach the listener only through the group listener set
                    // below.
                    if (chipsItem.isMultiSelect) {
                        chip.setOnCheckedChangeListener { buttonView, isChecked ->
                            onChipCheckedChanged(chipsItem, listener, buttonView, isChecked)
                        }
                    }
                }

            // The group listener is installed only when chips.i() returns true. Otherwise it is
            // cleared again, the same state as at the start of bind.
            if (chips.i()) {
                chips.setOnCheckedStateChangeListener { group, checkedIds ->
                    onChipGroupCheckedChanged(chipsItem, listener, group, checkedIds)
                }
            } else {
                chips.setOnCheckedStateChangeListener(null)
            }
        }

        private fun clearChipListeners(chipGroup: ChipGroup) {
            chipGroup.children.forEach {
                if (it is ReChipChoiceView) {
                    it.setOnCheckedChangeListener(null)
                }
            }
        }

        private fun onChipCheckedChanged(
            chipsItem: FilterItems.ChipsFilterItem,
            listener: Listener,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            triggerOnChipsChanged(chips, chipsItem, listener)
        }

        private fun onChipGroupCheckedChanged(
            chipsItem: FilterItems.ChipsFilterItem,
            listener: Listener,
            group: ChipGroup,
            checkedIds: MutableList<Int>
        ) {
            triggerOnChipsChanged(chips, chipsItem, listener)
        }

        private fun triggerOnChipsChanged(chipGroup: ChipGroup, chipsItem: FilterItems.ChipsFilterItem, listener: Listener) {
            // Each chip's tag holds the ParamCheckedValue it was bound with, and copying it with
            // the chip's current isChecked gives the new state. For example, tags [A(false),
            // B(true)] after tapping A in multi-select give [A(true), B(true)]. A chip whose tag
            // is not a ParamCheckedValue adds a null, which is why the list type is nullable.
            val values = chipGroup.children
                .filterIsInstance(ReChipChoiceView::class.java)
                .map { (it.tag as? ParamCheckedValue)?.copy(isChecked = it.isChecked) }
                .toList()

            listener.onChipsChanged(values, chipsItem)
        }
    }
}
