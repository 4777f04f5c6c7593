/*
 * Builds a row of PINCodeDigitField children, one per digit, and treats their joined text as the
 * code. The number of digits comes from the codeLength attribute, defaulting to 6. Each child has
 * a watcher that moves focus forward once it holds text, and a listener that moves focus back on
 * delete while empty and spreads pasted digits through setCode. Only the last child uses the Done
 * IME action and forwards its editor actions to onEditorActionListener.
 */
package com.oblera.android.rocket.northstarui.components.textinput

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.oblera.android.rocket.northstarui.R

class PINCodeInputField @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        init(context, attrs, defStyleAttr)
    }

    companion object {
        /**
         * Used when the codeLength attribute is absent.
         */
        const val DEFAULT_CODE_LENGTH = 6
    }

    /**
     * Receives editor actions from the last digit only.
     */
    var onEditorActionListener: TextView.OnEditorActionListener? = null

    private inner class DigitDigitListener(val index: Int) : PINCodeDigitField.DigitListener {

        override fun onPasteText(text: CharSequence) {
            val childrenCount = childCount
            val codeLength = text.length
            // Mirrors setCode's precondition so a paste never makes it throw. With 6 digits,
            // "1234" fills the first four and "1234567" is ignored.
            if (childrenCount >= codeLength && codeLength >= 1) {
                setCode(text)
            }
        }

        override fun onDeleteEmptyText() {
            // The first digit has no predecessor, so deleting in it while empty does nothing.
            if (index > 0) {
                getChildAt(index - 1).requestFocus()
            }
        }

    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val inflater = LayoutInflater.from(context)
        val digitCount = retrieveDigits(context, attrs, defStyleAttr)
        // Keeps the last inflated field so it can be made the Done field after the loop. With a
        // count of 0 it stays null and no action listener is set.
        var field: PINCodeDigitField? = null

        for (i in 0 until digitCount) {
            // Children are added in loop order, so a child's index equals its position, which the
            // listeners rely on.
            field = inflater.inflate(R.layout.view_pin_input_digit, this, false) as PINCodeDigitField
            field.digitListener = DigitDigitListener(i)
            field.imeOptions = EditorInfo.IME_ACTION_NONE
            field.addTextChangedListener(DigitTextWatcher(i))
            addView(field)
        }

        field?.imeOptions = EditorInfo.IME_ACTION_DONE
        field?.setOnEditorActionListener(DigitEditorActionListener())
    }

    private fun retrieveDigits(context: Context, attrs: AttributeSet?, defStyleAttr: Int): Int {
        val array = context.obtainStyledAttributes(attrs, R.styleable.PINCodeInputField, defStyleAttr, 0)
        val digits = array.getInt(R.styleable.PINCodeInputField_codeLength, DEFAULT_CODE_LENGTH)
        array.recycle()

        return digits
    }

    /**
     * Fills only the first text.length children and leaves the rest unchanged. Each setText fires
     * that child's watcher, so focus moves forward as it goes. For example, with 6 digits, "12"
     * fills children 0 and 1 and leaves focus on child 2.
     */
    fun setCode(text: CharSequence) {
        if (text.length <= childCount) {
            for (i in 0 until text.length) {
                val child = getChildAt(i) as EditText
                child.setText(text.subSequence(i, i + 1).toString())
                child.setSelection(child.length())
            }
        } else {
            throw IllegalArgumentException("PIN should have $childCount digits")
        }
    }

    fun getCode(): String {
        val builder = StringBuilder()
        for (i in 0 until childCount) {
            val view = getChildAt(i) as EditText
            // Empty digits add nothing, so a partly filled row gives a shorter string; for
            // example, 1, empty and 3 give "13".
            builder.append(view.text)
        }
        return builder.toString()
    }

    private inner class DigitTextWatcher(private val index: Int) : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        // Moves focus to the next digit once this one is filled in
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            // Fires on any non-empty text, including text written by setCode. The last digit never
            // advances.
            if (charSequence.isNotEmpty() && index < childCount - 1) {
                getChildAt(index + 1).requestFocus()
            }
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    private inner class DigitEditorActionListener : TextView.OnEditorActionListener {

        override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            return if (onEditorActionListener != null) {
                // Returns the outer listener's result; with no listener it returns false, so
                // default handling continues.
                onEditorActionListener?.onEditorAction(textView, actionId, event)!!
            } else {
                false
            }
        }
    }
}
