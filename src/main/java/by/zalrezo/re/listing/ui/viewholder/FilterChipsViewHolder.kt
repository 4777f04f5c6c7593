/*
 * Binds a horizontally scrolling chip list to a layout and hides the enclosing app bar when there
 * are no chips. createView must run before bind, because bind uses lateinit fields that createView
 * sets. User actions reach the supplied Listener through ChipsController.
 */
package by.zalrezo.re.listing.ui.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.re.listing.R
import by.zalrezo.re.listing.ui.adapter.ChipsController
import by.zalrezo.re.listing.ui.data.FilterChips

/**
 * ViewHolder for filter chips.
 */
class FilterChipsViewHolder(private val listener: Listener) {

    /**
     * Nullable because findViewById finds no R.id.appbar in some layouts; bind then leaves
     * visibility alone.
     */
    private var appbar: ViewGroup? = null
    private lateinit var recyclerChips: RecyclerView
    private lateinit var chipsController: ChipsController

    fun bind(filterChips: FilterChips) {
        chipsController.setChips(filterChips)
        // hide appbar if nothing is here.
        appbar?.isVisible = !filterChips.isEmpty
    }

    fun createView(view: View) {
        appbar = view.findViewById<ViewGroup>(R.id.appbar)
        recyclerChips = view.findViewById<RecyclerView>(R.id.chips)

        chipsController = ChipsController(listener)
        recyclerChips.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        recyclerChips.adapter = chipsController.adapter
    }

    interface Listener {
        fun onRemoveChip(chip: FilterChips.Chip)
        fun onLocationClick()
        fun onCategoryClick()
    }
}
