/*
 * Shows a surface-colored card with 8 dp padding that calls onClick when tapped. Its icon comes
 * from the shared iconSlot lambda rather than being built here.
 */
package by.zalrezo.map.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme as AppTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoCard

@Composable
internal fun MyLocationButton(onClick: () -> Unit) {
    ZalrezoCard(
        onClick = onClick,
        shape = AppTheme.shapes.card,
        contentPadding = PaddingValues(8.dp),
        enabled = true,
        backgroundColor = AppTheme.colors.background.surface.primary,
        content = MyLocationButtonSingletons.iconSlot
    )
}
