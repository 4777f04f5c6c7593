package by.zalrezo.re.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import by.zalrezo.core.android.utils.Android

class ZalrezoEditText(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatEditText(context, attrs) {

    private var onImeActionDoneListener: (() -> Unit)? = null

    // Back hides the keyboard and drops focus and is consumed here; other keys go on as usual.
    // One press comes as a down and an up event: the down is only consumed, the up acts.
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) return true
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Android.hideKeyboardForView(this)
            clearFocus()
            // Back also fires the listener, after focus is cleared, so callers see the field
            // unfocused.
            onImeActionDoneListener?.invoke()
            return true
        }
        return super.onKeyPreIme(keyCode, event)
    }

    /**
     * Only one listener is kept; a new one replaces the previous.
     */
    fun setOnImeActionDoneListener(listener: () -> Unit) {
        onImeActionDoneListener = listener
    }
}
