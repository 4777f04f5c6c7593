/*
 * Holds two fixed composable lambdas in one object so the same instances are reused. One renders
 * MultiselectionWindow with hardcoded sample data. The other shows a VAS info row for a given
 * MultiSelectionInfo.
 */
package by.zalrezo.newdesign.myads.ui.ads.compose

import androidx.compose.runtime.Composable
import by.zalrezo.newdesign.myads.ui.ads.MultiSelectionInfoData
import by.zalrezo.newdesign.myads.ui.ads.domain.MultiSelectionInfo
import by.zalrezo.sharedmodels.entity.vas.VasType

internal object MultiselectionWindowSingletons {
    /**
     * Sample values are 3 selected out of 100 active, a one-entry option list whose entry is also
     * passed separately, and payment allowed by balance and debit but not financing.
     */
    val previewLambda = @Composable {
        MultiselectionWindow(
            selectedItemsQuantity = 3,
            activeItemsQuantity = 100,
            onActionClicked = {},
            data = MultiSelectionInfoData(
                listOf(
                    MultiSelectionInfo("", "Выделить цветом", "3333 куф.", VasType.NO_VAS, "1", "", "")
                ),
                MultiSelectionInfo("", "Выделить цветом", "3333 куф.", VasType.NO_VAS, "1", "", ""),
                canPayWithBalance = true,
                canPayWithDebit = true,
                canPayWithFinancing = false
            )
        )
    }

    /**
     * The second argument of showVasInfoRow is always false here.
     */
    val multiselectionWindowLambda: @Composable (MultiSelectionInfo) -> Unit = {
        showVasInfoRow(it, false)
    }
}
