package com.oblera.android.rocket.northstarui.components.sheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oblera.android.rocket.northstarui.R

/**
 * Adapter for a presentation of the Bottom Sheet dialog items.
 *
 * @param items   items presented in a bottom sheet dialog list
 * @param listener handles click on a single item
 */
internal class NorthstarSheetAdapter<T: SheetItem>(
    private val items: List<T>,
    private val listener: ((T) -> Unit)
) : RecyclerView.Adapter<NorthstarSheetAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NorthstarSheetAdapter.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.view_sheet_item, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: NorthstarSheetAdapter.ViewHolder, position: Int) {
        // The same listener is passed to every row; only the bound item differs.
        holder.bind(items[position], listener)
    }

    /*
     * 1. Simple ViewHolder
     * 2. Hide the icon if the item has none
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun<T: SheetItem> bind(item: T, listener: (T) -> Unit) = with(itemView) {
            val title = findViewById<TextView>(R.id.title)
            val icon = findViewById<ImageView>(R.id.icon)
            title.text = item.getSheetTitle()
            // A null drawable hides the icon with GONE, so the title takes the freed space.
            if (item.getIconDrawable() != null) {
                icon.setImageDrawable(item.getIconDrawable())
                icon.visibility = View.VISIBLE
            } else {
                icon.visibility = View.GONE
            }
            // Captures this bind's item, replacing the listener from a previous row.
            setOnClickListener { listener(item) }
        }
    }
}
