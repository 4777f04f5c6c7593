/*
 * Epoxy model for a single mark-all-as-read row: bind hands the listener to the holder, which
 * makes the whole row clickable.
 */
package app.news3

import android.widget.TextView
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.news.R
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class MarkAllReadModelBase : EpoxyModelWithHolder<MarkAllReadModelBase.MarkAllReadHolder>() {
    /**
     * Must be set before bind runs, or reading this lateinit field throws.
     */
    lateinit var listener: MarkAllReadHolder.MarkAllReadListener

    override fun getDefaultLayout(): Int {
        return R.layout.news_mark_all_as_read_holder
    }

    override fun bind(holder: MarkAllReadHolder) {
        super.bind(holder)
        holder.bindListener(listener)
    }

    class MarkAllReadHolder : EditTextEpoxyHolder() {
        fun bindListener(listener: MarkAllReadListener) {
            // A click anywhere on the row calls onMarkAllClicked, and each bind replaces the
            // previous click listener.
            itemView.setOnClickListener { listener.onMarkAllClicked() }
        }

        interface MarkAllReadListener {
            fun onMarkAllClicked()
        }

        val markAll by bindViewById<TextView>(R.id.markAllRead)
    }
}
