/*
 * Shows an advert URL in a TextView and, on long press, copies it to the clipboard and shows a
 * short toast.
 */
package by.zalrezo.adview.ui.adapter.model

import android.widget.TextView
import android.widget.Toast

import by.zalrezo.adview.R
import by.zalrezo.re.core.utils.Clipboard
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

class AVLinkHolder : BaseEpoxyHolder() {

    private val advertLink by bindView<TextView>(R.id.advertLink)

    fun bind(url: String) {
        advertLink.text = url

        advertLink.apply {
            // Reattached on every bind, so the copied text always matches the url this row now
            // shows.
            setOnLongClickListener {
                val context = advertLink.context
                Clipboard.copyToClipboard(context, url)
                Toast.makeText(
                    this@AVLinkHolder.context,
                    by.zalrezo.re.core.R.string.link_copied,
                    Toast.LENGTH_SHORT
                ).show()
                // Returning true consumes the long press, so no ordinary click follows it.
                true
            }
        }
    }
}
