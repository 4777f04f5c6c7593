/*
 * Draws a full-width card row with a name at the start, then a value and an optional icon at the
 * end. Tapping the card anywhere outside the tooltip icon calls onClick. When both icon and hint
 * are given, the icon anchors a Balloon tooltip that shows the hint next to a close glyph. With
 * only an icon, the icon is drawn plain and does nothing when tapped. With no icon, nothing
 * follows the value.
 */
package settings.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsHorizontalPadding
import com.skydoves.balloon.compose.Balloon
import by.zalrezo.compose.ui.theme.widgets.ZalrezoCard
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import app.theme.tokens.ZalrezoTheme as KufarTheme
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.compose.rememberBalloonBuilder
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import icons.IconHolderB
import app.icons.basic.CloseThin

/**
 * isSelected changes only the name's color, not the value's. hint has an effect only when icon is
 * non-null, because the icon is the tooltip's anchor. horizontalPadding goes only to
 * ignoreParentsHorizontalPadding; the inner content padding is fixed at 16 dp.
 */
@Composable
fun PredefineInputBlock(
    horizontalPadding: Dp = 16.dp,
    name: String,
    value: String,
    icon: ImageVector?,
    isSelected: Boolean,
    onClick: () -> Unit,
    hint: String? = null
) {
    ZalrezoCard(
        modifier = Modifier
            .ignoreParentsHorizontalPadding(horizontalPadding)
            .fillMaxWidth(),
        shape = KufarTheme.shapes.zeroBottomCorners(),
        onClick = onClick,
        enabled = true,
        contentPadding = PaddingValues(16.dp),
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            ZalrezoText(
                text = name,
                color = if (isSelected) KufarTheme.colors.text.accent.green.base else KufarTheme.colors.text.neutral.primary,
                style = KufarTheme.typography.label
            )
            // The weighted spacer takes all free width, so the name stays at the start and the
            // value and icon sit at the end.
            KufarSpacer(Modifier.weight(1f))
            ZalrezoText(
                text = value,
                color = KufarTheme.colors.text.neutral.primary,
                style = KufarTheme.typography.body
            )
            KufarSpacer(width = 4.dp)
            // Both are required. A hint with a null icon is dropped, since there is nothing to
            // anchor the balloon to.
            if (icon != null && hint != null) {
                Balloon(
                    builder = rememberBalloonBuilder {
                        setMarginLeft(24)
                        setMarginRight(8)
                        // Int.MIN_VALUE lets the balloon wrap its content width
                        setWidth(Int.MIN_VALUE)

                        // ALIGN_ANCHOR points the arrow at the anchor icon rather than at the
                        // balloon's center.
                        setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)

                        setBackgroundColorResource(by.zalrezo.compose.ui.R.color.background_85)
                        setArrowOrientation(ArrowOrientation.BOTTOM)
                        // Any tap inside the balloon dismisses it, so the close glyph below needs
                        // no click handler of its own.
                        setDismissWhenClicked(true)
                        setBalloonAnimation(BalloonAnimation.FADE)
                    },
                    content = { window ->
                        ZalrezoImage(
                            zalrezoIcon = icon,
                            modifier = Modifier
                                .clip(KufarTheme.shapes.circle.shape)
                                .clickable {
                                    // Clipping before clickable keeps the press ripple inside the
                                    // circle. This tap only shows the balloon; it does not call
                                    // the card's onClick.
                                    window.showAlignBottom()
                                },
                            tint = KufarTheme.colors.text.neutral.primary
                        )
                    },
                    balloonContent = {
                        Row(
                            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 12.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // A weight with fill = false lets a long hint wrap so the close glyph
                            // stays visible, while a short hint keeps its natural width.
                            ZalrezoText(
                                text = hint,
                                modifier = Modifier.weight(1f, fill = false),
                                color = KufarTheme.colors.background.specialTextOnOverlay,
                                style = KufarTheme.typography.body
                            )
                            // This glyph only draws the close mark; the balloon's click-to-dismiss
                            // handles the closing.
                            ZalrezoImage(
                                zalrezoIcon = IconHolderB.CloseThin,
                                tint = KufarTheme.colors.background.specialTextOnOverlay
                            )
                        }
                    }
                )
            } else {
                if (icon != null) {
                    // With no hint, the icon is decorative: it has no click handler and uses the
                    // secondary neutral tint instead of the primary one.
                    ZalrezoImage(
                        zalrezoIcon = icon,
                        tint = KufarTheme.colors.icon.neutral.secondary
                    )
                }
            }
        }
    }
}
