/*
 * Builds and caches one custom dialog from the settings gathered in Builder. On the first
 * createDialog call the layout is inflated, its views are bound to the lateinit fields, initViews
 * copies texts, colors and click handlers onto them, and an AlertDialog wrapping the layout is
 * stored in dialog. Later calls return that stored dialog whatever context is passed, so Builder
 * changes made after that are not applied. Click handlers and the cancel callback read the dialog
 * field, so they rely on it being stored before any click can happen.
 */
package by.zalrezo.re.ui.widget.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import by.zalrezo.re.ui.R

class ZalrezoDialog(private val builder: Builder) {
    /**
     * Bound only during the first createDialog call, and initViews reads them, so it must run
     * after the findViewById lines.
     */
    private lateinit var close: ImageView
    private lateinit var title: TextView
    private lateinit var body: TextView
    private lateinit var buttonPositive: TextView
    private lateinit var buttonNegative: TextView

    private var dialog: Dialog? = null

    /**
     * The !! does not fail here, because createDialog either returns the stored dialog or creates
     * and stores one.
     */
    fun show(context: Context) {
        createDialog(context)!!.show()
    }

    fun createDialog(context: Context): Dialog? {
        val alert = dialog
        if (alert != null) {
            if (alert.isShowing)
                return alert

            // Both early returns give the same stored dialog that the final expression would
            // return. A destroyed or finishing Activity only ends the check sooner.
            if (context is Activity && (context.isDestroyed || context.isFinishing)) {
                return alert
            }
        }

        return if (dialog == null) {
            val root = LayoutInflater.from(context).inflate(R.layout.zalrezo_dialog_layout, null)
            close = root.findViewById(R.id.close)
            title = root.findViewById(R.id.title)
            body = root.findViewById(R.id.body)
            buttonPositive = root.findViewById(R.id.buttonPositive)
            buttonNegative = root.findViewById(R.id.buttonNegative)
            initViews()

            // A back-press cancel, enabled by isCanceble, reaches onCancelListener. The also call
            // stores the dialog before any listener can run.
            AlertDialog.Builder(context)
                .setView(root)
                .setOnCancelListener { builder.onCancelListener?.invoke(dialog!!) }
                .setCancelable(builder.isCanceble)
                .create().also { dialog = it }

        } else dialog
    }

    private fun initViews() {
        // dismiss does not fire the dialog's cancel listener, so the close icon calls
        // onCancelListener itself before dismissing.
        close.setOnClickListener {
            builder.onCancelListener?.let { it -> it(dialog!!) }
            dialog?.dismiss()
        }

        title.text = builder.title
        body.text = builder.body

        // A non-empty text wins over the resource id, and the id is used only when it is non-null
        // and non-zero. For example, a null text with id 0 leaves the layout's own text in place.
        when {
            builder.positiveButtonText.isNullOrEmpty() -> {
                builder.positiveButtonResId?.let {
                    it.takeIf { it != 0 }?.let(buttonPositive::setText)
                }
            }
            else -> buttonPositive.text = builder.positiveButtonText
        }
        // Visibility follows whatever text ended up on the view, whichever source set it.
        buttonPositive.visibility = if (buttonPositive.text.isNullOrEmpty()) View.GONE else View.VISIBLE

        // The stored value is resolved as a color resource id, not used as a raw color.
        builder.negativeButtonColor?.let {
            buttonNegative.setTextColor(ContextCompat.getColor(buttonNegative.context, it))
        }
        when {
            builder.negativeButtonText.isNullOrEmpty() -> {
                builder.negativeButtonResId?.let {
                    it.takeIf { it != 0 }?.let(buttonNegative::setText)
                }
            }
            else -> buttonNegative.text = builder.negativeButtonText
        }
        buttonNegative.visibility = if (buttonNegative.text.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Without a listener the button simply dismisses the dialog
        buttonPositive.setOnClickListener { view ->
            builder.positiveButtonListener?.let { it(dialog!!, view) } ?: dialog?.dismiss()
        }
        buttonNegative.setOnClickListener { view ->
            builder.negativeButtonListener?.let { it(dialog!!, view) } ?: dialog?.dismiss()
        }
    }

    /**
     * Every setter returns this same Builder, and build hands the Builder itself to ZalrezoDialog,
     * so the values are read when createDialog first runs, not at build time.
     */
    class Builder {
        internal var title: CharSequence? = null
        internal var body: CharSequence? = null

        /**
         * Text and resource id sit in separate fields, so setting both keeps both, and the text
         * takes precedence when it is non-empty.
         */
        internal var positiveButtonResId: Int? = null
        internal var positiveButtonText: CharSequence? = null
        internal var positiveButtonListener: ((DialogInterface, View) -> Unit)? = null

        internal var negativeButtonResId: Int? = null
        internal var negativeButtonText: CharSequence? = null
        internal var negativeButtonColor: Int? = null
        internal var negativeButtonListener: ((DialogInterface, View) -> Unit)? = null

        internal var isCanceble: Boolean = true

        internal var onCancelListener: ((DialogInterface) -> Unit)? = null

        fun setNegativeButton(text: CharSequence?, negativeButtonListener: ((DialogInterface, View) -> Unit)?): Builder {
            this.negativeButtonText = text
            this.negativeButtonListener = negativeButtonListener
            return this
        }

        fun setNegativeButton(text: Int?, negativeButtonListener: ((DialogInterface, View) -> Unit)?): Builder {
            this.negativeButtonResId = text
            this.negativeButtonListener = negativeButtonListener
            return this
        }

        fun setNegativeButtonColor(color: Int): Builder {
            this.negativeButtonColor = color
            return this
        }

        fun setPositiveButton(text: CharSequence?, negativeButtonListener: ((DialogInterface, View) -> Unit)?): Builder {
            this.positiveButtonText = text
            this.positiveButtonListener = negativeButtonListener
            return this
        }

        fun setPositiveButton(text: Int?, negativeButtonListener: ((DialogInterface, View) -> Unit)?): Builder {
            this.positiveButtonResId = text
            this.positiveButtonListener = negativeButtonListener
            return this
        }

        fun setOnCancelListener(onCancelListener: ((DialogInterface) -> Unit)?): Builder {
            this.onCancelListener = onCancelListener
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

        fun setCanceble(isCanceble: Boolean): Builder {
            this.isCanceble = isCanceble
            return this
        }

        fun build(): ZalrezoDialog {
            return ZalrezoDialog(this)
        }
    }
}
