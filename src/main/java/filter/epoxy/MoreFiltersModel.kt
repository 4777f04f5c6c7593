/*
 * Shows a single button row that asks for more filters, calling the listener whenever the
 * moreFilters view is tapped.
 */
package filter.epoxy

import android.view.View
import by.zalrezo.filter.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.SimpleEpoxyModel

abstract class MoreFiltersModel : SimpleEpoxyModel(R.layout.filter_more_filters_button_view) {
    @EpoxyAttribute lateinit var listener: MoreFiltersListener

    override fun bind(view: View) {
        super.bind(view)
        // If the layout has no moreFilters view, the safe call skips it and no click handler is
        // set.
        view.findViewById<View>(R.id.moreFilters)?.setOnClickListener {
            onMoreFiltersClicked(this, it)
        }
    }

    /**
     * Receives the model itself and reads listener at click time, not at bind time.
     */
    private fun onMoreFiltersClicked(
        holder: MoreFiltersModel,
        @Suppress("UNUSED_PARAMETER") v:
        View
    ) {
        holder.listener.onMoreFiltersRequested()
    }

    interface MoreFiltersListener {
        fun onMoreFiltersRequested()
    }
}
