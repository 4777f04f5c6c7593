/*
 * Epoxy footer row for errors, where tapping the retry view calls the listener.
 */
package app.footer

import android.view.View
import android.view.ViewGroup
import by.zalrezo.re.ui.R
import com.airbnb.epoxy.SimpleEpoxyModel

abstract class ErrorFooterModel : SimpleEpoxyModel(R.layout.footer_error) {

    /**
     * Read only when retry is tapped, not during bind, and must be assigned before that tap.
     */
    lateinit var listener: Listener

    override fun bind(view: View) {
        super.bind(view)
        (view as ViewGroup).findViewById<View>(R.id.retry).setOnClickListener { listener.onRetry() }
    }

    interface Listener {
        fun onRetry()
    }

}
