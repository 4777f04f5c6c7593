package by.zalrezo.compose.designsystem.widgets.rating

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.theme.tokens.ZalrezoTheme as KufarTheme

/**
 * ZalrezoRatingBar
 *
 * @param rating - current value
 * @param isDynamicCount - is rating amount of stars shown depends on the rating value
 * @param starSize - size of rating
 * @param spacing - space between stars
 * @param color - color of the active part of rating
 */
@Composable
public fun ZalrezoRatingBar(
    rating: Float,
    modifier: Modifier = Modifier,
    isDynamicCount: Boolean = false,
    starSize: Dp = 20.dp,
    spacing: Dp = 0.dp,
    color: Color = KufarTheme.colors.background.accent.orange.base
) {
    // Width of the full bar, computed once on first composition
    val barWidth by remember { mutableStateOf(STARS_NUM * starSize + spacing * (STARS_NUM - 1)) }

    // The minimum width comes from the first starSize and spacing, because remember has no keys
    // and later changes are ignored.
    Row(
        modifier = modifier.widthIn(min = barWidth),
        horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top
    ) {
        // In dynamic mode, rating 3.7 draws 3 stars and drops the fraction; otherwise it always
        // draws 5.
        val count = if (isDynamicCount) rating.toInt() else STARS_NUM

        repeat(count) {
            // Star i gets rating minus i, clamped to 0..1, e.g. rating 3.4 gives 1, 1, 1, 0.4, 0.
            var fillProgress = rating - it
            when {
                fillProgress > 1f -> fillProgress = 1f
                fillProgress < 0f -> fillProgress = 0f
            }
            ZalrezoRatingStar(
                starSize = starSize,
                fraction = fillProgress,
                filledColor = color
            )
        }
    }
}

/**
 * Fixed star count used for the bar's minimum width and the non-dynamic star count.
 */
private const val STARS_NUM = 5
