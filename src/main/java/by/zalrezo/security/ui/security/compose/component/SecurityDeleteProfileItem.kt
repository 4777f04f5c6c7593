/*
 * Draws a full-width card that works as one button: a tap anywhere on it calls
 * onRemoveProfileClick. Its inner content comes from the shared lambda held in
 * SecurityDeleteProfileItemComposables.
 */
package by.zalrezo.security.ui.security.compose.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme as KufarTheme
import card.AppCard as ZalrezoCard

@Composable
fun SecurityDeleteProfileItem(
    modifier: Modifier = Modifier,
    onRemoveProfileClick: () -> Unit
) {
    // enabled is fixed to true, so this card's click can never be turned off from the outside.
    ZalrezoCard(
        modifier = modifier.fillMaxWidth(),
        shape = KufarTheme.shapes.card,
        backgroundColor = KufarTheme.colors.background.surface.primary,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 26.dp),
        enabled = true,
        onClick = onRemoveProfileClick,
        content = SecurityDeleteProfileItemComposables.deleteProfileItemLambda
    )
}
