package app.epoxy.models3

import android.view.View
import by.zalrezo.re.ui.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.SimpleEpoxyModel

/**
 * The market listing's error footer (generated model: FooterErrorViewModel): its retry button
 * reports to [listener].
 */
@EpoxyModelClass
abstract class FooterErrorViewModelBase : SimpleEpoxyModel(R.layout.footer_error) {

    @EpoxyAttribute
    @JvmField
    var listener: OnMutationListener? = null

    override fun bind(view: View) {
        super.bind(view)
        view.findViewById<View>(R.id.retry).setOnClickListener { listener?.onRetry() }
    }

    interface OnMutationListener {
        fun onRetry()
    }
}
