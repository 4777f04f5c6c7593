/*
 * Normalises a price typed into an EditText. onTextChanged saves the new text and decides what
 * edits it needs. afterTextChanged then writes the result back, with the watcher detached so the
 * write does not trigger it again.
 */
package by.zalrezo.re.ui.textwatcher

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class PriceTextWatcher(private val editText: EditText) : TextWatcher {
	var isAddZero = false
	var afterText: CharSequence? = null
	var caretPosition: Int = 0

	override fun afterTextChanged(s: Editable?) {
		editText.removeTextChangedListener(this)
		if (isAddZero) {
			// A leading dot gets a zero in front, so ".5" is written as "0.5".
			afterText = "0$afterText"
			isAddZero = false
		}
		editText.text.replace(0, s?.length ?: 0, afterText)
		editText.addTextChangedListener(this)
	}

	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
		isAddZero = false
		afterText = s
		caretPosition = editText.selectionStart
		if (s.isNullOrEmpty()) return
		if (s.startsWith(".")) {
			isAddZero = true
		}

		// Keep at most two digits after the decimal point
		val indexOfDot = s.indexOf('.')
		val dotRelativePosition = s.length - indexOfDot
		if (indexOfDot < caretPosition && indexOfDot != -1 && dotRelativePosition > 2) {
			// Keeps the dot and the two characters after it, and only when the caret is past the
			// dot. For example, "12.345" has its dot at index 2 and becomes "12.34".
			afterText = afterText?.substring(0..indexOfDot + 2)
		}
	}

}
