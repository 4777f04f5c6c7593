/*
 * Renders one card button whose look and tap action depend on the mode passed in. The mode picks
 * the background color, the icon tint and the icon. It also decides which of the two callbacks a
 * tap calls. The background color goes through animateColorAsState, so switching mode fades
 * between the two colors instead of jumping.
 */
package by.zalrezo.map.ui.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.handSelection
import app.theme.tokens.ZalrezoTheme as AppTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoCard
import by.zalrezo.compose.ui.theme.widgets.ZalrezoIcon
import icons.IconDefaults
import icons.IconHolderB
import app.icons3.Bin

@Composable
fun DrawButton(
    mode: DrawButtonMode,
    onDrawClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    val containerColor = when(mode) {
        DrawButtonMode.DRAW -> AppTheme.colors.background.surface.primary
        DrawButtonMode.DELETE -> AppTheme.colors.background.control.selected
    }
    val iconTint = when(mode) {
        DrawButtonMode.DRAW -> AppTheme.colors.icon.neutral.primary
        // In DELETE mode the tint reuses the surface color that DRAW uses as its background, so
        // the icon stands out against the selected control background.
        DrawButtonMode.DELETE -> AppTheme.colors.background.surface.primary
    }
    val icon = when(mode) {
        DrawButtonMode.DRAW -> IconDefaults.handSelection
        DrawButtonMode.DELETE -> IconHolderB.Sharp.Bin
    }
    // Each tap calls exactly one callback, chosen by the mode passed to this composition.
    ZalrezoCard(
        onClick = {
            when(mode) {
                DrawButtonMode.DRAW -> onDrawClick()
                DrawButtonMode.DELETE -> onDeleteClick()
            }
        },
        shape = AppTheme.shapes.card,
        contentPadding = PaddingValues(8.dp),
        enabled = true,
        backgroundColor = animateColorAsState(
            containerColor,
            label = "drawButtonBackgroundColor",
        ).value,
        content = {
            ZalrezoIcon(
                imageVector = icon,
                tint = iconTint,
                modifier = Modifier.align(Alignment.Center),
            )
        }
    )
}
