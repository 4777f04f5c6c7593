/*
 * Phone field formatter using the input-mask library: it formats typed text with the given mask
 * and records whether the mask is fully filled. When the field loses focus holding partial input,
 * the text is cleared.
 */
package phonemask

import android.view.View
import android.widget.EditText
import com.redmadrobot.inputmask.MaskedTextChangedListener

class MaskedPhoneWatcher(private val editText: EditText, format: String = "+375 ([00]) [000]-[00]-[00]") : MaskedTextChangedListener(format, editText) {

    /**
     * Written by the value listener set in init on every text change.
     */
    private var maskFilled: Boolean = false

    init {
        val listener = object : ValueListener {
            override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
                this@MaskedPhoneWatcher.maskFilled = maskFilled
            }

        }
        setValueListener(listener)
    }

    /** Puts a stored number into the field; the mask formats it as it is set. */
    fun setPhone(phone: String) = editText.setText(phone)

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        super.onFocusChange(view, hasFocus)

        if (!maskFilled && !hasFocus) {
            if (editText.text.toString().isEmpty())
                return
            editText.setText(null)
        }
    }
}
