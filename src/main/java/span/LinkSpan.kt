package span

import android.text.style.URLSpan
import android.view.View

/**
 * A link in a text. A tap hands the URL to the listener the screen set (e.g. to open it in the
 * in-app web view); without a listener it opens like a plain URLSpan.
 */
class LinkSpan(url: String) : URLSpan(url) {

    private var listener: ((String) -> Unit)? = null

    fun setLinkListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    override fun onClick(widget: View) {
        val listener = listener
        if (listener != null) listener(url) else super.onClick(widget)
    }
}
