/*
 * A Compose node that receives rotary scroll events and their pre-events.
 */
package rotary

import androidx.compose.ui.node.DelegatableNode

interface RotaryInputHandler : DelegatableNode {
    fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean
    fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
