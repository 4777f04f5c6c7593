/*
 * Epoxy footer that inflates footer_error and forwards taps on its retry view to a RetryListener.
 */
package app.ui.epoxy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.zalrezo.re.ui.R
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModel

@EpoxyModelClass
abstract class FooterErrorModel : EpoxyModel<View>() {

    /**
     * Must be assigned before bind, since the retry click handler reads this lateinit field and
     * would throw if it is unset.
     */
    lateinit var listener: RetryListener

    override fun buildView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.footer_error, parent, false)
    }

    override fun getDefaultLayout(): Int = R.layout.footer_error

    override fun bind(holder: View) {
        super.bind(holder)

        // Set again on every bind, so a recycled view calls back this model.
        holder.findViewById<View>(R.id.retry).setOnClickListener(this@FooterErrorModel::onRetryClicked)
    }

    private fun onRetryClicked(view: View?) {
        listener.onRetry()
    }

    interface RetryListener {
        fun onRetry()
    }
}
