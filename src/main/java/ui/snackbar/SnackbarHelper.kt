/*
 * Shows Material snackbars for plain text, errors and linked spans, and every entry point builds
 * its snackbar through showSnackbar. Entry points first find a parent view, either by id in an
 * activity or through findAnchorView. Error variants get their text from ErrorMapper, and span
 * variants build clickable text whose links open WebViewActivity. showSnackbar sets the colors,
 * allows up to 15 lines and makes links clickable, and it returns null when no parent view is
 * found. The object keeps no state.
 */
package ui.snackbar

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.format2.SpanFormatter
import app.util.ErrorMapper
import by.zalrezo.core.android.ktx.findAncestorById
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.sharedmodels.entity.SpanContent
import com.google.android.material.snackbar.Snackbar
import androidx.core.content.ContextCompat as ColorCompat

object SnackbarHelper {

    /**
     * duration arrives as a plain Int, so lint's check that it is one of Snackbar's duration
     * constants is suppressed.
     */
    @SuppressLint("WrongConstant")
    fun showSnackbar(
        parent: View?,
        text: CharSequence?,
        duration: Int = Snackbar.LENGTH_SHORT,
        button: String? = null,
        action: (() -> Unit)? = null,
        backColor: Int = R.color.snackbar_background,
        textColor: Int = R.color.primary_text
    ): Snackbar? {
        parent?.run {
            // A null text becomes an empty string, so the snackbar is still created.
            val snack = Snackbar.make(parent, text ?: "", duration)
            val snackbarLayout = snack.view
            // backColor and textColor are color resource ids, not color values, and they are
            // resolved against the parent's context.
            snackbarLayout.setBackgroundColor(ColorCompat.getColor(parent.context, backColor))
            snackbarLayout.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.run {
                setTextColor(ColorCompat.getColor(parent.context, textColor))
                maxLines = 15
                // This lets ClickableSpans in the message respond to taps. Without it, links from
                // buildErrorText or showSpanInView would not open.
                movementMethod = LinkMovementMethod.getInstance()
            }
            // The action button is added only when its label is non-empty. A null action still
            // adds the button, but the click invokes nothing.
            if (!button.isNullOrEmpty()) {
                snack.setAction(button) { action?.invoke() }
            }

            // The snackbar is built here but not shown, so callers must call show() on the result.
            return snack
        }

        return null
    }

    // The view itself is used when it is the anchor container; otherwise the anchor is looked up from it.
    fun findAnchorView(view: View?, parentAnchor: Int): View? {
        return if (view is ViewGroup && view.id == parentAnchor) view else view?.findAncestorById(parentAnchor)
    }

    /**
     * Prefers ErrorMapper's span content when its text is non-empty, and its links open through
     * openLink. Otherwise it falls back to the generalInfoRes string, which needs a context and is
     * null without one.
     */
    fun buildErrorText(context: Context?, error: Throwable?): CharSequence? {
        val errorInfo = ErrorMapper.toErrorInfo(error)
        errorInfo.spanContent?.let { spanContent ->
            val content: CharSequence? = if (spanContent.text.isEmpty()) {
                null
            } else {
                SpanFormatter.buildSpannedText(spanContent) { link -> openLink(context, link) }
            }
            content?.let {
                return it
            }
        }

        // A null result still produces a snackbar, but with empty text.
        return context?.getString(errorInfo.generalInfoRes)
    }

    private fun openLink(context: Context?, url: String) {
        // Without a context, a tapped link does nothing.
        context ?: return
        context.startActivity(WebViewActivity.createIntent(context, url))
    }

    /**
     * If no view with id anchor exists, findViewById returns null and no snackbar is built.
     */
    fun showTextInActivity(activity: Activity, text: CharSequence?, anchor: Int, duration: Int = Snackbar.LENGTH_SHORT): Snackbar? {
        return showSnackbar(activity.findViewById(anchor), text, duration)
    }

    /**
     * The activity also serves as the context for resolving the error text.
     */
    fun showErrorInActivity(activity: Activity, error: Throwable?, anchor: Int, duration: Int = Snackbar.LENGTH_SHORT): Snackbar? {
        return showSnackbar(activity.findViewById(anchor), buildErrorText(activity, error), duration)
    }

    fun showTextInView(
        view: View?,
        text: CharSequence?,
        duration: Int = Snackbar.LENGTH_SHORT,
        button: String? = null,
        parentAnchor: Int = android.R.id.content,
        action: (() -> Unit)? = null
    ): Snackbar? {
        // The default anchor is android.R.id.content, the activity's content container.
        return showSnackbar(findAnchorView(view, parentAnchor), text, duration, button, action)
    }

    fun showErrorInView(
        view: View?,
        error: Throwable?,
        duration: Int = Snackbar.LENGTH_SHORT,
        button: String? = null,
        parentAnchor: Int = android.R.id.content,
        action: (() -> Unit)? = null
    ): Snackbar? {
        // The context comes from the original view, not from the anchor view that findAnchorView
        // resolves.
        val context = view?.context
        return showSnackbar(findAnchorView(view, parentAnchor), buildErrorText(context, error), duration, button, action)
    }

    fun showSpanInView(
        view: View?,
        text: SpanContent,
        duration: Int = Snackbar.LENGTH_SHORT,
        button: String? = null,
        anchor: Int = android.R.id.content,
        action: (() -> Unit)? = null
    ): Snackbar? {
        // Links are resolved through the view's context when tapped. This variant and the two
        // AtAnchor variants use the background_85 background and snackbar_dark_text text colors.
        val content: CharSequence? = SpanFormatter.buildSpannedText(text) { link -> openLinkFromView(view, link) }
        return showSnackbar(
            parent = findAnchorView(view, anchor),
            text = content,
            duration = duration,
            button = button,
            action = action,
            backColor = R.color.background_85,
            textColor = R.color.snackbar_dark_text
        )
    }

    fun showTextAtAnchor(
        view: View?,
        text: CharSequence?,
        duration: Int = Snackbar.LENGTH_SHORT,
        button: String? = null,
        anchor: Int = android.R.id.content,
        action: (() -> Unit)? = null
    ): Snackbar? {
        return showSnackbar(
            parent = findAnchorView(view, anchor),
            text = text,
            duration = duration,
            button = button,
            action = action,
            backColor = R.color.background_85,
            textColor = R.color.snackbar_dark_text
        )
    }

    /**
     * Styled like showTextAtAnchor, but the text comes from buildErrorText using the view's
     * context.
     */
    fun showErrorAtAnchor(
        view: View?,
        error: Throwable?,
        duration: Int = Snackbar.LENGTH_SHORT,
        button: String? = null,
        anchor: Int = android.R.id.content,
        action: (() -> Unit)? = null
    ): Snackbar? {
        return showSnackbar(
            parent = findAnchorView(view, anchor),
            text = buildErrorText(view?.context, error),
            duration = duration,
            button = button,
            action = action,
            backColor = R.color.background_85,
            textColor = R.color.snackbar_dark_text
        )
    }

    private fun openLinkFromView(view: View?, url: String) {
        // Nothing opens if the view or its context is null.
        view?.context?.startActivity(WebViewActivity.createIntent(view.context, url))
    }
}
