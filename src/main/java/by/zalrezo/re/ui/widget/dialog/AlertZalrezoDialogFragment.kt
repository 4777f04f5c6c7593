/*
 * Hosts an AlertZalrezoDialog in a DialogFragment so the fragment manager shows and recreates it.
 * newInstance stores the title, body, button texts, orientation and touch-outside flag in the
 * arguments Bundle. Lazy properties read those values once, and onCreateDialog passes them,
 * together with the current listener fields, into a Builder. Cancel and dismiss events reach the
 * fragment's overrides, which forward them to the stored listeners.
 */
package by.zalrezo.re.ui.widget.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * Rebuilds an AlertZalrezoDialog from its arguments each time the dialog is created. Listeners are
 * kept only in fields, not in arguments, so they are absent on an instance recreated from saved
 * state.
 */
class AlertZalrezoDialogFragment : DialogFragment() {

    private var positiveListener: ((DialogInterface, View) -> Unit)? =
        null

    private var negativeListener: ((DialogInterface, View) -> Unit)? =
        null

    private var dismissListener: ((DialogInterface) -> Unit)? =
        null

    private var cancelListener: ((DialogInterface) -> Unit)? =
        null

    /**
     * Each lazy value is read from arguments on first access and then stays fixed; with no
     * arguments the texts are null.
     */
    private val dialogTitle: CharSequence? by lazy {
        arguments?.getCharSequence(DIALOG_TITLE_KEY)
    }
    private val dialogBody: CharSequence? by lazy {
        arguments?.getCharSequence(DIALOG_BODY_KEY)
    }
    private val positiveButtonText: CharSequence? by lazy {
        arguments?.getCharSequence(POSITIVE_BUTTON_TEXT_KEY)
    }
    private val negativeButtonText: CharSequence? by lazy {
        arguments?.getCharSequence(NEGATIVE_BUTTON_TEXT_KEY)
    }
    /**
     * The true fallback applies only when arguments is null. A Bundle that lacks the key yields
     * false from getBoolean, which selects VERTICAL.
     */
    private val horizontalOrientation: Boolean by lazy {
        arguments?.getBoolean(BUTTONS_ORIENTATION) ?: true
    }
    private val canceledOnTouchOutside: Boolean by lazy {
        arguments?.getBoolean(CANCELED_ON_TOUCH_OUTSIDE) ?: true
    }


    fun getPositiveText(): CharSequence? {
        return positiveButtonText
    }


    fun getTitle(): CharSequence? {
        return dialogTitle
    }


    fun isCanceledOnTouchOutside(): Boolean {
        return canceledOnTouchOutside
    }


    fun isHorizontalOrientation(): Boolean {
        return horizontalOrientation
    }


    /**
     * Listeners are copied into the Builder when onCreateDialog runs, so one set after that
     * affects only the next dialog this fragment creates.
     */
    fun setOnNegativeListener(listener: (DialogInterface, View) -> Unit): AlertZalrezoDialogFragment {
        this.negativeListener = listener
        return this
    }


    fun setOnDismissListener(onDismissListener: (DialogInterface) -> Unit): AlertZalrezoDialogFragment {
        this.dismissListener = onDismissListener
        return this
    }


    fun setOnPositiveListener(listener: (DialogInterface, View) -> Unit): AlertZalrezoDialogFragment {
        this.positiveListener = listener
        return this
    }


    fun setOnCancelListener(onCancelListener: (DialogInterface) -> Unit): AlertZalrezoDialogFragment {
        this.cancelListener = onCancelListener
        return this
    }


    fun getBody(): CharSequence? {
        return dialogBody
    }


    fun getNegativeText(): CharSequence? {
        return negativeButtonText
    }

    /**
     * The cancel listener is set with setOnCancelListener; like the others it is not restored with
     * the arguments.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelListener?.invoke(dialog)
    }

    /**
     * The Builder gets no cancel or dismiss listener. DialogFragment puts its own listeners on the
     * returned dialog, which is how onCancel and onDismiss here are reached.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val orientation =
            if (isHorizontalOrientation()) AlertZalrezoDialog.ORIENTATION.HORIZONTAL else AlertZalrezoDialog.ORIENTATION.VERTICAL
        // Without an attached context, the default DialogFragment dialog is returned without any
        // of these texts.
        val context = context
        return if (context != null) {
            val builder =
                AlertZalrezoDialog.Builder()
                    .setTitle(getTitle())
                    .setBody(getBody())
                    .setPositiveButton(getPositiveText(), positiveListener)
                    .setNegativeButton(getNegativeText(), negativeListener)
                    .setOrientation(orientation)
                    .setCanceledOnTouchOutside(isCanceledOnTouchOutside())

            // A new AlertZalrezoDialog is built on every call, so no Dialog is reused across
            // recreations.
            builder
                .build()
                .createDialog(context)
        } else super.onCreateDialog(savedInstanceState)
    }

    /**
     * Runs on every close, including one that began as a cancel, because cancelling also
     * dismisses.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke(dialog)
    }

    companion object {
        /**
         * The keys must match between newInstance and the lazy readers. A key written but not
         * read, or read but not written, leaves that text null and that flag false.
         */
        private const val DIALOG_TITLE_KEY = "TITLE"
        private const val DIALOG_BODY_KEY = "BODY"
        private const val POSITIVE_BUTTON_TEXT_KEY = "POSITIVE"
        private const val NEGATIVE_BUTTON_TEXT_KEY = "NEGATIVE"
        private const val BUTTONS_ORIENTATION = "ORIENTATION"
        private const val CANCELED_ON_TOUCH_OUTSIDE = "IS_CANCELED_ON_TOUCH_OUTSIDE"


        /**
         * Empty default texts pass no resource id, so bindViews hides that button unless the
         * layout itself gives it text. For example, newInstance("T", "B", positiveText = "OK")
         * shows "OK" on the positive button only.
         */
        fun newInstance(
            title: CharSequence,
            body: CharSequence,
            positiveText: CharSequence = "",
            negativeText: CharSequence = "",
            isHorizontalButtonOrientation: Boolean = true,
            isCanceledOnTouchOutside: Boolean = true
        ): AlertZalrezoDialogFragment {
            val fragment = AlertZalrezoDialogFragment()
            val args = Bundle()
            args.putCharSequence(DIALOG_TITLE_KEY, title)
            args.putCharSequence(DIALOG_BODY_KEY, body)
            args.putCharSequence(POSITIVE_BUTTON_TEXT_KEY, positiveText)
            args.putCharSequence(NEGATIVE_BUTTON_TEXT_KEY, negativeText)
            args.putBoolean(BUTTONS_ORIENTATION, isHorizontalButtonOrientation)
            args.putBoolean(CANCELED_ON_TOUCH_OUTSIDE, isCanceledOnTouchOutside)

            fragment.arguments = args
            return fragment
        }
    }
}
