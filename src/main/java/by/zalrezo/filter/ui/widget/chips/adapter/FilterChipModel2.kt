/*
 * Binds one FilterChips.Chip to a FilterChipView inflated from filter_chip_view. Epoxy sets the
 * chip, listener and filterType attributes, and bind passes them to ChipHolder.bindChip. That
 * method chooses the body-tap action from the chip id, styles the chip and shows its close icon
 * according to whether it is empty, and sends close-icon taps to onChipClick.
 */
package by.zalrezo.filter.ui.widget.chips.adapter

import app.epoxy.base.EditTextEpoxyHolder
import app.navigation.FilterConfig
import by.zalrezo.filter.Filters
import by.zalrezo.filter.R
import by.zalrezo.filter.ui.widget.chips.FilterChipView
import by.zalrezo.filter.ui.widget.chips.data.FilterChips
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class FilterChipModel2 : EpoxyModelWithHolder<FilterChipModel2.ChipHolder>() {

    /**
     * DoNotHash keeps the listener out of the model's equality, so a new listener instance alone
     * does not mark the model as changed.
     */
    @EpoxyAttribute(DoNotHash)
    lateinit var listener: ChipListener

    @EpoxyAttribute
    lateinit var chip: FilterChips.Chip

    @EpoxyAttribute
    lateinit var filterType: FilterConfig.FilterType

    override fun getDefaultLayout() = R.layout.filter_chip_view

    override fun bind(holder: ChipHolder) {
        super.bind(holder)
        holder.bindChip(chip, listener, filterType)
    }

    interface ChipListener {
        fun onChipClick(chip: FilterChips.Chip)
        fun onRegionClick()
        fun onFiltersClick()
        fun onItemClick(parameterName: String)
        fun onCategoryClick()
    }

    class ChipHolder : EditTextEpoxyHolder() {

        val vChip: FilterChipView by bindViewById(R.id.root)

        fun bindChip(chip: FilterChips.Chip, listener: ChipListener, filterType: FilterConfig.FilterType) {
            // The branches are checked in order. The category ids come first, then the area-hack
            // id and region, then the filters chip, and any other non-empty id goes to
            // onItemClick. For example, id "price" calls onItemClick("price"). A null or empty id
            // leaves no action.
            val onItemClick: (() -> Unit)? = when {
                chip.id == "parent_category" || chip.id == "category" -> ({ callCategoryClick(listener) })
                chip.id == Filters.AreaHackConfig.areaHack || chip.id == "region" -> ({ callRegionClick(listener) })
                chip.id == "FILTERS_CHIP_ID" -> ({ callFiltersClick(listener) })
                !chip.id.isNullOrEmpty() -> ({ callItemClick(listener, chip) })
                else -> null
            }

            // Empty chips use the unselected style and non-empty chips use the selected style.
            val chipStyle = if (chip.isEmpty) R.style.Widget_Zalrezo_Filter_ChipStyle_Unselected
            else R.style.Widget_Zalrezo_Filter_ChipStyle_Selected
            vChip.style = chipStyle
            vChip.setText(chip.text)

            // When no action was chosen, a tap does nothing.
            vChip.setOnClickListener { onItemClick?.invoke() }
            // A tap on the close icon reports the whole chip through onChipClick. There is no
            // separate remove callback.
            vChip.setOnCloseIconClickListener { onCloseClick(listener, chip) }
            // The close icon shows only on non-empty chips, which matches the selected style.
            vChip.setCloseIconVisible(!chip.isEmpty)

            // Views are recycled across chips, so the icon is cleared when iconRes is null.
            // Without this, the previous chip's icon would stay.
            chip.iconRes?.let { vChip.setChipIconResource(it) } ?: run { vChip.chipIcon = null }
        }


        private fun onCloseClick(listener: ChipListener, chip: FilterChips.Chip) {
            listener.onChipClick(chip)
        }

        private fun callCategoryClick(listener: ChipListener) {
            listener.onCategoryClick()
        }

        private fun callRegionClick(listener: ChipListener) {
            listener.onRegionClick()
        }

        private fun callFiltersClick(listener: ChipListener) {
            listener.onFiltersClick()
        }

        private fun callItemClick(listener: ChipListener, chip: FilterChips.Chip) {
            // This is only reached when the id is non-empty. orEmpty just satisfies the nullable
            // type.
            listener.onItemClick(chip.id.orEmpty())
        }
    }
}
