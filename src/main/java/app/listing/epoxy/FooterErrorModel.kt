/*
 * Shows an error footer whose retry control calls the listener's onRetry through onRetryClicked,
 * wired anew on each bind.
 */
package app.listing.epoxy

import android.view.View
import android.view.ViewGroup
import by.zalrezo.re.ui.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.SimpleEpoxyModel

@EpoxyModelClass
abstract class FooterErrorModel : SimpleEpoxyModel(R.layout.footer_error) {

    @EpoxyAttribute
    lateinit var listener: FooterListener

    override fun bind(view: View) {
        super.bind(view)

        (view as ViewGroup).findViewById<View>(R.id.retry)
            .setOnClickListener { onRetryClicked(this, it) }
    }

    companion object {
        /**
         * The listener is read from the model at click time, so the model captured in bind is the
         * one notified.
         */
        private fun onRetryClicked(holder: FooterErrorModel, @Suppress("UNUSED_PARAMETER") it: View) {
            holder.listener.onRetry()
        }
    }

    interface FooterListener {
        fun onRetry()
    }
}
