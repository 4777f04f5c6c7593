/*
 * Draws a compact badge as a card whose row holds an optional left icon, optional single-line text
 * and an optional right icon or chevron. ZalrezoBadge resolves the shape, colours and text style
 * from the size, type and colour-scheme tokens. It picks horizontal padding with getBadgePadding
 * from which parts are present and hands the row to the card as its content. Every icon goes
 * through BadgeIcon, which lets a caller-supplied wrapper surround it. ZalrezoBadgeWithChevron is
 * an enabled, clickable preset that turns the chevron on.
 */
package ui.badge

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeColorSchemeToken
import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeTypeToken
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import app.theme.tokens.ZalrezoTheme as KufarTheme
import card.AppCard as ZalrezoCard
import badge2.BadgeSize
import badge2.ZalrezoBadgeColorDefaults
import badge2.BadgeShape
import app.theme2.ZalrezoColor

/**
 * Packs the image into a composable lambda so that a wrapper, when given, decides where and how it
 * is emitted; without a wrapper the image is emitted directly.
 */
@Composable
private fun BadgeIcon(
    modifier: Modifier,
    icon: ImageVector,
    tint: Color,
    wrapper: (@Composable (@Composable () -> Unit) -> Unit)?
) {
        val icon = @Composable {
            ZalrezoImageNew(
                imageVector = icon,
                modifier = modifier,
                tint = tint,
            )
        }
        if (wrapper == null) {
            icon()
        } else {
            wrapper(icon)
        }
}

