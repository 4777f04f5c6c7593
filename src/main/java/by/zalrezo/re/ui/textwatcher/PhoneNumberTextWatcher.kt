/*
 * Applies a phone mask to an EditText and tracks whether the mask is completely filled. The value
 * listener updates isMaskFilled on every change, and isValidInput reports that flag. Losing focus
 * while the number is only partly typed clears the field.
 */
package by.zalrezo.re.ui.textwatcher

import android.view.View
import android.widget.EditText
import com.redmadrobot.inputmask.MaskedTextChangedListener

class PhoneNumberTextWatcher(
	private val editText: EditText,
	format: String = "+375 ([00]) [000]-[00]-[00]"
) : MaskedTextChangedListener(format, editText) {
	private var isMaskFilled = false

	init {
		this.setValueListener(object : ValueListener {
			override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
				isMaskFilled = maskFilled
			}
		})
	}

	fun isValidInput(): Boolean = isMaskFilled

	override fun onFocusChange(view: View?, hasFocus: Boolean) {
		super.onFocusChange(view, hasFocus)
		// Drop an incomplete number when the field loses focus
		if (!isMaskFilled && !hasFocus && editText.text.toString().isNotEmpty()) {
			editText.text = null
		}
	}

}
