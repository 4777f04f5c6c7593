/*
 * Keeps two composable lambdas on an object: a 20 dp clock icon that needs a BoxScope receiver,
 * and a HistoryAddressItemView filled with fixed sample data.
 */
package by.zalrezo.feature.booking.filter.ui.screen.route.composables.components

import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import icons4.Clock
import icons.ZalrezoIcons
import app.routes.HistoryAddressItem

// Composable lambdas used by HistoryAddressItemView and its preview.
internal object HistoryAddressItemViewLambdas {
    /**
     * Because of the BoxScope receiver, this lambda can only be called from inside a Box content
     * block. No tint argument is passed here.
     */
    val iconBox: @Composable BoxScope.() -> Unit = {
        ZalrezoImageNew(
            imageVector = ZalrezoIcons.Twotone.Clock,
            modifier = Modifier.size(20.dp)
        )
    }

    /**
     * remember keeps one no-op (String) -> Unit across recompositions, so the onClick passed in is
     * the same object each time.
     */
    val historyAddressItem: @Composable () -> Unit = {
        HistoryAddressItemView(
            modifier = Modifier,
            model = HistoryAddressItem(
                title = "Минск",
                dateFormat = "13–14 сентября",
                guestsFormat = "2 гостя",
                tag = ""
            ),
            onClick = remember<(String) -> Unit> { { } }
        )
    }
}
