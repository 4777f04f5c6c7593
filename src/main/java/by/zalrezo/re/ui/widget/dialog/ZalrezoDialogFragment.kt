/*
 * Wraps ZalrezoDialog in a DialogFragment. newInstance puts the four texts into arguments, and
 * each onCreateDialog builds a fresh ZalrezoDialog from them plus the listener fields filled by
 * the chainable setters. Those setters must run before the dialog is created, since their values
 * are copied into the Builder only in onCreateDialog. After the system recreates the fragment, the
 * listener fields are null, so both buttons fall back to dismissing.
 */
package by.zalrezo.re.ui.widget.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

/**
 * Shows a ZalrezoDialog inside a DialogFragment. Texts are kept in arguments, and click and dismiss
 * listeners only in fields.
 */
class ZalrezoDialogFragment : DialogFragment() {

    companion object {

        private const val TITLE = "TITLE"
        private const val BODY = "BODY"

        private const val POSITIVE = "POSITIVE"
        private const val NEGATIVE = "NEGATIVE"

        /**
         * Empty default button texts make ZalrezoDialog hide those buttons.
         */
        fun newInstance(
            title: CharSequence,
            body: CharSequence,
            positiveText: CharSequence = "",
            negativeText: CharSequence = ""
        ): ZalrezoDialogFragment = ZalrezoDialogFragment().apply {
            arguments = Bundle().apply {
                putCharSequence(TITLE, title)
                putCharSequence(BODY, body)
                putCharSequence(POSITIVE, positiveText)
                putCharSequence(NEGATIVE, negativeText)
            }
        }
    }

    private var positiveClickListener: ((DialogInterface, View) -> Unit)? = null
    private var negativeClickListener: ((DialogInterface, View) -> Unit)? = null
    private var onDismissListener: ((DialogInterface) -> Unit)? = null

    /**
     * Read from arguments on first access and then kept. The value is null when no arguments were
     * set.
     */
    private val titleContent by lazy { arguments?.getCharSequence(TITLE) }
    private val bodyContent by lazy { arguments?.getCharSequence(BODY) }

    private val positiveContent by lazy { arguments?.getCharSequence(POSITIVE) }
    private val negativeContent by lazy { arguments?.getCharSequence(NEGATIVE) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Without a context, the base DialogFragment dialog is returned instead. A new Builder is
        // made on each call, so no cached ZalrezoDialog carries over between calls.
        return context?.let { context ->
            ZalrezoDialog.Builder()
                .setTitle(titleContent)
                .setBody(bodyContent)
                .setPositiveButton(
                    positiveContent,
                    positiveClickListener
                )
                .setNegativeButton(
                    negativeContent,
                    negativeClickListener
                )
                .setOnCancelListener(onDismissListener)
                .build()
                .createDialog(context)
        } ?: super.onCreateDialog(savedInstanceState)
    }

    /**
     * The same listener is also given to ZalrezoDialog as its cancel callback in onCreateDialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke(dialog)
    }

    /**
     * Returns this fragment so the setters can be chained after newInstance.
     */
    fun setPositiveClickListener(listener: (DialogInterface, View) -> Unit): ZalrezoDialogFragment {
        this.positiveClickListener = listener
        return this
    }

    fun setNegativeListener(listener: (DialogInterface, View) -> Unit): ZalrezoDialogFragment {
        this.negativeClickListener = listener
        return this
    }

    fun setOnDismissListener(onDismissListener: (DialogInterface) -> Unit): ZalrezoDialogFragment {
        this.onDismissListener = onDismissListener
        return this
    }
}
