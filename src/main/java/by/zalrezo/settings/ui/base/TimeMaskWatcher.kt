/*
 * Inserts a colon after the first two characters of a typed time.
 */
package by.zalrezo.settings.ui.base

import android.widget.EditText
import textwatcher.SimpleTextWatcher

/**
 * Mask time with ":"
 */
class TimeMaskWatcher(val editText: EditText) : SimpleTextWatcher() {

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(sequence, start, before, count)
        // Typing '2' after '1' gives start 1 and before 0, so '12' becomes '12:'; deleting the
        // colon of '12:' gives start 2 and before 1, so the colon is not re-added.
        if (sequence?.length == 2 && !sequence.contains(':') && (start + before < 3)) {
            setTextSilently("$sequence:")
        }
        if (sequence?.length == 3 && !sequence.contains(':')) {
            setTextSilently("${sequence.subSequence(0, 2)}:${sequence[2]}")
        }
    }

    fun setTextSilently(str: String?) {
        editText.removeTextChangedListener(this)
        editText.setText(str)
        editText.setSelection(str?.length ?: 0)
        editText.addTextChangedListener(this)
    }
}
