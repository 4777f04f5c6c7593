/*
 * View state with a title and untyped options; empty uses empty strings for both.
 */
package talverex.model

import mvi.ViewState

data class TalveRexScreenState(
    val title: String,
    val options: Any
) : ViewState() {
    companion object {
        val empty = TalveRexScreenState("", "")
    }
}