@Composable
fun ZalrezoBadge(
    modifier: Modifier = Modifier,
    size: BadgeSize = BadgeSize.Medium,
    type: ZalrezoBadgeTypeToken = ZalrezoBadgeTypeToken.ACCENT,
    colorScheme: ZalrezoBadgeColorSchemeToken? = ZalrezoBadgeColorSchemeToken.GREEN,
    shape: BadgeShape = BadgeShape.All,
    text: String? = null,
    icon: ImageVector? = null,
    rightIcon: ImageVector? = null,
    isTinted: Boolean = false,
    isMainColor: Boolean = false,
    backgroundColor: ZalrezoColor? = null,
    enabled: Boolean = false,
    onClick: (() -> Unit)? = null,
    wrapper: (@Composable (@Composable () -> Unit) -> Unit)? = null
) {
    // The four corner flags go to roundCorners in the order top-start, top-end, bottom-end,
    // bottom-start.
    val badgeShape = KufarTheme.shapes.roundCorners(
        shape.topStart, shape.topEnd, shape.bottomEnd, shape.bottomStart
    )
    // A null colour scheme falls back to GREEN, the same as the parameter default.
    val badgeColors = ZalrezoBadgeColorDefaults.fromTokens(type, colorScheme ?: ZalrezoBadgeColorSchemeToken.GREEN)

    val textStyle = size.colors(type)

    // This local shadows the parameter; isMainColor wins over an explicit backgroundColor, which
    // wins over the token's icon colour. It tints the icons, while the card itself uses the colours' backgroundColor.
    val backgroundColor = if (isMainColor) ZalrezoColor.mainColor.color else (backgroundColor?.color ?: badgeColors.iconColor)

    // Only an explicit rightIcon counts as a right icon here, not the isTinted chevron. For
    // example, a Medium badge with text, a left icon and isTinted falls into the left-icon-only
    // case: start 6dp, end 8dp.
    val paddingValue = getBadgePadding(size, text.isNullOrEmpty(), icon != null, rightIcon != null)
    val badgeModifier = modifier.height(size.badgeSize)
    // Despite its name, this lambda is the whole row: left icon, then text, then right icon, each
    // added only when present.
    val leftIcon: @Composable RowScope.() -> Unit = {
            if (icon != null) {
            BadgeIcon(
                    modifier = Modifier.padding(
                        vertical = 2.dp
                    ).size(size.iconSize),
                icon = icon,
                tint = backgroundColor,
                wrapper = wrapper,
            )
        }
        if (text != null) {
            // An empty string is still drawn here, although getBadgePadding treats it as no text
            // and uses the narrow padding.
            ZalrezoTextNew(
                text = text,
                modifier = Modifier.padding(start = 2.dp),
                color = badgeColors.contentColor,
                style = textStyle,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        if (rightIcon != null || isTinted) {
            // isTinted wins over rightIcon for size and tint. With both set, the supplied
            // rightIcon is drawn at chevron size in the content colour, because the chevron is
            // only the fallback when rightIcon is null.
            val rightIconWidth = if (isTinted) {
                size.chevronSize.width
            } else {
                size.iconSize
            }
            val rightIconHeight = if (isTinted) {
                size.chevronSize.height
            } else {
                size.iconSize
            }
            // The chevron follows the text colour; a plain right icon takes the left icon's tint.
            val rightIconTint = if (isTinted) badgeColors.contentColor else backgroundColor
            val modifier = Modifier.padding(start = 2.dp, top = 2.dp, bottom = 2.dp).size(rightIconWidth, rightIconHeight)
            BadgeIcon(
                modifier = modifier,
                icon = rightIcon ?: BadgeIcons.badgeChevron,
                tint = rightIconTint,
                wrapper = wrapper
            )
        }
    }
    // The card fills with the token background colour and border, while enabled and onClick pass
    // through unchanged.
    ZalrezoCard(
        modifier = badgeModifier,
        shape = badgeShape,
        backgroundColor = badgeColors.backgroundColor,
        borderColor = badgeColors.borderColor,
        contentPadding = paddingValue,
        enabled = enabled,
        onClick = onClick,
        content = leftIcon
    )
}

/**
 * Always enabled with isTinted on, so the chevron follows the text; callers cannot give a right
 * icon, wrapper or background override.
 */
@Composable
fun ZalrezoBadgeWithChevron(
    modifier: Modifier = Modifier,
    size: BadgeSize = BadgeSize.Medium,
    type: ZalrezoBadgeTypeToken = ZalrezoBadgeTypeToken.ACCENT,
    colorScheme: ZalrezoBadgeColorSchemeToken? = ZalrezoBadgeColorSchemeToken.GREEN,
    shape: BadgeShape = BadgeShape.All,
    text: String? = null,
    icon: ImageVector? = null,
    onClick: () -> Unit
) {
    ZalrezoBadge(
        modifier = modifier,
        size = size,
        type = type,
        colorScheme = colorScheme,
        shape = shape,
        text = text,
        icon = icon,
        rightIcon = null,
        isTinted = true,
        isMainColor = false,
        backgroundColor = null,
        enabled = true,
        onClick = onClick
    )
}

/**
 * Cases are tried in order and the first match wins, so null or empty text gives only 2dp (4dp for
 * Large) whatever icons exist. Otherwise the side next to an icon gets 2dp less: Small with a left
 * icon only gives start 4dp, end 6dp.
 */
private fun getBadgePadding(
    badgeStyle: BadgeSize, textIsEmpty: Boolean, hasLeftIcon: Boolean, hasRightIcon: Boolean
): PaddingValues {
    return when {
        textIsEmpty -> {
            PaddingValues(horizontal = if (badgeStyle == BadgeSize.Large) 4.dp else 2.dp)
        }

        hasLeftIcon && hasRightIcon -> {
            PaddingValues(horizontal = if (badgeStyle == BadgeSize.Small) 4.dp else 6.dp)
        }

        hasLeftIcon -> PaddingValues(
            start = if (badgeStyle == BadgeSize.Small) 4.dp else 6.dp,
            end = if (badgeStyle == BadgeSize.Small) 6.dp else 8.dp
        )

        hasRightIcon -> PaddingValues(
            start = if (badgeStyle == BadgeSize.Small) 6.dp else 8.dp,
            end = if (badgeStyle == BadgeSize.Small) 4.dp else 6.dp
        )

        else -> PaddingValues(horizontal = if (badgeStyle == BadgeSize.Small) 6.dp else 8.dp)

    }
}
