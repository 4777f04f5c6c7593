/*
 * Epoxy model that shows a titled group of choice chips with an optional error line and reports
 * selection changes to a Listener. The model's bind hands the chips item and listener to
 * ViewHolder.bind. That method reuses the existing chip views when the item id and value count
 * still match, and rebuilds them otherwise. Each chip keeps its ParamCheckedValue in its tag.
 * Changes are reported through per-chip listeners in multiselect mode and through the group
 * listener in single-selection mode. All listeners are detached before checked states are
 * restored, so rebinding does not fire callbacks.
 */
package by.zalrezo.solranor.ui.adinsertion.adapter.viewholder

import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import by.zalrezo.solranor.R
import by.zalrezo.solranor.ui.adinsertion.data.entity.PelleMexItem
import by.zalrezo.solranor.ui.adinsertion.data.entity.ParamCheckedValue
import by.zalrezo.re.ui.widget.chips.ZalrezoChipChoice
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.chip.ChipGroup

internal abstract class ChipsViewHolder : EpoxyModelWithHolder<ChipsViewHolder.ViewHolder>() {

    /**
     * Left out of the model's hash and equality, so passing a new listener instance alone does not
     * make Epoxy treat the model as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: Listener

    /**
     * Part of the model's equality, so a changed chips item makes Epoxy bind again.
     */
    @EpoxyAttribute
    lateinit var chips: PelleMexItem.Chips

    override fun getDefaultLayout(): Int {
        return R.layout.solranor_view_chips
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(chips, listener)
    }

    internal class ViewHolder : BaseAdvertItemViewHolder() {

        private val title: TextView by bindView(R.id.title)
        private val chips: ChipGroup by bindView(R.id.chips)
        private val error: TextView by bindView(R.id.error)

        fun bind(chipsItem: PelleMexItem.Chips, listener: Listener) {
            title.text = chipsItem.label
            error.text = chipsItem.error
            // Shown only for a non-null, non-empty error; an empty string hides the line.
            error.isVisible = chipsItem.error.isNullOrEmpty().not()
            // Listeners from the previous bind still hold the old item; setting isChecked below
            // would otherwise fire them with stale data.
            clearListeners(this@ViewHolder.chips)
            this@ViewHolder.chips.setOnCheckedChangeListener(null)
            // Multiselect false means at most one chip may be checked in the group.
            this@ViewHolder.chips.isSingleSelection = chipsItem.isMultiselect.not()

            // Recreate the chip views only when the item or the number of values changed
            if (this@ViewHolder.chips.tag as? String != chipsItem.id ||
                this@ViewHolder.chips.childCount != chipsItem.values.size
            ) {
                // Storing the id lets the next bind compare against it and skip rebuilding for the
                // same item.
                this@ViewHolder.chips.tag = chipsItem.id
                this@ViewHolder.chips.removeAllViews()
                chipsItem.values.forEach { _ ->
                    this@ViewHolder.chips.addView(ZalrezoChipChoice(context))
                }
            }

            // Child i is bound to values[i]; a child with no matching value ends up unchecked,
            // with a null tag and no text.
            this@ViewHolder.chips.children.filterIsInstance<ZalrezoChipChoice>().forEachIndexed { i, child ->
                val chip = chipsItem.values.getOrNull(i)
                child.isChecked = chip?.isChecked ?: false
                child.tag = chip
                child.text = chip?.title

                // In multiselect mode each chip reports its own toggle, because the group-level
                // listener is not used.
                if (chipsItem.isMultiselect) {
                    child.setOnCheckedChangeListener { _, _ ->
                        triggerOnChipsChanged(this@ViewHolder.chips, chipsItem, listener)
                    }
                }
            }

            // In single-selection mode one group listener covers every chip, so no per-chip
            // listener was set above.
            if (this@ViewHolder.chips.isSingleSelection) {
                this@ViewHolder.chips.setOnCheckedChangeListener { _, _ ->
                    triggerOnChipsChanged(this@ViewHolder.chips, chipsItem, listener)
                }
            } else {
                this@ViewHolder.chips.setOnCheckedChangeListener(null)
            }
        }

        private fun triggerOnChipsChanged(
            chipGroup: ChipGroup,
            chipsItem: PelleMexItem.Chips,
            listener: Listener
        ) {
            // Sends a snapshot of every chip in view order, each tag value copied with its current
            // checked state. For example, with A checked and B unchecked, tapping B in multiselect
            // sends [A(true), B(true)]. The cast expects every chip's tag to have been set to a
            // ParamCheckedValue by bind.
            listener.onChipsChanged(
                chipGroup.children
                    .filterIsInstance<ZalrezoChipChoice>()
                    .map {
                        (it.tag as ParamCheckedValue).copy(isChecked = it.isChecked)
                    }
                    .toList(),
                chipsItem
            )
        }

        /**
         * Only ZalrezoChipChoice children are touched, which matches the filter used when binding
         * and reporting.
         */
        private fun clearListeners(chipGroup: ChipGroup) {
            chipGroup.children.forEach {
                if (it is ZalrezoChipChoice) {
                    it.setOnCheckedChangeListener(null)
                }
            }
        }
    }

    interface Listener {

        fun onChipsChanged(values: List<ParamCheckedValue>, chipsItem: PelleMexItem.Chips)
    }
}
