/*
 * Draws a full-width divider with fixed start and end insets, which are applied after any padding
 * or other modifiers the caller passes in.
 */
package by.zalrezo.menu.ui.appsettings.compose.component

import compose.widgets.dividers.ZalrezoMaxWidthDivider as KufarDivider
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun AppSettingsMenuDividerItemContent(modifier: Modifier = Modifier){
    KufarDivider(
        modifier = modifier
            .padding(start = 56.dp, end = 16.dp)
    )
}
