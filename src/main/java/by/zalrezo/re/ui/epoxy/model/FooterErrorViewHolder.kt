/*
 * Epoxy model for the footer_error layout that forwards taps on its retry view to a Listener.
 */
package by.zalrezo.re.ui.epoxy.model

import android.view.View
import android.view.ViewGroup
import by.zalrezo.re.ui.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.SimpleEpoxyModel

@EpoxyModelClass
abstract class FooterErrorViewHolder : SimpleEpoxyModel(R.layout.footer_error) {

    /**
     * The listener is left out of the model hash, so swapping in a new listener instance does not
     * make Epoxy treat the model as changed. It is read only when the retry view is tapped, so it
     * must be set before then.
     */
    @EpoxyAttribute(DoNotHash)
    lateinit var listener: Listener

    override fun bind(view: View) {
        super.bind(view)
        (view as ViewGroup).findViewById<View>(R.id.retry).setOnClickListener { listener.onRetryClick() }
    }

    interface Listener {
        fun onRetryClick()
    }
}
