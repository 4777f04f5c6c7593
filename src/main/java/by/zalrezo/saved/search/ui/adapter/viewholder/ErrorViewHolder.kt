/*
 * Epoxy model for a list footer that inflates footer_error and sends taps on its retry view to a
 * Listener.
 */
package by.zalrezo.saved.search.ui.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import by.zalrezo.saved.search.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithView

@EpoxyModelClass
abstract class ErrorViewHolder : EpoxyModelWithView<View>() {

    /**
     * DoNotHash leaves the listener out of equals and hashCode, so a new listener instance alone
     * does not make Epoxy see a changed model; it must be set before a retry tap, or the lateinit
     * access throws.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: Listener

    /**
     * Using the layout id as view type lets Epoxy reuse views among error footers.
     */
    @LayoutRes
    override fun getViewType(): Int = R.layout.footer_error

    override fun buildView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.footer_error, parent, false)
    }

    override fun bind(holder: View) {
        super.bind(holder)

        // Throws if footer_error has no view with id retry.
        holder.findViewById<View>(R.id.retry)!!.setOnClickListener {
            listener.onRetryClick()
        }
    }

    interface Listener {
        fun onRetryClick()
    }
}
