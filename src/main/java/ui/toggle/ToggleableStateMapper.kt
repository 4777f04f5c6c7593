/*
 * Maps a Boolean to a toggle state: true gives On, false Off.
 */
package ui.toggle

import androidx.compose.ui.state.ToggleableState

object ToggleableStateMapper {
    fun toToggleableState(value: Boolean): ToggleableState {
        return if (value) ToggleableState.On else ToggleableState.Off
    }
}
