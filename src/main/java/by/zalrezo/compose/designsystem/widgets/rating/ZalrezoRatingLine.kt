/*
 * Draws one row of a reviews breakdown: a 12.dp star bar for count, a progress bar showing filled
 * as a share of total, and filled as caption text. ZalrezoRatingLine works out the ratio and star
 * colour, then hands them to ZalrezoRatingBar and the private RatingIndicator. RatingIndicator
 * keeps its own saveable target and eases toward each new score over 1500 ms.
 */
package by.zalrezo.compose.designsystem.widgets.rating

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoClip
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import app.theme.tokens.ZalrezoTheme as KufarTheme

/**
 * Component used to display single reviews rating
 *
 * @param count - rating value shown by the stars
 * @param modifier - modifier applied to the row
 * @param color -  color of the active part of rating
 */
@Composable
public fun ZalrezoRatingLine(
    count: Int,
    filled: Int,
    total: Int,
    modifier: Modifier = Modifier,
    color: Color = KufarTheme.colors.background.accent.orange.base,
    useCustomCount: Boolean,
) {
    Row(
        modifier = modifier
            .padding(vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The stars switch to the neutral tertiary colour when filled is 0, while the progress bar
        // still gets color.
        val starColor = if (filled == 0) {
            KufarTheme.colors.background.neutral.tertiary
        } else {
            color
        }

        // With useCustomCount true, only count stars are drawn, so count 3 gives three full stars;
        // otherwise there are five stars with the first three filled.
        ZalrezoRatingBar(
            count.toFloat(),
            isDynamicCount = useCustomCount,
            starSize = 12.dp,
            color = starColor,
        )
        // A total of 0 gives 0f instead of a division by zero; filled 12 of total 48 gives 0.25.
        RatingIndicator(
            modifier = Modifier.weight(1f),
            score = if (total != 0) filled.toFloat() / total else 0f,
            color = color
        )

        ZalrezoTextNew(
            text = filled.toString(),
            color = KufarTheme.colors.text.neutral.secondary,
            style = KufarTheme.typography.caption
        )
    }
}

@Composable
private fun RatingIndicator(
    modifier: Modifier = Modifier,
    score: Float,
    color: Color
) {
    // The value starts at 0f, so the bar first grows from empty; because it is saveable, a
    // restored value resumes without replaying the animation.
    var progress by rememberSaveable { mutableFloatStateOf(0f) }
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(
            durationMillis = 1500,
            easing = FastOutSlowInEasing,
        ), label = ""
    )

    // Setting the target after composition starts the animation, and a changed score animates on
    // from the current value.
    LaunchedEffect(score) {
        progress = score
    }
    LinearProgressIndicator(
        progress = animatedProgress,
        modifier = modifier
            .height(4.dp)
            .zalrezoClip(KufarTheme.shapes.circle),
        color = color,
        backgroundColor = KufarTheme.colors.background.neutral.tertiary,
    )
}
