package tooltip

import androidx.compose.runtime.mutableStateOf

/**
 * Stateful helper to control tooltip visibility.
 */
class TooltipVisibilityState(
    visible: Boolean = false
) {
    /**
     * Backed by Compose state, so composables reading isVisible recompose when it changes.
     */
    private val visibleState = mutableStateOf(visible)

    val isVisible: Boolean
        get() = visibleState.value

    /** Updates visibility manually. */
    fun setVisible(visible: Boolean) {
        visibleState.value = visible
    }

    /** Sets visible to true. */
    fun show() = setVisible(true)

    /** Sets visible to false. */
    fun hide() = setVisible(false)
}
