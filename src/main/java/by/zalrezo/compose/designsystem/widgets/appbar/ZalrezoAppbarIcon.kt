/*
 * Draws an app bar icon as a clickable card box with an image tinted inside it.
 * ZalrezoActionButton and ZalrezoCloseScreenIcon each pass a modifier and click handler to
 * ZalrezoAppbarIcon, which does the drawing. The isRounded flag picks both the card's shape and
 * its fill colour.
 */
package by.zalrezo.compose.designsystem.widgets.appbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsHorizontalPadding
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import card.AppCardBox as ZalrezoCardBox
import app.theme2.ZalrezoColor
import dimens.Dimens
import app.theme.tokens.ZalrezoTheme

/**
 * A null onClick becomes an empty lambda, so the card is still built with enabled = true and still
 * takes clicks.
 */
@Composable
fun ZalrezoActionButton(
    zalrezoIcon: ImageVector,
    iconColor: ZalrezoColor = ZalrezoColor(ZalrezoTheme.colors.icon.neutral.primary),
    backgroundColor: ZalrezoColor = ZalrezoColor(ZalrezoTheme.colors.background.neutral.secondary),
    isRounded: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    ZalrezoAppbarIcon(
        modifier = Modifier.let {
            // With isRounded false the modifier becomes
            // Modifier.ignoreParentsHorizontalPadding(12.dp). With true it stays a plain Modifier.
            if (!isRounded) it.ignoreParentsHorizontalPadding(12.dp) else it
        },
        zalrezoIcon = zalrezoIcon,
        iconColor = iconColor,
        backgroundColor = backgroundColor,
        isRounded = isRounded,
        onClick = onClick ?: {},
    )
}

/**
 * The caller's modifier goes on the outer Box only. The card always gets Dimens.sizeLarge and the
 * image always gets Dimens.sizeMedium, whatever the modifier holds.
 */
@Composable
fun ZalrezoAppbarIcon(
    modifier: Modifier = Modifier,
    zalrezoIcon: ImageVector,
    iconColor: ZalrezoColor = ZalrezoColor(ZalrezoTheme.colors.icon.neutral.primary),
    backgroundColor: ZalrezoColor = ZalrezoColor(ZalrezoTheme.colors.background.neutral.secondary),
    isRounded: Boolean = false,
    onClick: () -> Unit,
) {
    // Both values come from isRounded, so shape and fill always change together. Rounded gives
    // background.primary on a circle, and otherwise mainColor on a rectangle.
    val cardColor = if (isRounded) ZalrezoColor(ZalrezoTheme.colors.background.primary) else ZalrezoColor.mainColor
    val shape = if (isRounded) ZalrezoTheme.shapes.circle else ZalrezoTheme.shapes.rectangle

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The backgroundColor parameter becomes the ripple colour, not the card's fill, which
        // comes from cardColor.
        ZalrezoCardBox(
            modifier = Modifier.size(Dimens.sizeLarge),
            shape = shape,
            backgroundColor = cardColor.color,
            rippleColor = backgroundColor.color,
            enabled = true,
            contentPadding = PaddingValues(0.dp),
            onClick = onClick,
            content = {
                ZalrezoImageNew(
                    modifier = Modifier.size(Dimens.sizeMedium),
                    imageVector = zalrezoIcon,
                    tint = iconColor.color,
                )
            }
        )
    }
}

/**
 * Never passes isRounded, so the default false always gives a rectangular card. It applies
 * ignoreParentsHorizontalPadding(16.dp), then 4.dp start and 24.dp end padding.
 */
@Composable
internal fun ZalrezoCloseScreenIcon(
    icon: ImageVector,
    iconColor: ZalrezoColor,
    backgroundColor: ZalrezoColor = ZalrezoColor(ZalrezoTheme.colors.background.neutral.secondary),
    onClick: (() -> Unit)? = null
) {
    ZalrezoAppbarIcon(
        modifier = Modifier
            .ignoreParentsHorizontalPadding(16.dp)
            .padding(start = 4.dp, end = 24.dp),
        zalrezoIcon = icon,
        iconColor = iconColor,
        backgroundColor = backgroundColor,
        onClick = { onClick?.invoke() },
    )
}
