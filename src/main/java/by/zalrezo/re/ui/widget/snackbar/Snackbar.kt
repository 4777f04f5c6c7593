/*
 * Builds Material snackbars attached to the window's content root and styled with a fixed pair of
 * background and text colors. Each public factory first finds a parent, either from a view through
 * findParent or from an activity's content view. It then passes that parent and a color pair to
 * createSnackbar, which returns null when no parent was found. The snackbar that comes back is not
 * yet shown, so the caller must call show().
 */
package by.zalrezo.re.ui.widget.snackbar

import android.app.Activity
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import by.zalrezo.re.core.kotlin.extensions.findParent
import by.zalrezo.re.ui.R

import com.google.android.material.snackbar.Snackbar as SnackbarLib

object Snackbar {

    /**
     * These values equal Material's own duration constants and go unchanged into SnackbarLib.make.
     */
    const val LENGTH_SHORT = -1
    const val LENGTH_LONG = 0
    const val LENGTH_INDEFINITE = -2

    fun make(
        view: View?,
        text: CharSequence?,
        duration: Int = LENGTH_SHORT,
        button: String? = null,
        action: (()->Unit)? = null,
    ): SnackbarLib? {
        // This is null when the view is null or has no content-root ancestor, and then make
        // returns null.
        val parent = findParent(view)
        return createSnackbar(
            parent,
            text,
            duration,
            button,
            action,
            android.R.color.white,
            R.color.charcoal_grey
        )
    }

    fun makeDark(
        view: View?,
        text: CharSequence?,
        duration: Int = LENGTH_SHORT,
        button: String? = null,
        action: (()->Unit)? = null,
    ): SnackbarLib? {
        val parent = findParent(view)
        // Same as make, but with the colors swapped: a grey background with white text.
        return createSnackbar(parent, text, duration, button, action, R.color.grey, R.color.white)
    }

    fun make(activity: Activity, text: CharSequence, duration: Int = LENGTH_SHORT): SnackbarLib? {
        // findViewById may give null here, and then createSnackbar returns null.
        val parent = activity.findViewById<View?>(android.R.id.content)
        return createSnackbar(
            parent,
            text,
            duration,
            null,
            null,
            android.R.color.white,
            R.color.charcoal_grey
        )
    }

    // Uses the view itself when it is the content root, otherwise looks up the content root among its parents.
    private fun findParent(view: View?): View? = when {
        view is ViewGroup && view.id == android.R.id.content -> view
        else -> view?.findParent(android.R.id.content)
    }

    private fun createSnackbar(
        parent: View?,
        text: CharSequence?,
        duration: Int = LENGTH_SHORT,
        button: String? = null,
        action: (()->Unit)? = null,
        backColor: Int = android.R.color.white,
        textColor: Int = R.color.charcoal_grey
    ): SnackbarLib? {
        // A null parent gives a null snackbar, and a null text becomes an empty message.
        val snackbar = if (parent != null) {
            SnackbarLib.make(parent, text ?: "", duration).apply {
                // backColor and textColor are color resource ids, so they are resolved through the
                // parent's context.
                view.setBackgroundColor(ContextCompat.getColor(parent.context, backColor))
                // If the library layout has no such text view, the text styling is skipped.
                val snackbarText: TextView? = view.findViewById(R.id.snackbar_text)
                snackbarText?.let {
                    it.setTextColor(ContextCompat.getColor(parent.context, textColor))
                    it.maxLines = 3
                    // This makes link spans in the text clickable, which matters for HTML or
                    // linkified messages.
                    it.movementMethod = LinkMovementMethod.getInstance()
                }
                // The action button is added only for a non-empty label, so a null or empty button
                // string means there is no button even when an action is given.
                if (!button.isNullOrEmpty()) {
                    setAction(button) {
                        action?.invoke()
                    }
                }
            }
        } else null
        return snackbar
    }
}
