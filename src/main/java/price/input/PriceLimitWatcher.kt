/*
 * Caps a numeric EditText: any parsed value above 10000000 is replaced by that limit.
 */
package price.input

import android.text.Editable
import android.widget.EditText
import textwatcher.SimpleTextWatcher

class PriceLimitWatcher(private val editText: EditText) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        super.afterTextChanged(s)

        s?.toString()?.toFloatOrNull()?.let {
            if (it > LIMIT) {
                // setText runs this watcher again, but 10000000 is not above LIMIT, so the reset
                // happens only once.
                editText.setText(LIMIT_STRING)
                editText.setSelection(editText.length())
            }
        }
    }

    private companion object {
        private const val LIMIT = 10000000f
        private const val LIMIT_STRING = "10000000"
    }
}
