/*
 * Binds a chip to the same filter_chip_view layout with only its text and a close action. A tap on
 * the close icon hands the chip to RemovableChipListener.onRemoveClick. The listener is excluded
 * from hashing, so changing only the listener does not count as a model change.
 */
package by.zalrezo.filter.ui.widget.chips.adapter

import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.filter.R
import by.zalrezo.filter.ui.widget.chips.FilterChipView
import by.zalrezo.filter.ui.widget.chips.data.FilterChips
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class RemovableChipModel() : EpoxyModelWithHolder<RemovableChipModel.RemovableChipHolder>() {

    @EpoxyAttribute(DoNotHash)
    lateinit var listener: RemovableChipListener

    @EpoxyAttribute
    lateinit var chip: FilterChips.Chip


    override fun getDefaultLayout() = R.layout.filter_chip_view

    override fun bind(holder: RemovableChipHolder) {
        super.bind(holder)
        holder.bindChip(chip, listener)
    }

    interface RemovableChipListener {
        fun onRemoveClick(chip: FilterChips.Chip)
    }

    class RemovableChipHolder : EditTextEpoxyHolder() {

        private val vChip: FilterChipView by bindViewById(R.id.root)

        /**
         * Only the text and the close listener are set here. Style, icon and close-icon visibility
         * are left as the layout defines them.
         */
        fun bindChip(chip: FilterChips.Chip, listener: RemovableChipListener) {
            vChip.setText(chip.text)
            vChip.setOnCloseIconClickListener { callRemove(listener, chip) }
        }

        private fun callRemove(listener: RemovableChipListener, chip: FilterChips.Chip) {
            listener.onRemoveClick(chip)
        }
    }
}
