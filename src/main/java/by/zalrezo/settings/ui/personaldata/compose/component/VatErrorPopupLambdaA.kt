/*
 * Wraps VatErrorPopupSlotContent in Instance, a stored composable lambda that takes no parameters.
 */
package by.zalrezo.settings.ui.personaldata.compose.component

import androidx.compose.runtime.Composable

internal object VatErrorPopupLambdaA {

    @Composable
    fun Content() {
        VatErrorPopupSlotContent()
    }

    val Instance: @Composable () -> Unit = @Composable {
        Content()
    }
}
