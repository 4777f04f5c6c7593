/*
 * Keeps one shared composable lambda that draws the sharp Info icon inside a Column, so every
 * caller reuses the same lambda instance.
 */
package by.zalrezo.feature.booking.filter.ui.screen.address.compose.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import icons.IconHolderB
import app.icons3.Info

internal object AddressBottomSheetSingletons {

    val addressSheetContent: @Composable ColumnScope.() -> Unit = {
        ZalrezoImageNew(
            IconHolderB.Sharp.Info,
        )
    }
}
