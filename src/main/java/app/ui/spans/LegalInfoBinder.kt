package app.ui.spans

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.view.isVisible
import app.format2.SpanFormatter
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.sharedmodels.entity.SpanContent

fun TextView.setLinkedText(span: SpanContent, isLinksClickable: Boolean = true) {
    if (isLinksClickable) {
        // LinkMovementMethod is what lets clickable spans receive taps; without it the links
        // render but do nothing.
        movementMethod = LinkMovementMethod.getInstance()
        text = SpanFormatter.buildSpannedText(span, context = context) { url -> openLink(this, url) }
    } else {
        text = SpanFormatter.buildSpannedText(span, context = context)
    }
}

/**
 * Every tapped link opens in WebViewActivity.
 */
private fun openLink(view: TextView, url: String) {
    view.context.startActivity(WebViewActivity.createIntent(view.context, url))
}

/**
 * Binds legal text with its links: a null content hides the view, otherwise the view is shown
 * and every link opens in WebViewActivity.
 */
object LegalInfoBinder {
    fun bind(textView: TextView, content: SpanContent?) {
        textView.isVisible = content != null
        content ?: return
        textView.setLinkedText(content)
    }
}
