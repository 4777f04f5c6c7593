/*
 * Plain helper, not a RecyclerView holder, that owns the horizontal chip row and the appbar around
 * it. createView must run before bind, because bind uses the lateinit chipsController.
 */
package by.zalrezo.re.listing.ui.adapter.viewholder

import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.zalrezo.re.listing.R
import by.zalrezo.re.listing.ui.adapter.ChipsController
import by.zalrezo.re.listing.ui.data.FilterChips

class FilterChipsViewHolder(
    private val listener: Listener
) {

    private lateinit var recyclerChips: RecyclerView
    private lateinit var chipsController: ChipsController

    /**
     * Nullable because findViewById returns null when the layout has no appbar id. In that case
     * bind skips the visibility change.
     */
    private var appbar: ViewGroup? = null

    fun bind(filterChips: FilterChips) {
        chipsController.setChips(filterChips)
        // The appbar is hidden when there are no chips and shown when there is at least one.
        appbar?.isVisible = !filterChips.isEmpty()
    }

    fun createView(view: View) {
        appbar = view.findViewById(R.id.appbar)
        recyclerChips = view.findViewById(R.id.chips)
        chipsController = ChipsController(listener)
        recyclerChips.let {
            it.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            it.adapter = chipsController.adapter
        }
    }

    /**
     * The same Listener given to the constructor is passed to ChipsController in createView.
     */
    interface Listener  {
        fun onCategoryClick()
        fun onLocationClick()
        fun onRemoveChip(chip: FilterChips.Chip)
    }
}
