/*
 * Wraps the service card from ServiceCardContent in a full-width card with the theme's medium
 * shape and primary surface colour, passing the state and onEvent through unchanged.
 */
package by.zalrezo.fenvatia.ui.screen.history.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import card.AppCard as ZalrezoCard
import app.vas.bump.VasAction
import model.VasHistoryState
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
internal fun ServicesItemContent(
    state: VasHistoryState,
    onEvent: (VasAction) -> Unit
) {
    ZalrezoCard(
        modifier = Modifier
            .fillMaxWidth(),
        shape = AppTheme.shapes.medium,
        containerColor = AppTheme.colors.background.surface.primary,
    ) {
        ServiceCardContent(
            state = state,
            onEvent = onEvent
        )
    }
}
