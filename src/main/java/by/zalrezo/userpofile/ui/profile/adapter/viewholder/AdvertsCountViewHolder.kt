/*
 * Epoxy model for the adverts-count layout that, on each bind, writes count into its text view
 * through a formatted string resource.
 */
package by.zalrezo.userpofile.ui.profile.adapter.viewholder

import android.view.View
import android.widget.TextView

import by.zalrezo.userpofile.R

import com.airbnb.epoxy.SimpleEpoxyModel

open class AdvertsCountViewHolder : SimpleEpoxyModel(R.layout.up_adverts_count) {

    open var count: Long = 0

    override fun bind(view: View) {
        super.bind(view)
        val textView = view.findViewById<TextView>(R.id.advertsCount)
        // count is passed as the format argument, so it must be set before binding.
        textView.text = view.context.getString(R.string.up_adverts_count, count)
    }
}
