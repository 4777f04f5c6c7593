/*
 * Epoxy model for a clickable text link. Its bind passes text, url and listener to the holder,
 * which shows the text and reports the url to the listener when tapped.
 */
package by.zalrezo.adview.ui.adapter.model

import android.widget.TextView

import by.zalrezo.adview.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class WebLinkViewHolder : EpoxyModelWithHolder<WebLinkViewHolder.ViewHolder>() {

    /**
     * The listener skips hashing, so a change to the listener alone does not trigger a
     * rebind.
     */
    @EpoxyAttribute lateinit var text: String
    @EpoxyAttribute lateinit var url: String
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var listener: Listener

    override fun getDefaultLayout(): Int = R.layout.adview_url_view

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(text, url, listener)
    }

    class ViewHolder : BaseEpoxyHolder() {
        private val text: TextView by bindView(R.id.text)

        fun bind(text: String, url: String, listener: Listener) {
            this.text.text = text
            // Each bind replaces the click listener, so a recycled holder reports its current
            // model's url.
            this.text.setOnClickListener {
                listener.onWebLinkClick(url)
            }
        }
    }

    interface Listener {
        fun onWebLinkClick(url: String)
    }
}
