/*
 * Draws a solid dot with a copy behind it that grows and fades in a loop. Both float animations
 * share one infinite transition with equal 2,000 ms tweens, so scale and alpha stay in step.
 */
package app.ui.pulse

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.withTransform

import by.zalrezo.compose.designsystem.widgets.pulse.ZalrezoPulseColorToken
import by.zalrezo.compose.designsystem.widgets.pulse.ZalrezoPulseSizeToken

import pulse.colors.ZalrezoPulseColorsDefaults

@Composable
fun ZalrezoPulse(
    modifier: Modifier = Modifier,
    sizeToken: ZalrezoPulseSizeToken = ZalrezoPulseSizeToken.DEFAULT,
    colorToken: ZalrezoPulseColorToken = ZalrezoPulseColorToken.GREEN,
) {
    val colorScheme = ZalrezoPulseColorsDefaults.zalrezoPulseColorsByTokens(colorToken)
    val transition: InfiniteTransition = rememberInfiniteTransition(label = "PulseTransition")

    // Scale runs from 1.0 to 2.2, then jumps back to 1.0, because infiniteRepeatable restarts by
    // default rather than reversing. A 10 dp dot's copy reaches 22 dp across.
    val scale: State<Float> = transition.animateFloat(
        initialValue = 1.0f,
        targetValue = 2.2f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 2_000,
            ),
        ),
        label = "PulseScale",
    )

    // Alpha fades from opaque to invisible on the same timing, so the copy is fully transparent at
    // its largest size.
    val alpha: State<Float> = transition.animateFloat(
        initialValue = 1.0f,
        targetValue = 0.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 2_000,
            ),
        ),
        label = "PulseAlpha",
    )

    Canvas(modifier.size(sizeToken.containerSize)) {
        // The radius is half the dot size in pixels, so 8 dp at density 2 gives 8 px.
        val radius = sizeToken.indicatorSize.toPx() / 2f

        // Expanding, fading copy of the dot behind the solid one
        withTransform(
            transformBlock = {
                scale(
                    scaleX = scale.value,
                    scaleY = scale.value,
                    pivot = center,
                )
            },
            drawBlock = {
                drawCircle(
                    color = colorScheme.indicatorColor.color,
                    radius = radius,
                    alpha = alpha.value
                )
            }
        )

        // This dot is drawn after the copy, so the opaque dot at fixed size sits on top.
        drawCircle(
            color = colorScheme.indicatorColor.color,
            radius = radius,
        )
    }
}
