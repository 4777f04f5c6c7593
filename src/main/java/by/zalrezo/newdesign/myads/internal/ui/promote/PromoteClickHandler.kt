/*
 * Forwards a clicked promote menu to the bottom sheet; calling the object and calling
 * onPromoteClicked do the same.
 */
package by.zalrezo.newdesign.myads.internal.ui.promote

import by.zalrezo.newdesign.myads.internal.ui.promote.domain.ClickableMenu

internal class PromoteClickHandler(private val receiver: PromoteBottomSheet) : (ClickableMenu) -> Unit {
    fun onPromoteClicked(menu: ClickableMenu) {
        receiver.onPromoteClicked(menu)
    }

    override fun invoke(menu: ClickableMenu) {
        onPromoteClicked(menu)
    }
}
