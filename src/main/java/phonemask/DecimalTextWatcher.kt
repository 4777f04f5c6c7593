package phonemask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps at most two digits after the point and turns a leading "." into "0.".
 */
class DecimalTextWatcher(private val editText: EditText) : TextWatcher {

    private var needsLeadingZero = false
    private var pendingText: CharSequence? = null
    private var cursorPosition: Int = 0

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(newText: CharSequence?, start: Int, before: Int, count: Int) {
        needsLeadingZero = false
        this.pendingText = newText

        this.cursorPosition = editText.selectionStart

        newText?.let { text ->
            if (text.isEmpty())
                return@let

            if (text.startsWith(".")) {
                needsLeadingZero = true
            }

            //Define point position, and count digits after.
            val pointIndex = text.indexOf('.')
            // Counts the point too, so "12.345" gives 6 - 2 = 4, and more than 2 means three or
            // more decimals.
            val countDecimalDigits = text.length - pointIndex
            //check if decimal part is needed and need to filter it.
            if ((pointIndex < cursorPosition || cursorPosition == 0) && pointIndex != -1 && countDecimalDigits > 2) {
                //We can change input text only after onTextChanged occurs. So, save the text that we need. Method afterTextChanged will change our EditText
                pendingText = pendingText?.subSequence(0..pointIndex + 2)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // Detached while replacing text, otherwise the replace would call this watcher again and
        // recurse.
        editText.removeTextChangedListener(this)
        if (needsLeadingZero) {
            // ".5" becomes "0.5".
            pendingText = "0$pendingText"
            needsLeadingZero = false
        }
        if (editText.text.length >= (s?.length ?: 0))
            // Replaces the whole current content with the filtered text, for example "1.234"
            // becomes "1.23".
            editText.text.replace(0, s?.length ?: 0, pendingText)
        editText.addTextChangedListener(this)
    }
}
