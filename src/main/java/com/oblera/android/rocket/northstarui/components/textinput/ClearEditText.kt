/*
 * Shows a clear icon at the right end of the field while it holds text, and empties the field when
 * a tap is released over that icon. The watcher registered in init sets or removes the right
 * compound drawable after every text change. onTouchEvent reads that same drawable slot to decide
 * whether a release hit it. Its setText("") runs the watcher again, which takes the icon away.
 */
package com.oblera.android.rocket.northstarui.components.textinput

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatEditText

class ClearEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.editTextStyle) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        addTextChangedListener(ClearTextWatcher())
    }

    private inner class ClearTextWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            if (editable != null) {
                showClearButton(editable.isNotEmpty())
            }
        }
    }

    /**
     * Both branches replace all four compound drawables, so a left, top or bottom drawable set
     * elsewhere is cleared on every text change.
     */
    private fun showClearButton(show: Boolean) {
        if (show) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, com.oblera.android.rocket.northstarui.R.drawable.ic_clear_text, 0)
        } else {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    override fun onTouchEvent(motionEvent: MotionEvent?): Boolean {
        // A tap released over the right-hand clear icon empties the field
        if (motionEvent != null && motionEvent.action == MotionEvent.ACTION_UP) {
            // Slot 2 is the right drawable; it is null while the field is empty, so taps then fall
            // through to super. For example, with width 400, an icon 48 wide and paddingRight 16,
            // any release at x >= 336 clears the field.
            val bounds = compoundDrawables[DRAWABLE_RIGHT]
            // Compares the view-relative x with the view's own width, so the hit area follows the
            // view wherever its parent sits on screen.
            if (bounds != null && motionEvent.x >= width - bounds.bounds.width() - paddingRight) {
                setText("")
                // Consuming the release keeps super from handling it as an ordinary tap or cursor
                // move.
                return true
            }
        }

        return super.onTouchEvent(motionEvent)
    }

    companion object {

        /**
         * Index into compoundDrawables, which is ordered left, top, right, bottom.
         */
        const val DRAWABLE_RIGHT = 2
    }
}
