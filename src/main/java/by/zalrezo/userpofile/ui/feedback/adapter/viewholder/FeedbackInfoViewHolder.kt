/*
 * Epoxy model for a fixed ratings-info row whose details view passes clicks to a listener the
 * caller supplies.
 */
package by.zalrezo.userpofile.ui.feedback.adapter.viewholder

import android.view.View

import by.zalrezo.userpofile.R

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.SimpleEpoxyModel

@EpoxyModelClass
abstract class FeedbackInfoViewHolder : SimpleEpoxyModel(R.layout.up_item_ratings_info) {

    /**
     * Must be assigned before the details view is clicked, or the lateinit read throws.
     */
    @EpoxyAttribute
    lateinit var listener: Listener

    override fun bind(view: View) {
        super.bind(view)
        // If the layout has no details view, no click handler is set.
        view.findViewById<View>(R.id.details)?.setOnClickListener {
            listener.onRatingInfoDetailsClick()
        }
    }

    interface Listener {

        fun onRatingInfoDetailsClick()
    }
}
