/*
 * Keeps bottom-sheet composables as lambdas in an object, so each one is created once and shared.
 * slotContent draws nothing. content draws a full-width surface-colored strip with a small rounded
 * bar centered in it.
 */
package by.zalrezo.map.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme as AppTheme
import by.zalrezo.compose.designsystem.modifiers.themedBackground

internal object MapAdvertsBottomSheetSingletons {
    /**
     * Ignores its PaddingValues and emits no UI, so a slot filled with it stays empty.
     */
    val slotContent: @Composable (PaddingValues) -> Unit = {}

    /**
     * The strip's height comes from the 8 dp bar plus 12 dp of padding above and below, 32 dp in
     * total.
     */
    val content: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .themedBackground(color = AppTheme.colors.background.surface.primary)
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            contentAlignment = Alignment.Center
        ) {
            // Drag handle
            Box(
                modifier = Modifier
                    .themedBackground(
                        color = AppTheme.colors.background.neutral.tertiary,
                        shape = AppTheme.shapes.circle
                    )
                    .size(width = 32.dp, height = 8.dp)
            )
        }
    }
}
