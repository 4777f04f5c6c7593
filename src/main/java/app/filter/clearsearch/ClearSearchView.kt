/*
 * Draws a full-width tappable row asking the user to reset the search query. The row shows a blue
 * close icon, an 8 dp gap and blue text. Each tap on the row is passed to the caller's
 * onClearSearch callback, and the row keeps no state of its own.
 */
package app.filter.clearsearch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.basic.CloseBold
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import icons.IconHolderB

@Composable
public fun ClearSearchView(onClearSearch: () -> Unit) {
    Row(
        modifier = Modifier
            .clickable {
                onClearSearch()
            }
            .padding(vertical = 12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ZalrezoImage(
            zalrezoIcon = IconHolderB.CloseBold,
            tint = ZalrezoTheme.colors.icon.accent.blue.base
        )
        ZalrezoBackgroundSpacer(width = 8.dp)
        zalrezoText(
            text = "Сбросить поисковый запрос",
            color = ZalrezoTheme.colors.text.accent.blue.base
        )
    }
}
