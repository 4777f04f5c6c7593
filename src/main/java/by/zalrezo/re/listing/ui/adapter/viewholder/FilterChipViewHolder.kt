/*
 * Epoxy model that draws one filter chip. The caller sets chip and listener, and bind passes both
 * to the inner ViewHolder. The ViewHolder picks a tap action from the chip id and a style code
 * from isMain and isEmpty. The close icon always sends the chip to onRemoveChip.
 */
package by.zalrezo.re.listing.ui.adapter.viewholder

import by.zalrezo.re.filter.Filters
import by.zalrezo.re.listing.R
import by.zalrezo.re.listing.ui.data.FilterChips
import by.zalrezo.re.listing.ui.widget.FilterChipView
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class FilterChipViewHolder : EpoxyModelWithHolder<FilterChipViewHolder.ViewHolder>() {

    /**
     * Both lateinit fields must be assigned before bind runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chip: FilterChips.Chip
    lateinit var listener: FilterChipsViewHolder.Listener

    override fun getDefaultLayout() = R.layout.view_filter_chip

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(chip, listener)
    }

    class ViewHolder : BaseEpoxyHolder() {

        fun bind(
            chip: FilterChips.Chip,
            listener: FilterChipsViewHolder.Listener
        ) {
            val text = chip.text
            // Category ids open the category picker, and AREA or "region" open the location
            // picker. Any other id gets null, so a tap does nothing while the close icon still
            // works.
            val clickAction: (() -> Unit)? = when {
                chip.id == "parent_category" || chip.id == "category" -> {
                    { listener.onCategoryClick() }
                }
                chip.id == Filters.ParameterNames.AREA || chip.id == "region" -> {
                    { listener.onLocationClick() }
                }
                else -> null
            }

            itemView.let {
                // If the layout root is not a FilterChipView, the chip is left unstyled and gets
                // no listeners.
                if (it !is FilterChipView) return@let

                // 0: main chip with a value, 1: secondary chip, 2: empty main chip
                it.setStyle(
                    if (chip.isMain)
                        if (chip.isEmpty) 2 else 0
                    else
                        1
                )
                it.setText(text)
                it.setOnClickListener { clickAction?.invoke() }
                it.setOnCloseIconClickListener { listener.onRemoveChip(chip) }
                if (chip.iconRes != null) {
                    it.setChipIconResource(chip.iconRes!!)
                }
                else {
                    // Clearing the icon stops a reused view from keeping the icon of the chip it
                    // showed before.
                    it.setChipIcon(null)
                }
            }


        }
    }
}
