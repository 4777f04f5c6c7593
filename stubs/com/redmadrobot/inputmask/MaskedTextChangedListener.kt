// Stand-in for the redmadrobot input-mask library (not served by any registry): only the members this project calls, done for real but minimally.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/** Formats the field's text by the mask as it is typed and reports whether the mask is filled. */
open class MaskedTextChangedListener(format: String, field: EditText) : TextWatcher, View.OnFocusChangeListener {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    private val mask = Mask(format)
    private val field: EditText = field
    private var valueListener: ValueListener? = null
    private var selfChange = false

    init {
        field.addTextChangedListener(this)
        field.onFocusChangeListener = this
    }

    fun setValueListener(listener: ValueListener?) {
        valueListener = listener
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(edit: Editable?) {
        if (selfChange || edit == null) return
        val deleting = edit.length < lastLength
        val result = mask.apply(edit.toString())
        // While deleting, trailing fixed characters are not added back.
        val text = if (deleting) result.formatted.trimEndFixed(edit.toString()) else result.formatted
        if (text != edit.toString()) {
            selfChange = true
            edit.replace(0, edit.length, text)
            selfChange = false
        }
        lastLength = edit.length
        field.setSelection(edit.length)
        valueListener?.onTextChanged(result.complete, result.extracted, text)
    }

    private var lastLength = 0

    private fun String.trimEndFixed(typed: String): String = if (length > typed.length) substring(0, typed.length) else this

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus && field.text.isEmpty()) {
            // Shows the fixed start of the mask (e.g. "+375 (") when the empty field gets focus.
            val prefix = StringBuilder()
            for (token in mask.tokens) {
                if (token is Mask.Token.Fixed) prefix.append(token.char) else break
            }
            if (prefix.isNotEmpty()) field.setText(prefix)
        }
    }
}
