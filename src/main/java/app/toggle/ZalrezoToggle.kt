/*
 * Draws a switch-style toggle: a 40×24 dp rounded track whose color and thumb position animate
 * between states, plus a variant that puts annotated text before it. ZalrezoToggle picks the track
 * color from checked and enabled through getBackgroundColor, animates it, and paints the track
 * with the value that getThumbColor reads. The thumb slides because the outer Box takes its
 * content alignment from animateAlignmentAsState. The toggle keeps no checked state of its own. A
 * click sends the negated value to onSelectedChange, and the view changes only once the caller
 * passes the new checked back in.
 */
package app.toggle

import app.theme.tokens.ZalrezoTheme
import app.theme2.ZalrezoColor
import app.toggle2.ZalrezoToggleColorDefaults as ZalrezoButtonColors
import app.toggle2.getZalrezoToggleColors as zalrezoButtonColors
import ui.typography.ZalrezoTextStyle
import ui.typography.toKufarTextStyle as toZalrezoTextStyle
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.modifiers.zalrezoClip
import by.zalrezo.compose.ui.theme.widgets.annotatedText
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import compose.widgets.dividers.ZalrezoWidthSpacer
import navigation.animation.zalrezoAnimateColorAsState

@Composable
fun ZalrezoToggle(
    checked: Boolean,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    colors: ZalrezoButtonColors = zalrezoButtonColors(),
    onSelectedChange: (Boolean) -> Unit
) {
    // Kept as a State and read only at the background modifier, so each animation frame recomposes
    // with the current track color.
    val backgroundColor = zalrezoAnimateColorAsState(
        getBackgroundColor(checked, enabled, colors)
    )

    // CenterStart and CenterEnd are BiasAlignment values with horizontal bias -1 and 1 and
    // vertical bias 0, so only the horizontal bias moves; for example, it reaches 0 when the thumb
    // is halfway.
    val animatedAlignment by animateAlignmentAsState(
        targetAlignment = if (checked) Alignment.CenterEnd else Alignment.CenterStart
    )

    // Modifier order matters here. The clip comes before the background, so the fill is rounded.
    // The 1 dp padding leaves 22 dp of the 24 dp height, which is exactly the thumb size, and 38 −
    // 22 = 16 dp of horizontal travel. When enabled is false, clickable ignores taps.
    Box(
        contentAlignment = animatedAlignment,
        modifier = modifier
            .size(40.dp, 24.dp)
            .zalrezoClip(zalrezoShape = ZalrezoTheme.shapes.roundAll(12.dp))
            .zalrezoBackground(getThumbColor(backgroundColor).color)
            .padding(1.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = ZalrezoTheme.colors.background.inverse.secondary),
                enabled = enabled,
                onClick = { onSelectedChange(!checked) }
            )
    ) {
        // Thumb with a faint outline shadow
        Box(
            modifier = Modifier.size(22.dp)
                .dropShadow(
                    shape = CircleShape,
                    shadow = Shadow(
                        radius = 1.dp,
                        color = ZalrezoTheme.colors.icon.neutral.primary.copy(alpha = 0.1f)
                    )
                )
                .zalrezoClip(zalrezoShape = ZalrezoTheme.shapes.circle)
                .zalrezoBackground(colors.thumbColor.color)
        )
    }
}

/**
 * Returns the State's current value. ZalrezoToggle passes the animated track color, so reading it
 * here during composition subscribes the toggle to each frame.
 */
fun getThumbColor(backgroundColor: State<ZalrezoColor>) = backgroundColor.value

private fun getBackgroundColor(checked: Boolean, enabled: Boolean, colors: ZalrezoButtonColors): ZalrezoColor {
    // Each of the four combinations of checked and enabled maps to one track color. The else
    // branch is reached only when both are false.
    return when {
        checked && enabled -> {
            colors.activeSelectedTrackColor
        }

        checked && !enabled -> {
            colors.inactiveSelectedTrackColor
        }

        !checked && enabled -> {
            colors.activeUnselectedTrackColor
        }

        else -> {
            colors.inactiveUnselectedTrackColor
        }
    }
}

/**
 * The modifier goes to the Row rather than to the toggle, so the caller's size and padding apply
 * to the whole line. Taps on the text do not flip the toggle, because only the inner toggle is
 * clickable.
 */
@Composable
fun ZalrezoToggleWithText(
    text: AnnotatedString,
    checked: Boolean,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    colors: ZalrezoButtonColors = zalrezoButtonColors(),
    textStyle: ZalrezoTextStyle = toZalrezoTextStyle(ZalrezoTheme.typography.body),
    textColor: Color = ZalrezoTheme.colors.text.neutral.primary,
    onSelectedChange: (Boolean) -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width the toggle and the 8 dp gap leave free, so a
        // long label wraps instead of pushing the toggle out of the row.
        annotatedText(
            text = text,
            modifier = Modifier.weight(1f),
            textColor = textColor,
            textStyle = textStyle
        )
        ZalrezoWidthSpacer(8.dp)
        ZalrezoToggle(
            checked = checked,
            enabled = enabled,
            colors = colors,
            onSelectedChange = onSelectedChange
        )
    }
}

/**
 * Animates an alignment by running animateFloatAsState, with its default spec, on the horizontal
 * and vertical biases separately, then rebuilding a BiasAlignment from the two floats.
 */
@Composable
fun animateAlignmentAsState(
    targetAlignment: Alignment,
): State<Alignment> {
    // The cast accepts only BiasAlignment, and any other Alignment type throws ClassCastException.
    // Both values that ZalrezoToggle passes are BiasAlignment.
    val biasAlignment = targetAlignment as BiasAlignment
    val bias by animateFloatAsState(
        targetValue = biasAlignment.horizontalBias,
    )
    val vertical by animateFloatAsState(
        targetValue = biasAlignment.verticalBias,
    )

    // Reading bias and vertical inside the block makes anyone who reads the returned State update
    // on each animation frame.
    return derivedStateOf {
        BiasAlignment(
            horizontalBias = bias,
            verticalBias = vertical,
        )
    }
}
