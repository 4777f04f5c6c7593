/*
 * Shows a promo selection title as full-width subtitle text in a column aligned to the top and
 * start. The column has 16dp horizontal and 8dp vertical padding.
 */
package filter.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.theme.tokens.ZalrezoTheme

import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText

import ui.typography.toTextStyle

@Composable
fun PromoSelectionTitleView(title: String) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title is shown as given, in the theme's subtitle style and at most two lines.
        zalrezoText(
            text = title,
            textStyle = ZalrezoTheme.typography.subtitle,
            maxLines = 2,
        )
    }
}
