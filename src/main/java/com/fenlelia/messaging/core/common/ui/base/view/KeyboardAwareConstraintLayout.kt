/*
 * Infers keyboard visibility from the layout's own measured height. The first positive height
 * measured is kept as the full height, and any later smaller height counts as the keyboard being
 * open. onMeasure updates keyboardShown only on a change, notifies the listener from setListener
 * and reports to the shared keyboard idling resource. isKeyboardVisible is a separate reflective
 * check that leaves this state untouched.
 */
package com.fenlelia.messaging.core.common.ui.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.constraintlayout.widget.ConstraintLayout

import com.oblera.domain.messaging.utils.IdlingResourcesManager
import com.oblera.domain.messaging.utils.KeyboardIdlingResource

import logging.Logger

import java.lang.reflect.Method

@SuppressLint("PrivateApi")
internal class KeyboardAwareConstraintLayout(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    interface OnKeyboardVisibilityListener {
        fun onKeyboardVisibilityChanged(visible: Boolean)
    }

    // The keyboard state goes to the library's keyboard idling resource (as KeyboardAwareRelativeLayout does)
    val visibilityTracker: KeyboardIdlingResource = IdlingResourcesManager.keyboardShown

    /**
     * Stays 0 until the first positive height arrives and is never raised after that.
     */
    private var maxMeasuredHeight = 0
    /**
     * Null until the first measure, so that first pass always fires one callback.
     */
    var keyboardShown: Boolean? = null
    private var listener: OnKeyboardVisibilityListener? = null

    /**
     * Wraps the lambda in an adapter and replaces any earlier listener, because only one is held.
     */
    fun setListener(listener: (isVisible: Boolean) -> Unit) {
        setListener(KeyboardVisibilityListenerAdapter(listener))
    }

    private fun setListener(listener: OnKeyboardVisibilityListener) {
        this.listener = listener
    }

    // Reads the keyboard height through a hidden InputMethodManager API.
    fun isKeyboardVisible(): Boolean {
        // If the service is missing, imm is null, the method lookup yields null, and the result
        // falls to -1, which means false.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        return try {
            val methodGet: Method? =
                imm?.javaClass?.getMethod("getInputMethodWindowVisibleHeight")
            methodGet?.isAccessible = true
            val result: Int = methodGet?.invoke(imm) as Int? ?: -1
            result > 0
        } catch (e: Exception) {
            // Only NoSuchMethodException and SecurityException are logged and mapped to false; any
            // other exception from the reflective call is rethrown.
            when (e) {
            is NoSuchMethodException, is SecurityException -> {
                Logger.tag("MESSAGING_TAG").error(e)
                false
            }
            else -> throw e
            }
        }
    }

    @SuppressLint("WrongCall")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height: Int = View.MeasureSpec.getSize(heightMeasureSpec)

        // Holds only while no height is stored and height is positive, so the value is set once.
        if (this.maxMeasuredHeight == 0 && this.maxMeasuredHeight < height) {
            this.maxMeasuredHeight = height
        }
        // Example: full height 1920, then 1200 means shown; back to 1920 means hidden. A repeated
        // height fires nothing.
        if (height < this.maxMeasuredHeight && keyboardShown != true) {
            keyboardShown = true
            listener?.onKeyboardVisibilityChanged(true)
            visibilityTracker.keyboardShown()
        } else if (height >= this.maxMeasuredHeight && keyboardShown != false) {
            keyboardShown = false
            listener?.onKeyboardVisibilityChanged(false)
            visibilityTracker.keyboardHide()
        }
        // Runs after the check, so the children still measure against the real, smaller spec.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private class KeyboardVisibilityListenerAdapter(
        private val adaptee: (Boolean) -> Unit,
    ) : OnKeyboardVisibilityListener {
        override fun onKeyboardVisibilityChanged(visible: Boolean) = adaptee(visible)
    }
}
