/*
 * A one-character EditText that reports two events to digitListener instead of handling them
 * itself: delete pressed while the field is empty, and a paste of digits. Empty deletes arrive two
 * ways: hardware key events through onKeyDown, and soft-keyboard deletes through the wrapper
 * returned by onCreateInputConnection. Context-menu paste is intercepted, and the first clipboard
 * item is trimmed and passed on only if it is all digits. A paste never changes this field's own
 * text.
 */
package com.oblera.android.rocket.northstarui.components.textinput

import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.widget.EditText
import androidx.appcompat.R

class PINCodeDigitField @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.editTextStyle) : EditText(context, attrs, defStyleAttr) {

    /**
     * Looked up once at construction and used only when paste is chosen from the context menu.
     */
    private val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    var digitListener: DigitListener? = null

    interface DigitListener {

        fun onPasteText(text: CharSequence)

        fun onDeleteEmptyText()
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        val connection = super.onCreateInputConnection(outAttrs)
        // Every input method connection is wrapped, so soft-keyboard deletes reach
        // deleteSurroundingText below.
        return EmptyWatcherInputConnection(connection, false)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // DEL on an empty field is consumed even when no listener is set, so super never receives
        // it.
        if (keyCode == KeyEvent.KEYCODE_DEL && length() == 0) {
            if (digitListener != null) {
                digitListener?.onDeleteEmptyText()
            }

            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    // Soft keyboards delete through the input connection instead of sending key events
    private inner class EmptyWatcherInputConnection(target: InputConnection, mutable: Boolean) : InputConnectionWrapper(target, mutable) {

        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            // The listener is told only when the field is empty and nothing after the cursor is
            // deleted. The call is still passed on to the wrapped connection afterwards.
            if (length() == 0 && afterLength == 0) {
                if (digitListener != null) {
                    digitListener?.onDeleteEmptyText()
                }
            }

            return super.deleteSurroundingText(beforeLength, afterLength)
        }
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste) {
            val clip = clipboard.primaryClip
            // Once the clipboard holds an item, the paste is consumed whatever its content. For
            // example, " 1234 " is trimmed to "1234" and forwarded, while "12a4" is silently
            // dropped.
            if (clip.itemCount > 0) {
                val pastedText = clip.getItemAt(0).coerceToText(context).trim()

                if (TextUtils.isDigitsOnly(pastedText) && digitListener != null) {
                    digitListener?.onPasteText(pastedText)
                }

                return true
            }
        }

        return super.onTextContextMenuItem(id)
    }
}
