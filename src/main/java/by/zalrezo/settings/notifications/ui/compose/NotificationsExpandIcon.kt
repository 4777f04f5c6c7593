/*
 * Draws the clickable down-chevron used as an expand toggle, turned 180 degrees while expanded.
 * The angle is animated towards a target derived from isExpanded, so the icon follows the parent's
 * state rather than holding its own. Clicks are forwarded unchanged.
 */
package by.zalrezo.settings.notifications.ui.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import app.icons.basic.ChevronBoldDown
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoClickableImage
import icons.BasicIcons

@Composable
internal fun NotificationsExpandIcon(
    modifier: Modifier = Modifier,
    isExpanded: Boolean,
    onClick: () -> Unit,
) {
    // At 0 degrees the chevron points down (collapsed). At 180 degrees it points up (expanded).
    val collapsedRotation = 0f
    val expandedRotation = 180f
    // tween(300, 0, LinearEasing) means 300ms, no delay and constant speed. animateFloatAsState
    // starts each new target from the current value, so a toggle mid-turn reverses smoothly.
    val targetRotation = if (isExpanded) expandedRotation else collapsedRotation
    // Animates the chevron turning upside down when the block is expanded
    val rotation = animateFloatAsState(
        targetValue = targetRotation,
        animationSpec = tween(300, 0, LinearEasing),
        label = "",
    )

    // The rotation is appended after the caller's modifier, so any size or padding passed in is
    // kept.
    ZalrezoClickableImage(
        zalrezoIcon = BasicIcons.ChevronBoldDown,
        modifier = modifier.rotate(rotation.value),
        tint = ZalrezoTheme.colors.icon.neutral.primary,
        onClick = onClick,
    )
}
