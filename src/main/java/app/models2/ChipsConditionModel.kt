/*
 * Epoxy model that renders a condition item as a ChipGroup of choice chips and reports selection
 * changes. bindChips reuses existing chip views when the item id and value count match, refills
 * each chip from the values by position, and wires per-chip listeners in multiselect mode or a
 * group listener in single-selection mode. Each chip's tag carries its ParamCheckedValue, which
 * notifyChipsChanged and updateConditionTipVisibility rebuild with the chip's current checked
 * state. A tooltip opened from the tip icon is kept so it can be dismissed when the view detaches.
 */
package app.models2

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import pellemex.PelleMexItem
import by.zalrezo.solranor.R
import by.zalrezo.solranor.ui.adinsertion.data.entity.ParamCheckedValue
import by.zalrezo.re.ui.widget.chips.ZalrezoChipChoice
import by.zalrezo.taxonomy.ParameterValue
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.chip.ChipGroup
import tooltip.Tooltip
import app.deactivation.applyBalloonStyle
import by.zalrezo.resources.R as ResourcesR

abstract class ChipsConditionModel : EpoxyModelWithHolder<ChipsConditionModel.ChipsHolder>() {

    @EpoxyAttribute
    lateinit var chips: PelleMexItem.Condition

    @EpoxyAttribute(DoNotHash)
    lateinit var listener: ChipsListener

    override fun getDefaultLayout(): Int {
        return R.layout.solranor_view_chips_condition
    }

    override fun bind(holder: ChipsHolder) {
        super.bind(holder)
        holder.bindChips(chips, listener)
    }

    override fun onViewDetachedFromWindow(holder: ChipsHolder) {
        super.onViewDetachedFromWindow(holder)
        // Closes any open tooltip so it does not outlive the detached row.
        holder.dismissTooltip()
    }

    interface ChipsListener {
        fun onChipsChanged(values: List<ParamCheckedValue>, parameterValue: ParameterValue)
    }

    class ChipsHolder : FieldValidationBase() {

        private val title by bindViewById<TextView>(R.id.title)
        val chips by bindViewById<ChipGroup>(R.id.chips)
        private val error by bindViewById<TextView>(R.id.error)
        val conditionTip by bindViewById<View>(R.id.conditionTip)

        private var tooltip: Tooltip? = null

        fun bindChips(chipsItem: PelleMexItem.Condition, listener: ChipsListener) {
            title.text = chipsItem.label
            error.text = chipsItem.error
            error.visibility = if (!chipsItem.error.isNullOrEmpty()) View.VISIBLE else View.GONE

            // Listeners are cleared before chip state is restored below, so setting isChecked does
            // not fire callbacks left over from an earlier bind.
            clearCheckListeners(chips)
            chips.setOnCheckedChangeListener(null)
            // Single selection is the inverse of isMultiselect and decides which listener path
            // below is active.
            chips.isSingleSelection = !chipsItem.isMultiselect

            // Rebuild the chips only when the item or the number of values changed
            if (chips.tag as? String != chipsItem.id || chips.childCount != chipsItem.values.size) {
                // The group's tag stores the item id, so binding a different item with the same
                // value count still rebuilds the chips.
                chips.tag = chipsItem.id
                chips.removeAllViews()

                chipsItem.values.forEach { _ ->
                    val chipView = ZalrezoChipChoice(context)

                    chips.addView(chipView)
                }
            }

            chips.children.filterIsInstance<ZalrezoChipChoice>()
                .forEachIndexed { index, chip ->
                    val value = chipsItem.values.getOrNull(index)

                    // Values map to chips by position: chip 0 gets values[0], chip 1 gets
                    // values[1], and so on.
                    chip.isChecked = value?.isChecked ?: false
                    chip.tag = value
                    chip.text = value?.title

                    if (chipsItem.isMultiselect) {
                        chip.setOnCheckedChangeListener { _, _ ->
                            notifyChipsChanged(chips, chipsItem, listener)
                        }
                    }
                }

            // In single-selection mode only the group listener reports changes, because chip
            // listeners were attached only for multiselect.
            if (!chips.isSingleSelection) {
                chips.setOnCheckedChangeListener(null)
            } else {
                chips.setOnCheckedChangeListener { _, _ ->
                    notifyChipsChanged(chips, chipsItem, listener)
                }
            }
            conditionTip.setOnClickListener {
                val builder = applyBalloonStyle(Tooltip.Builder(context))
                val tooltipText = context.getString(ResourcesR.string.solranor_condition_tip_description)
                val tooltip = builder
                    .setText(tooltipText)
                    .build()
                tooltip.show(conditionTip)
                // Kept so dismissTooltip can close it on detach; each click replaces the stored
                // reference with the new tooltip.
                this.tooltip = tooltip
            }
            updateConditionTipVisibility()
        }

        fun clearCheckListeners(chipGroup: ChipGroup) = chipGroup.children.forEach { view ->
            if (view is ZalrezoChipChoice) {
                view.setOnCheckedChangeListener(null)
            }
        }

        fun dismissTooltip() {
            tooltip?.dismiss()
        }

        fun updateConditionTipVisibility() {
            // Shows the tip only while a checked chip's value equals "2"; if no checked chip has
            // that value, the tip is hidden.
            conditionTip.visibility = chips.children.filterIsInstance<ZalrezoChipChoice>()
                .map {
                    // Requires every chip's tag to hold a ParamCheckedValue set in bindChips, or
                    // the cast throws.
                    val paramCheckedValue = it.tag as ParamCheckedValue
                    paramCheckedValue.copy(it.isChecked)
                }
                .toList()
                .firstOrNull { it.isChecked && it.value == "2" }
                ?.let { View.VISIBLE }
                ?: View.GONE
        }

        /**
         * Gives the listener one entry per chip, in chip order, together with the item's
         * parameterValue.
         */
        fun notifyChipsChanged(chipGroup: ChipGroup, chipsItem: PelleMexItem.Condition, listener: ChipsListener) {
            listener.onChipsChanged(
                chipGroup.children.filterIsInstance<ZalrezoChipChoice>()
                    .map {
                        val paramCheckedValue = it.tag as ParamCheckedValue
                        paramCheckedValue.copy(it.isChecked)
                    }
                    .toList(),
                chipsItem.parameterValue
            )
        }
    }
}
