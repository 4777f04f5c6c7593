/*
 * Draws a clickable text link inside a card, taking its colors from the color token and its
 * typography from the style token. Selection drives the tint: selected links use the token colors,
 * unselected ones fall back to the theme's tertiary neutral text color, and changes between them
 * pass through animated color state. The same text color tints both the ripple configuration and
 * the card's rippleColor. A dashed link shows only its text with a dashed underline; otherwise it
 * may show a leading icon and, in compact mode, a trailing chevron sized and weighted to match the
 * style.
 */
package app.ui.link

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.dp
import androidx.compose.animation.animateColorAsState
import androidx.compose.ui.unit.Dp
import by.zalrezo.compose.designsystem.widgets.link.ZalrezoLinkColorToken
import by.zalrezo.compose.designsystem.widgets.link.ZalrezoLinkStyleToken
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import card.AppCard as ZalrezoCard
import compose.widgets.dividers.ZalrezoSpacer
import icons.AppIcon
import icons.BasicIcons
import app.icons.basic.ChevronBoldRight
import app.icons.basic.ChevronThinRight
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
fun ZalrezoLink(
    modifier: Modifier = Modifier,
    text: String,
    style: ZalrezoLinkStyleToken,
    colorToken: ZalrezoLinkColorToken = ZalrezoLinkColorToken.GREEN,
    isDashed: Boolean = false,
    isSelected: Boolean = true,
    icon: AppIcon? = null,
    isCompact: Boolean = false,
    onClick: () -> Unit
) {
    // When isSelected is false, both text and icon use this color, so icons are then tinted with a
    // text color token.
    val defaultColor = AppTheme.colors.text.neutral.tertiary
    val colors = colorToken.toColor()
    // animateColorAsState returns State, and its value is read later in the draw and child calls,
    // so toggling isSelected fades the color instead of switching it at once.
    val iconColor = animateColorAsState(if (isSelected) colors.iconColor else defaultColor)
    val textColor = animateColorAsState(if (isSelected) colors.textColor else defaultColor)

    val dashModifier = if (isDashed) {
        // Dashed underline along the bottom edge.
        Modifier.drawBehind {
            val width = 1.dp.toPx()
            // Placing the stroke center half a width above the bottom keeps the whole stroke
            // inside the bounds: with a height of 40px and a width of 2px at density 2, y is 39
            // and the line covers 38 to 40px.
            val y = size.height - width / 2

            // The dash intervals are 10px on and 5px off in pixels, not dp, so their size changes
            // with screen density; the underline uses the icon color, not the text color.
            drawLine(
                color = iconColor.value,
                start = Offset(0f, y),
                end = Offset(size.width, y),
                strokeWidth = width,
                pathEffect = PathEffect.dashPathEffect(intervals = floatArrayOf(10f, 5f), phase = 0f)
            )
        }
    } else Modifier

    // Pressed ripples get alpha 0.2, and dragged, focused and hovered ripples get 0.1, all tinted
    // with the current text color.
    CompositionLocalProvider(
        LocalRippleConfiguration provides RippleConfiguration(
            color = textColor.value, rippleAlpha = RippleAlpha(0.1f, 0.1f, 0.1f, 0.2f)
        )
    ) {
        // The card's enabled flag follows isSelected, so an unselected link is passed as disabled.
        ZalrezoCard(
            modifier = modifier,
            contentPadding = PaddingValues(horizontal = 6.dp, vertical = 2.dp),
            verticalAlignment = Alignment.CenterVertically,
            rippleColor = textColor.value,
            enabled = isSelected,
            onClick = onClick
        ) {
            // A dashed link skips the leading icon and its 4dp gap even when an icon is given.
            if (!isDashed && icon != null) {
                ZalrezoImage(
                    zalrezoIcon = icon,
                    modifier = Modifier.size(style.iconSize),
                    tint = iconColor.value
                )

                ZalrezoSpacer(width = 4.dp)
            }

            // Only the text gets the dash modifier, so the underline spans the label's width and
            // not the card's padding.
            ZalrezoTextNew(
                text = text,
                modifier = dashModifier,
                color = textColor.value,
                style = style.toTextStyle()
            )

            // The trailing chevron appears only in compact mode without dashes; its shape follows
            // the style's weight.
            if (!isDashed && isCompact) {
                ZalrezoImage(
                    zalrezoIcon = style.chevronIcon,
                    modifier = Modifier.size(style.iconSize),
                    tint = iconColor.value
                )
            }
        }
    }
}

/** Icons follow the text size: 16dp beside the small styles, 20dp beside the big ones. */
private val ZalrezoLinkStyleToken.iconSize: Dp
    get() = when (this) {
        ZalrezoLinkStyleToken.REGULAR_SMALL, ZalrezoLinkStyleToken.BOLD_SMALL -> 16.dp
        ZalrezoLinkStyleToken.REGULAR_BIG, ZalrezoLinkStyleToken.BOLD_BIG -> 20.dp
    }

/** The trailing chevron matches the text weight: bold styles take the bold chevron. */
private val ZalrezoLinkStyleToken.chevronIcon: AppIcon
    get() = when (this) {
        ZalrezoLinkStyleToken.REGULAR_SMALL, ZalrezoLinkStyleToken.REGULAR_BIG -> BasicIcons.ChevronThinRight
        ZalrezoLinkStyleToken.BOLD_SMALL, ZalrezoLinkStyleToken.BOLD_BIG -> BasicIcons.ChevronBoldRight
    }
