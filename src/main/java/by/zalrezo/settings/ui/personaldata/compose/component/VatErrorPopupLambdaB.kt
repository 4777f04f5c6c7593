/*
 * Works the same as VatErrorPopupLambdaA. Instance is a separate lambda object that also renders
 * VatErrorPopupSlotContent.
 */
package by.zalrezo.settings.ui.personaldata.compose.component

import androidx.compose.runtime.Composable

internal object VatErrorPopupLambdaB {

    @Composable
    fun Content() {
        VatErrorPopupSlotContent()
    }

    val Instance: @Composable () -> Unit = @Composable {
        Content()
    }
}
