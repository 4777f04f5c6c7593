/*
 * Shows a labelled group of choice chips for a FilterItem.Chips and reports the whole list of
 * values, each with its current checked flag, when the selection changes. On bind the ViewHolder
 * first removes old listeners. It rebuilds the chip views only when the group id or value count
 * differs from the last bind, then copies each value's title and checked flag onto a chip and
 * stores the value in the chip's tag. Multiselect items get one listener per chip, and
 * single-select items get one listener on the ChipGroup. Both call triggerOnChipsChanged, which
 * rebuilds the list from the chip tags.
 */
package by.zalrezo.re.filter.ui.adapter.viewholder

import android.widget.TextView
import by.zalrezo.re.filter.R
import by.zalrezo.re.filter.ui.data.FilterItem
import by.zalrezo.re.filter.ui.data.ParamCheckedValue
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import by.zalrezo.re.ui.widget.chips.ZalrezoChipChoice
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.chip.ChipGroup
import androidx.core.view.children

@EpoxyModelClass
abstract class FilterChipsViewHolder : EpoxyModelWithHolder<FilterChipsViewHolder.ViewHolder>() {

  @EpoxyAttribute lateinit var filterItem: FilterItem.Chips
  @EpoxyAttribute lateinit var listener: Listener

  override fun getDefaultLayout(): Int = R.layout.filter_view_filter_chips

  override fun bind(holder: ViewHolder) {
    super.bind(holder)
    holder.bind(filterItem, listener)
  }

  class ViewHolder : BaseEpoxyHolder() {

    private val chips   : ChipGroup  by bindView(R.id.chips)
    private val title   : TextView   by bindView(R.id.title)

    fun bind(chipsItem: FilterItem.Chips, listener: Listener) {
      title.text = chipsItem.label
      // Listeners go before any isChecked is set below, so restoring the bound state reports
      // nothing.
      chips.clearListeners()
      chips.setOnCheckedChangeListener(null)
      chips.isSingleSelection = !chipsItem.isMultiselect
      // For example, rebinding with the same id and 3 values keeps the existing chips, while a new
      // id or 4 values rebuilds them. Text and checks are reset on every chip either way.
      if (chips.tag as? String != chipsItem.id || chips.childCount != chipsItem.values.size) {
        //cheap revision check
        chips.tag = chipsItem.id

        chips.removeAllViews()
        for (i in chipsItem.values) {
          val newChipChoice = ZalrezoChipChoice(context)
          chips.addView(newChipChoice)
        }
      }

      chips.children.filterIsInstance<ZalrezoChipChoice>().forEachIndexed { index, child ->
        val chipsValue = chipsItem.values.getOrNull(index)
        child.isChecked = chipsValue?.isChecked ?: false
        child.tag = chipsValue
        child.text = chipsValue?.title
        if (chipsItem.isMultiselect) {
          child.setOnCheckedChangeListener { _, _ ->
            triggerOnChipsChanged(chips, chipsItem, listener)
          }
        }
      }

      // isSingleSelection mirrors !isMultiselect, so only one of the two listener paths is ever
      // active for a bind.
      if (chips.isSingleSelection) {
        chips.setOnCheckedChangeListener { _, _ ->
          triggerOnChipsChanged(chips, chipsItem, listener)
        }
      } else {
        chips.setOnCheckedChangeListener(null)
      }
    }

    private fun triggerOnChipsChanged(chips: ChipGroup, chipsItem: FilterItem.Chips, listener: Listener) {
      // Each chip's tag holds the value it was bound with. copy keeps that value's other fields
      // and takes the chip's live checked state, in child order.
      listener.onChipsChanged(chips.children.filterIsInstance<ZalrezoChipChoice>()
          .map {
            (it.tag as ParamCheckedValue).copy(isChecked = it.isChecked)
          }.toList(), chipsItem)
    }

    private fun ChipGroup.clearListeners() {
      children.forEach {
        (it as? ZalrezoChipChoice)?.setOnCheckedChangeListener(null)
      }
    }
  }

  interface Listener {
    fun onChipsChanged(values: List<ParamCheckedValue>, chipsItem: FilterItem.Chips)
  }
}
