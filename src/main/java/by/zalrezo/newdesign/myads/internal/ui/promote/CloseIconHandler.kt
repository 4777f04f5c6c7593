/*
 * Adapts the bottom sheet's close-icon callback to a plain no-argument function.
 */
package by.zalrezo.newdesign.myads.internal.ui.promote

internal class CloseIconHandler(private val receiver: PromoteBottomSheet)  : () -> Unit{
    override fun invoke() {
        receiver.onCloseIconClicked()
    }
}
