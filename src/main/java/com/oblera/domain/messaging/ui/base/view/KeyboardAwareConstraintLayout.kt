/*
 * Detects the soft keyboard from layout height. onMeasure keeps the first measured height as the
 * full height and treats any smaller height as the keyboard being shown. Each change of state is
 * reported once, both to the optional listener set through setListener and to the shared keyboard
 * idling resource. isKeyboardVisible is a separate check that asks the input method manager
 * directly and never reads or changes the measured state.
 */
package com.oblera.domain.messaging.ui.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.constraintlayout.widget.ConstraintLayout

import com.oblera.domain.messaging.utils.IdlingResourcesManager
import com.oblera.domain.messaging.utils.KeyboardIdlingResource

import timber.log.Timber

class KeyboardAwareConstraintLayout(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private var maxHeight : Int = 0
    private var listener: KeyboardListener? = null
    /**
     * Null until a state is known, so the first measure reports either shown or hidden once;
     * setKeyboardShown can preset it so that a matching first report is skipped.
     */
    private var keyboardShown : Boolean? = null
    private // The keyboard state goes to the library's keyboard idling resource (as KeyboardAwareRelativeLayout does)
    val visibilityHandler: KeyboardIdlingResource = IdlingResourcesManager.keyboardShown

    interface KeyboardListener {
        fun onKeyboardStateChanged(isShown: Boolean)
    }

    fun setKeyboardShown(keyboardShown: Boolean?) {
        this.keyboardShown = keyboardShown
    }

    fun setListener(listener: (Boolean) -> Unit) {
        this.listener = KeyboardListenerAdapter(listener)
    }

    // Asks the InputMethodManager for the keyboard height through a hidden method
    fun isKeyboardVisible(): Boolean {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        return try {
            val method = inputMethodManager?.javaClass?.getMethod("getInputMethodWindowVisibleHeight")
            method?.isAccessible = true
            (method?.invoke(inputMethodManager) as Int? ?: - 1) > 0
        } catch (e: Exception) {
            // A null manager leaves the method null, so the result falls back to -1 and the check
            // returns false; a missing or forbidden method is logged and also gives false, while
            // any other failure is rethrown.
            when (e) {
                is NoSuchMethodException, is SecurityException -> {
                    Timber.tag("MESSAGING_TAG").e(e)
                }

                else -> {
                    throw e
                }
            }
            false
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var measuredheight = View.MeasureSpec.getSize(heightMeasureSpec)
        // Set only once, from the first positive height; later larger heights never raise it.
        // Example: a first height of 1800 px is kept, a later 1100 px reports shown, and a return
        // to 1800 px reports hidden.
        if (maxHeight == 0 && maxHeight < measuredheight) {
            maxHeight = measuredheight
        }
        if ((measuredheight < maxHeight) && keyboardShown != true) {
            keyboardShown = true
            listener?.onKeyboardStateChanged(true)
            visibilityHandler.keyboardShown()
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        if ((measuredheight >= maxHeight) && keyboardShown != false) {
            keyboardShown = false
            listener?.onKeyboardStateChanged(false)
            visibilityHandler.keyboardHide()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
