/*
 * Epoxy row for the shared error layout that hands the retry tap to an ErrorListener. On bind the
 * model passes its listener to the holder. The holder hides the error view's image and routes the
 * view's retry callback to onRetry.
 */
package app.filter.items

import androidx.annotation.LayoutRes
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.widget.error.ErrorView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class ErrorModel : EpoxyModelWithHolder<ErrorModel.ErrorHolder>() {

    @EpoxyAttribute
    @set:JvmSynthetic // the generated model declares the chained Java setter
    lateinit var listener: ErrorListener

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.error

    override fun bind(holder: ErrorHolder) {
        super.bind(holder)

        with(holder) {
            bindData(listener)
        }
    }

    interface ErrorListener {
        fun onRetry()
    }

    class ErrorHolder : EditTextEpoxyHolder() {

        val vError by bindViewById<ErrorView>(R.id.error)

        fun bindData(listener: ErrorListener) {
            vError.hideErrorImage()
            // The retry callback is replaced on every bind, so a recycled row calls the listener
            // of the model bound last.
            vError.setOnRetryListener {
                listener.onRetry()
            }
        }
    }
}
