/*
 * Builds one Material alert dialog with a title, a body, up to two text buttons and a close icon,
 * then caches it. The Builder only stores settings, and build() hands it to AlertZalrezoDialog. On
 * the first call, createDialog inflates a layout chosen by orientation, binds texts and click
 * handlers in bindViews, and wraps the view in a MaterialAlertDialogBuilder dialog. Later calls
 * return that same Dialog. The cancel, dismiss and button handlers fetch the Builder's listeners
 * only when an event fires.
 */
package by.zalrezo.re.ui.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import by.zalrezo.re.ui.R
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class AlertZalrezoDialog(builder: Builder) {

    /**
     * Kept by reference, so setter calls on the Builder before the first createDialog still apply,
     * and listener changes are seen at the next event.
     */
    private val builder: Builder

    /**
     * Null until the first createDialog. The handlers below assert it non-null; they are only
     * reached from views and listeners attached while it is being built.
     */
    private var dialog: Dialog? = null

    /**
     * Assigned only inside createDialog, just before bindViews reads them; reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var closeButton: ImageView
    private lateinit var titleView: TextView
    private lateinit var bodyView: TextView
    private lateinit var positiveButton: TextView
    private lateinit var negativeButton: TextView

    init {
        this.builder = builder
    }

    @SuppressLint("InflateParams")
    fun createDialog(context: Context): Dialog {
        // Once a Dialog exists it is returned whatever context is passed, so a later call with
        // another Activity gets the dialog built with the first one and nothing is inflated again.
        val existDialog = dialog
        if (existDialog != null) {
            if (existDialog.isShowing) {
                return existDialog
            } else if (context is Activity) {
                if (context.isDestroyed || context.isFinishing) {
                    return existDialog
                }
            }
        }
        if (dialog == null) {

            // Both layouts must contain the ids close, title, body, buttonPositive and
            // buttonNegative looked up below.
            val container = when (builder.getOrientation()) {
                ORIENTATION.VERTICAL -> LayoutInflater.from(context)
                    .inflate(R.layout.alert_zalrezo_dialog_layout_vertical, null)
                ORIENTATION.HORIZONTAL -> LayoutInflater.from(context)
                    .inflate(R.layout.alert_zalrezo_dialog_layout, null)
            }
            closeButton = container.findViewById(R.id.close)
            titleView = container.findViewById(R.id.title)
            bodyView = container.findViewById(R.id.body)
            // LinkMovementMethod lets link spans in the body and title text respond to taps.
            bodyView.movementMethod = LinkMovementMethod.getInstance()
            titleView.movementMethod = LinkMovementMethod.getInstance()
            positiveButton = container.findViewById(R.id.buttonPositive)
            negativeButton = container.findViewById(R.id.buttonNegative)

            bindViews()

            // The listeners are registered before the dialog field is assigned, but they only run
            // on later events, by which time the field is set.
            dialog = MaterialAlertDialogBuilder(context)
                .setView(container)
                .setOnCancelListener { onCancel() }
                .setOnDismissListener { onDismiss() }
                .setCancelable(builder.isCancelable())
                .create()

            // Dialog.setCanceledOnTouchOutside(true) also makes the dialog cancelable, so with
            // this flag at its default of true, setCancelable(false) alone does not stop
            // cancelling.
            dialog?.setCanceledOnTouchOutside(builder.isCanceledOnTouchOutside())
        }
        return dialog!!
    }

    private fun bindViews() {
        closeButton.setOnClickListener(::onCloseClick)
        titleView.text = builder.getTitle()
        bodyView.text = builder.getBody()

        // Text precedence per button: a non-empty CharSequence wins, else a non-null, non-zero
        // string resource id. If neither applies, the button keeps whatever text the layout gave
        // it.
        val positiveText: CharSequence? = builder.getPositiveText()
        if (!positiveText.isNullOrEmpty()) {
            positiveButton.text = positiveText
        } else {
            val positiveButtonTextRes = builder.getPositiveTextRes()
            if (positiveButtonTextRes != null && positiveButtonTextRes != 0) {
                positiveButton.setText(positiveButtonTextRes)
            }
        }

        // A button whose final text is empty is GONE, so its click handler cannot fire.
        positiveButton.visibility =
            if (positiveButton.text.isNullOrEmpty()) View.GONE else View.VISIBLE

        // negativeColor is a color resource id resolved against the button's context, not an ARGB
        // value; without it the layout's color stays.
        builder.getNegativeColor()?.let { color ->
            ContextCompat.getColor(negativeButton.context, color)
                .let(negativeButton::setTextColor)
        }

        val negativeText: CharSequence? = builder.getNegativeText()
        if (!negativeText.isNullOrEmpty()) {
            negativeButton.text = negativeText
        } else {
            val negativeButtonTextRes = builder.getNegativeTextRes()
            if (negativeButtonTextRes != null && negativeButtonTextRes != 0) {
                negativeButton.setText(negativeButtonTextRes)
            }
        }

        negativeButton.visibility =
            if (negativeButton.text.isNullOrEmpty()) View.GONE else View.VISIBLE

        positiveButton.setOnClickListener(::onPositiveClick)
        negativeButton.setOnClickListener(::onNegativeClick)
    }

    fun show(context: Context) {
        createDialog(context).show()
    }

    // Listeners receive the created dialog, not the interface passed to the callback.
    private fun onCancel() {
        builder.getCancelListener()?.invoke(dialog!!)
    }

    private fun onDismiss() {
        builder.getDismissListener()?.invoke(dialog!!)
    }

    /**
     * Dialog.cancel() runs the cancel path and then dismisses, so a close tap reaches both
     * onCancel and onDismiss.
     */
    private fun onCloseClick(view: View) {
        dialog?.cancel()
    }

    // Without a listener the button just dismisses the dialog.
    private fun onPositiveClick(view: View) {
        // invoke returns Unit, which is never null, so dismiss runs only when no listener is set;
        // a supplied listener must close the dialog itself.
        builder.getPositiveListener()?.invoke(dialog!!, view) ?: dialog?.dismiss()
    }

    private fun onNegativeClick(view: View) {
        builder.getNegativeListener()?.invoke(dialog!!, view) ?: dialog?.dismiss()
    }

    /**
     * Every setting is a mutable field with a getter, and setters return this for chaining.
     * Nothing is checked until createDialog reads the values.
     */
    class Builder {

        private var negativeListener: ((DialogInterface, View) -> Unit)? = null
        private var negativeTextRes: Int? = null
        private var negativeText: CharSequence? = null

        fun getNegativeText(): CharSequence? {
            return negativeText
        }

        /**
         * HORIZONTAL selects alert_zalrezo_dialog_layout; VERTICAL selects
         * alert_zalrezo_dialog_layout_vertical.
         */
        private var orientation: ORIENTATION = ORIENTATION.HORIZONTAL

        fun getOrientation(): ORIENTATION {
            return orientation
        }

        fun setOrientation(orientation: ORIENTATION): Builder {
            this.orientation = orientation
            return this
        }

        private var negativeColor: Int? = null

        fun getNegativeColor(): Int? {
            return negativeColor
        }

        fun setNegativeColor(color: Int): Builder {
            this.negativeColor = color
            return this
        }

        private var positiveTextRes: Int? = null
        private var positiveText: CharSequence? = null

        fun getPositiveText(): CharSequence? {
            return positiveText
        }

        private var positiveListener: ((DialogInterface, View) -> Unit)? = null

        private var title: CharSequence? = null

        fun getTitle(): CharSequence? {
            return title
        }

        private var body: CharSequence? = null

        fun getBody(): CharSequence? {
            return body
        }

        private var cancelable = true

        fun isCancelable(): Boolean {
            return cancelable
        }

        private var canceledOnTouchOutside = true

        fun isCanceledOnTouchOutside(): Boolean {
            return canceledOnTouchOutside
        }

        fun getNegativeListener(): ((DialogInterface, View) -> Unit)? {
            return negativeListener
        }

        fun getNegativeTextRes(): Int? {
            return negativeTextRes
        }

        fun getPositiveListener(): ((DialogInterface, View) -> Unit)? {
            return positiveListener
        }

        fun getPositiveTextRes(): Int? {
            return positiveTextRes
        }

        private var cancelListener: ((DialogInterface) -> Unit)? = null
        private var dismissListener: ((DialogInterface) -> Unit)? = null

        fun getCancelListener(): ((DialogInterface) -> Unit)? {
            return cancelListener
        }

        fun getDismissListener(): ((DialogInterface) -> Unit)? {
            return dismissListener
        }

        fun setCancelable(isCanceble: Boolean): Builder {
            this.cancelable = isCanceble
            return this
        }

        fun setCanceledOnTouchOutside(isCanceledOnTouchOutside: Boolean): Builder {
            this.canceledOnTouchOutside = isCanceledOnTouchOutside
            return this
        }

        /**
         * Both overloads keep text and resource in separate fields but share one listener field.
         * The last call's listener wins, while a non-empty CharSequence still outranks the
         * resource.
         */
        fun setNegativeButton(
            text: CharSequence?,
            negativeButtonListener: ((DialogInterface, View) -> Unit)?
        ): Builder {
            this.negativeText = text
            this.negativeListener = negativeButtonListener
            return this
        }

        fun setNegativeButton(
            text: Int?,
            negativeButtonListener: ((DialogInterface, View) -> Unit)?
        ): Builder {
            this.negativeTextRes = text
            this.negativeListener = negativeButtonListener
            return this
        }

        fun setOnCancelListener(onCancelListener: ((DialogInterface) -> Unit)?): Builder {
            this.cancelListener = onCancelListener
            return this
        }

        fun setPositiveButton(
            text: CharSequence?,
            negativeButtonListener: ((DialogInterface, View) -> Unit)?
        ): Builder {
            this.positiveText = text
            this.positiveListener = negativeButtonListener

            return this
        }

        /**
         * After setPositiveButton("OK", a) then setPositiveButton(R.string.x, b), the button shows
         * "OK" and a click calls b.
         */
        fun setPositiveButton(
            text: Int?,
            negativeButtonListener: ((DialogInterface, View) -> Unit)?
        ): Builder {
            this.positiveTextRes = text
            this.positiveListener = negativeButtonListener

            return this
        }

        fun setTitle(text: CharSequence?): Builder {
            this.title = text
            return this
        }

        fun setBody(text: CharSequence?): Builder {
            this.body = text
            return this
        }

        /**
         * The new dialog holds this Builder itself rather than a snapshot of its values.
         */
        fun build(): AlertZalrezoDialog {
            return AlertZalrezoDialog(this)
        }
    }

    enum class ORIENTATION {
        VERTICAL,
        HORIZONTAL
    }
}
