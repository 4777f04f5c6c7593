package phonemask

import android.view.View
import android.widget.EditText

/**
 * Clears the field when focus leaves and the mask is not completely filled, so only full numbers
 * stay.
 */
class MaskedPhoneWatcher(private val editText: EditText, format: String = "+375 ([00]) [000]-[00]-[00]") : uj0.a_2(format, editText) {

    private var maskFilled: Boolean = false

    init {
        val listener = object : uj0.a_2.b_2 {
            override fun a(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
                this@MaskedPhoneWatcher.maskFilled = maskFilled
            }

        }
        f(listener)
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        super.onFocusChange(view, hasFocus)

        // maskFilled is updated by the listener on each change; losing focus with a partial number
        // wipes it.
        if (!maskFilled && !hasFocus) {
            // Skipping an empty field avoids a needless setText that would fire watchers again.
            if (editText.text.toString().isEmpty())
                return
            editText.setText(null)
        }
    }
}
