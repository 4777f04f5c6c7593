/*
 * Shows the filters already chosen as a row of chips in a flow layout. bind passes the item and
 * listener to bindChips. bindChips first makes the number of chip views match the item's
 * chipCount, rebuilding them only when the counts differ. It then walks the chip views in order,
 * giving each one the text and click handlers of the chip at the same index. Taps on a chip's body
 * and on its close icon both report that chip through onChipClicked. Both attributes are lateinit
 * and must be set before bind.
 */
package filter.epoxy

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.children
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.filter.R
import by.zalrezo.filter.ui.data.FilterItem
import by.zalrezo.filter.ui.widget.chips.FilterChipView
import by.zalrezo.filter.ui.widget.chips.data.FilterChips
import by.zalrezo.re.ui.layout.ZalrezoFlowLayout
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class SelectedFiltersChipsModel : EpoxyModelWithHolder<SelectedFiltersChipsModel.SelectedFiltersChipsHolder>() {

    @EpoxyAttribute
    lateinit var filterItem: FilterItem.SelectedFilters

    @EpoxyAttribute
    lateinit var listener: SelectedFiltersChipsListener

    override fun getDefaultLayout(): Int = R.layout.filter_view_filter_selected_filters

    override fun bind(holder: SelectedFiltersChipsHolder) {
        super.bind(holder)
        holder.bindChips(filterItem, listener)
    }

    class SelectedFiltersChipsHolder: EditTextEpoxyHolder() {

        /**
         * Flow layout that holds one FilterChipView per selected filter.
         */
        val chips: ZalrezoFlowLayout by bindViewById(R.id.chips)

        /**
         * Created on first use from the holder's context, without synchronization.
         */
        val inflater: LayoutInflater by lazy(LazyThreadSafetyMode.NONE) {
            LayoutInflater.from(context)
        }

        private fun onChipSelected(
            listener: SelectedFiltersChipsListener,
            chip: FilterChips.Chip,
            @Suppress("UNUSED_PARAMETER")
            v: View
        ) = listener.onChipClicked(chip)

        /**
         * Reports the chip through onChipClicked, the same callback used for taps on the chip
         * body.
         */
        private fun onChipCloseClicked(
            listener: SelectedFiltersChipsListener,
            chip: FilterChips.Chip,
            @Suppress("UNUSED_PARAMETER")
            v: View
        ) = listener.onChipClicked(chip)

        fun bindChips(
            chipsItem: FilterItem.SelectedFilters,
            listener: SelectedFiltersChipsListener
        ) {
            // The existing views are reused when the counts match. For example, 3 views and 3
            // chips keep the views and only rebind them, while 3 views and 2 chips remove all
            // views and inflate 2 new ones.
            if (chips.childCount != chipsItem.filterChips.chipCount) {
                // if the number of views differs from the number of chips, create them again
                chips.removeAllViews()
                // Inflated with attachToRoot false so the parent's layout params apply, then added
                // by hand, one view per chip.
                chipsItem.filterChips.chips.forEach { _ ->
                    chips.addView(
                        (inflater.inflate(
                            R.layout.filter_chip_view,
                            chips,
                            false
                        ) as FilterChipView)
                            .apply {
                                style = R.style.Widget_Zalrezo_Filter_ChipStyle_General
                                // let chips take their full measured width
                                setMaxWidth(Int.MAX_VALUE)
                            }
                    )
                }
            }

            // Runs on every bind, including when the views are reused, so each view gets the
            // current chip's text and new listeners tied to that chip. Children that are not
            // FilterChipView are skipped. getOrNull leaves extra views untouched when the list is
            // shorter than the number of views.
            chips.children
                .filterIsInstance(FilterChipView::class.java)
                .forEachIndexed { index, chipView ->
                    chipsItem.filterChips.chips.getOrNull(index)?.let { chip ->
                        chipView.setText(chip.text)

                        chipView.setOnCloseIconClickListener { v ->
                            onChipCloseClicked(listener, chip, v)
                        }
                        chipView.setOnClickListener { v ->
                            onChipSelected(listener, chip, v)
                        }
                    }
                }
        }
    }

    interface SelectedFiltersChipsListener {
        fun onChipClicked(chip: FilterChips.Chip)
    }
}
