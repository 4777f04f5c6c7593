/*
 * Reports soft-keyboard visibility changes to a callback, calling it only when the computed state
 * differs from the last one seen. On each insets dispatch, onApplyWindowInsets asks
 * visibilityState for the current value. That value comes from the root window insets where
 * DimensionUtils says the insets API exists, and from a DimensionUtils measurement of the view
 * otherwise. The class runs only once it is installed as the view's insets listener.
 */
package by.zalrezo.core.android.view

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import utils.DimensionUtils

class KeyboardListener(
    private val view: View,
    listener: KeyboardVisibilityListener
) : OnApplyWindowInsetsListener {

    /**
     * Holds the last reported visibility and starts as null, so the first known state always
     * counts as a change.
     */
    private var _state: Boolean? = null
    private var listener: KeyboardVisibilityListener? = listener

    // Falls back to the last known state while the root insets are not available yet
    private val visibilityState: Boolean?
        get() = if (DimensionUtils.hasInsetsApi()) ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime())
            ?: _state
        else DimensionUtils.isKeyboardShown(view)

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val visibilityState = visibilityState
        if (visibilityState != _state) {
            _state = visibilityState
            visibilityState?.let { listener?.onVisibilityChanged(it) }
        }
        // The insets are returned unchanged, so this listener does not consume them.
        return insets
    }

    fun interface KeyboardVisibilityListener {
        fun onVisibilityChanged(shown: Boolean)
    }
}
