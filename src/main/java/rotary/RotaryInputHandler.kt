package rotary

import androidx.compose.ui.node.f_2

/**
 * Declares a pre handler and a regular handler, each returning a Boolean.
 */
interface RotaryInputHandler : f_2 {
    fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean
    fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
