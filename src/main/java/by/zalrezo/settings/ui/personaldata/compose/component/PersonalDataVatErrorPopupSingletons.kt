/*
 * Gathers three reusable composable lambdas for the VAT error popup. Two of them each render
 * VatErrorPopupSlotContent through separate holders, and one draws the red icon-and-message row.
 */
package by.zalrezo.settings.ui.personaldata.compose.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object PersonalDataVatErrorPopupSingletons {

    val popupEmptyContentLambda: @Composable () -> Unit = VatErrorPopupLambdaA.Instance

    val zalrezoCardContentLambda: @Composable RowScope.() -> Unit = VatErrorMessageLambda.Instance

    val popupContentLambda: @Composable () -> Unit = VatErrorPopupLambdaB.Instance

}
