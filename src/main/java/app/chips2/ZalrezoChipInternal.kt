/*
 * Renders a chip as a bordered, clipped, clickable box whose content row holds an optional start
 * icon, the text, then either a close icon (when selected) or an end icon, and finally an optional
 * counter. The horizontal padding is chosen from the same flags that decide which icons appear, so
 * the caller passes every padding and colour explicitly. CloseIcon is a separate tappable box with
 * its own handler, so a selected chip routes close taps to onCloseClick and other taps to onClick.
 */
package app.chips2

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsPadding
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import card.AppCardBox as KufarCardBox
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import icons.ZalrezoIcon
import app.icons.basic.CloseThin
import icons.IconHolderB
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.regular

@Composable
internal fun ZalrezoChipIntenal(
    text: String,
    enabled: Boolean,
    backgroundColor: Color,
    borderColor: Color,
    textColor: Color,
    minWidth: Dp,
    verticalPadding: Dp,
    startPaddingNoIcon: Dp,
    endPaddingNoIcon: Dp,
    startPaddingWithIcon: Dp,
    endPaddingWithCloseIcon: Dp,
    endPaddingWithCheck: Dp,
    counterTextColor: Color = Color.Unspecified,
    selected: Boolean = false,
    startIcon: ZalrezoIcon? = null,
    startIconTint: Color? = null,
    endIcon: ZalrezoIcon? = null,
    endIconTint: Color? = null,
    closeIconTint: Color? = null,
    counter: Int? = null,
    onCloseClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    // The modifier order matters. The background is drawn first, then clip bounds the ripple from
    // clickable to the medium shape. The border comes after that, and padding comes last so it
    // insets only the content and not the border or the touch area.
    Box(
        modifier = Modifier
            .widthIn(min = minWidth)
            .zalrezoBackground(
                color = backgroundColor,
                shape = KufarTheme.shapes.medium
            )
            .clip(KufarTheme.shapes.medium.shape)
            .clickable(
                indication = ripple(color = KufarTheme.colors.background.accent.green.base),
                interactionSource = remember { MutableInteractionSource() },
                enabled = enabled
            ) {
                // The click lambda runs only when clickable is enabled. The extra check means a
                // null onClick, or a false enabled, simply does nothing.
                if (enabled) {
                    onClick?.invoke()
                }
            }
            .border(width = 1.dp, color = borderColor, shape = KufarTheme.shapes.medium.shape)
            .padding(
                start = if (startIcon != null) startPaddingWithIcon else startPaddingNoIcon,
                end = if (selected) {
                    // The selected state takes priority over endIcon. For example, selected=true
                    // with an endIcon set gives endPaddingWithCheck, which matches the row, where
                    // the end icon is hidden when selected.
                    endPaddingWithCheck
                } else if (endIcon != null) {
                    endPaddingWithCloseIcon
                } else {
                    endPaddingNoIcon
                },
                top = verticalPadding,
                bottom = verticalPadding
            ),
        contentAlignment = Alignment.Center
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A start icon takes 24dp plus a 4dp gap before the text. This is why the start
            // padding switches to startPaddingWithIcon under the same null check.
            if (startIcon != null) {
                ZalrezoImageNew(
                    imageVector = startIcon.imageVector,
                    modifier = Modifier.size(24.dp),
                    tint = startIconTint ?: Color.Unspecified
                )
                KufarBackgroundSpacer(width = 4.dp)
            }

            zalrezoText(
                text = text,
                color = textColor,
                style = KufarTheme.typography.body.regular()
            )

            // A selected chip shows the close icon instead of the end icon.
            if (selected) {
                KufarBackgroundSpacer(width = 4.dp)
                CloseIcon(
                    onClick = onCloseClick,
                    color = closeIconTint ?: Color.Unspecified
                )
            }

            // Excluding the selected state keeps the end icon and the close icon mutually
            // exclusive, so at most one trailing icon appears.
            if (endIcon != null && !selected) {
                KufarBackgroundSpacer(width = 4.dp)
                ZalrezoImageNew(
                    imageVector = endIcon.imageVector,
                    modifier = Modifier.size(24.dp),
                    tint = endIconTint ?: Color.Unspecified
                )
            }

            // Only null hides the counter, so a value of 0 still shows "0". It uses
            // counterTextColor with no explicit style, unlike the main text.
            if (counter != null) {
                KufarBackgroundSpacer(width = 4.dp)
                zalrezoText(
                    text = "$counter",
                    color = counterTextColor
                )
            }
        }
    }
}

@Composable
internal fun CloseIcon(
    onClick: (() -> Unit)? = null,
    color: Color = Color.Unspecified
) {
    // The box is enabled only when a handler is given, so a null onClick gives a non-interactive
    // icon. The 4dp content padding around the 22dp icon makes a 30dp tap target.
    KufarCardBox(
        modifier = Modifier.ignoreParentsPadding(2.dp, 8.dp),
        shape = KufarTheme.shapes.medium,
        backgroundColor = Color.Transparent,
        contentPadding = PaddingValues(4.dp),
        contentAlignment = Alignment.Center,
        enabled = onClick != null,
        onClick = onClick
    ) {
        // The align call comes from the box's content scope and centres the icon within the padded
        // area.
        val iconModifier = Modifier.size(22.dp).align(Alignment.Center)
        ZalrezoImageNew(
            imageVector = IconHolderB.CloseThin,
            modifier = iconModifier,
            tint = color,
        )
    }
}
