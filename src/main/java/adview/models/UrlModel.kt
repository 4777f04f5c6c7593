/*
 * Epoxy row that shows link text; tapping it passes the row's url string to a UrlListener. The
 * displayed text and the url are set independently.
 */
package adview.models

import android.view.View
import android.widget.TextView
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.adview.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class UrlModel : EpoxyModelWithHolder<UrlModel.UrlHolder>() {

    @EpoxyAttribute
    lateinit var listener: UrlListener

    @EpoxyAttribute
    lateinit var url: String

    @EpoxyAttribute
    lateinit var text: String

    override fun getDefaultLayout(): Int {
        return R.layout.adview_url_view
    }

    override fun bind(holder: UrlHolder) {
        super.bind(holder)
        holder.bind(text, url, listener)
    }

    class UrlHolder : EditTextEpoxyHolder() {
        /**
         * This view shares its name with bind's text parameter, hence this.text inside bind.
         */
        private val text: TextView by bindViewById(R.id.text)

        fun bind(text: String, url: String, listener: UrlListener) {
            this.text.text = text
            // The lambda captures this bind's url, so a recycled view reports the url of the model
            // bound last.
            this.text.setOnClickListener { onLinkClick(listener, url) }
        }

        private fun onLinkClick(listener: UrlListener, url: String) {
            listener.onUrlClick(url)
        }
    }

    interface UrlListener {
        fun onUrlClick(url: String)
    }
}
