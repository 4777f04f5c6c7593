/*
 * Renders one rating star as two stacked copies of the same sharp star icon: a disabled-tinted
 * star underneath and a filledColor-tinted star on top whose drawing is clipped to the left share
 * of its width given by fraction. Together they show a partly filled star, so fraction 0.5 fills
 * the left half.
 */
package by.zalrezo.compose.designsystem.widgets.rating

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.Dp
import app.icons3.StarIcon
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import icons.IconHolderB

@Composable
internal fun ZalrezoRatingStar(
    starSize: Dp,
    fraction: Float,
    filledColor: Color,
) {
    Box(
        modifier = Modifier.size(starSize),
        contentAlignment = Alignment.Center,
    ) {
        ZalrezoImageNew(
            imageVector = StarIcon.getStar(IconHolderB.Sharp),
            modifier = Modifier.size(starSize),
            tint = ZalrezoTheme.colors.icon.neutral.disabled,
        )
        // Declared second in the Box, so it paints over the grey star and covers it only where the
        // clip allows.
        ZalrezoImageNew(
            imageVector = StarIcon.getStar(IconHolderB.Sharp),
            modifier = Modifier
                .size(starSize)
                .drawWithContent { drawPartialContent(fraction, this) },
            tint = filledColor,
        )
    }
}

// Draws only the left part of the content, proportional to the given fraction.
private fun drawPartialContent(
    fraction: Float,
    drawContentScope: ContentDrawScope,
) {
    // For a 24 px wide star and fraction 0.3 the clip edge is 7.2 px; nothing here clamps
    // fraction.
    val leftFillFraction = drawContentScope.size.width * fraction

    drawContentScope.clipRect(right = leftFillFraction, bottom = drawContentScope.size.height) {
        drawContentScope.drawContent()
    }
}
