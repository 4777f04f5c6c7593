/*
 * Footer row with a retry button. Each bind sets a new click listener on R.id.retry that calls
 * onRetryClick, so listener must be set before bind.
 */
package by.zalrezo.re.listing.ui.adapter.viewholder

import android.view.View
import android.view.ViewGroup

import by.zalrezo.re.listing.R

import com.airbnb.epoxy.SimpleEpoxyModel

abstract class FooterErrorViewHolder : SimpleEpoxyModel(R.layout.footer_error)
{
    lateinit var listener: Listener

    override fun bind(itemView: View) {
        super.bind(itemView)

        (itemView as ViewGroup).findViewById<View>(R.id.retry)
            .setOnClickListener {
                listener.onRetryClick()
            }
    }

    interface Listener {
        fun onRetryClick()
    }
}
