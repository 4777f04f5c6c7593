/*
 * Draws a five-star rating in which each star is a grey disabled star with a tinted copy over it.
 * The tinted copy is clipped from the left to that star's share of the rating. ZalrezoRatingBar
 * splits the rating into per-star fractions, ZalrezoRatingStar stacks the two icons, and
 * drawClippedStar does the clipping at draw time.
 */
package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.icons3.StarIcon
import icons.IconHolderB
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
fun ZalrezoRatingBar(
    rating: Float,
    modifier: Modifier = Modifier,
    starSize: Dp = 20.dp,
    spacing: Dp = 2.dp,
    color: Color = AppTheme.colors.background.accent.orange.base,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing)
    ) {
        for (index in 0 until 5) {
            val rate = rating - index
            // Clamps each star's share to the range 0 to 1. For a rating of 3.4, stars 0 to 2 get
            // 1, star 3 gets 0.4 and star 4 gets 0. Ratings above 5 fill every star, and ratings
            // below 0 fill none.
            val fillFraction = when {
                rate > 1 -> 1f
                rate < 0 -> 0f
                else -> rate
            }
            ZalrezoRatingStar(
                size = starSize,
                fillFraction = fillFraction,
                color = color
            )
        }
    }
}

@Composable
fun ZalrezoRatingStar(
    size: Dp,
    fillFraction: Float,
    color: Color,
) {
    Box(
        modifier = Modifier.size(size)
    ) {
        ZalrezoImageNew(
            imageVector = StarIcon.getStar(IconHolderB.Sharp),
            modifier = Modifier.size(size),
            tint = AppTheme.colors.icon.neutral.disabled
        )
        ZalrezoImageNew(
            imageVector = StarIcon.getStar(IconHolderB.Sharp),
            modifier = Modifier
                .size(size)
                .drawWithContent { this.drawClippedStar(fillFraction) },
            tint = color
        )
    }
}

private fun ContentDrawScope.drawClippedStar(
    fillFraction: Float
) {
    // A fraction of 0 gives a zero-width clip, so the tinted star is hidden completely.
    val width = size.width * fillFraction
    val height = size.height
    with(this.drawContext) {
        val previousSize = this.size
        // Save and restore sit in try/finally so that the clip and the size never carry into later
        // drawing, even if drawContent throws.
        canvas.save()
        try {
            transform.clipRect(0f, 0f, width, height, ClipOp.Intersect)
            drawContent()
        } finally {
            canvas.restore()
            size = previousSize
        }
    }
}
