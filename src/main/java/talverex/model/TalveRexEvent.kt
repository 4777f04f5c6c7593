/*
 * Screen actions: Initial with no data, and ChangeValue carrying a value of any type.
 */
package talverex.model

import mvi.ViewAction

sealed class TalveRexEvent : ViewAction() {
    data object Initial : TalveRexEvent()
    data class ChangeValue(val value: Any) : TalveRexEvent()
}
