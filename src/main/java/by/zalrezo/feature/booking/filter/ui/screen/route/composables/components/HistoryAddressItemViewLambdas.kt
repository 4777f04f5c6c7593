package by.zalrezo.feature.booking.filter.ui.screen.route.composables.components

import androidx.compose.foundation.layout.t
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import by.zalrezo.compose.ui.theme.widgets.IconImage
import app.icons3.ClockIcon
import icons.AppIcons
import app.routes.HistoryAddressItem
import w1.i_2

// Composable lambdas used by HistoryAddressItemView and its preview.
internal object HistoryAddressItemViewLambdas {
    /**
     * A 20-unit clock icon with no tintColor given, so IconImage falls back to its own default
     * tint.
     */
    val iconBox: @Composable BoxScope.() -> Unit = {
        IconImage(
            icon = AppIcons.Extra.ClockIcon,
            modifier = Modifier.t(i_2(20f))
        )
    }

    /**
     * Sample data for rendering; link is empty, so this item carries no target for onClick to
     * receive.
     */
    val historyAddressItem: @Composable () -> Unit = {
        HistoryAddressItemView(
            modifier = Modifier,
            model = HistoryAddressItem(
                title = "Минск",
                dateFormat = "13–14 сентября",
                guestsFormat = "2 гостя",
                link = ""
            ),
            onClick = remember<(String) -> Unit> { { } }
        )
    }
}
