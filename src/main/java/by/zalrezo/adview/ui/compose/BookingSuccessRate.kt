/*
 * Shows a booking success rate as a caption with a question-mark button that opens a tooltip,
 * followed by a bar drawn with a salmon, orange and green gradient and a rounded badge that
 * carries the rate number. BookingSuccessRate places the caption row above the bar.
 * RateGradientLine clamps the rate, picks the badge colour and measures the badge text during
 * composition. Its Canvas lambda then only does the geometry with those ready values, since
 * resource and theme lookups need a composable scope.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.designsystem.widgets.tooltip.TooltipSide
import by.zalrezo.compose.designsystem.widgets.tooltip.TooltipStyle
import by.zalrezo.compose.ui.theme.widgets.ZalrezoClickableImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.re.ui.R
import by.zalrezo.resources.R as ResR

import icons.IconHolderB
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme
import tooltip.ZalrezoTooltip
import tooltip.rememberTooltipState
import icons4.QuestionThin

/**
 * Any Int is accepted as the rate, because RateGradientLine clamps it to 0..100 before drawing.
 */
@Composable
fun BookingSuccessRate(
    rate: Int,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            zalrezoText(
                text = stringResource(ResR.string.adview_booking_rate_service),
                color = KufarTheme.colors.text.neutral.primary,
                style = KufarTheme.typography.textStyle,
            )
            KufarBackgroundSpacer(width = 4.dp)
            NewTooltip()
        }
        KufarBackgroundSpacer(height = 4.dp)
        RateGradientLine(rate)
    }

}

@Composable
private fun NewTooltip() {
    // The tooltip starts hidden and only appears after the icon is clicked.
    val tooltipState = rememberTooltipState(visible = false)
    ZalrezoTooltip(
        tooltipState = tooltipState,
        side = TooltipSide.TOP,
        style = TooltipStyle.S,
        body = stringResource(ResR.string.adview_booking_rate_service_tooltip),
    ) {
        // The click lambda is remembered with tooltipState as its key, so the same instance is
        // reused across recompositions until the state object changes.
        ZalrezoClickableImage(
            zalrezoIcon = IconHolderB.Twotone.QuestionThin,
            tint = KufarTheme.colors.icon.neutral.primary,
            onClick = remember(tooltipState) { { tooltipState.show() } },
        )
    }
}

@Composable
private fun RateGradientLine(
    rate: Int,
    modifier: Modifier = Modifier,
) {
    // Clamping keeps both the badge position and its colour within the bar, so 130 draws as 100
    // and -5 draws as 0.
    val correctRate: Int = when {
        rate > 100 -> 100
        rate < 0 -> 0
        else -> rate
    }
    val gradient = Brush.horizontalGradient(
        listOf(
            colorResource(R.color.salmon),
            colorResource(R.color.orange),
            colorResource(R.color.zalrezo_green),
        )
    )
    val textMeasurer = rememberTextMeasurer()
    val circleColor = getRateColor(Rate = correctRate)
    // The text is measured before drawing so the badge width and the text centring can be computed
    // from its pixel size; turning off font padding makes that height fit the glyphs more tightly.
    val rateTextLayout = textMeasurer.measure(
        text = correctRate.toString(),
        style = KufarTheme.typography.label.textStyle.copy(
            color = Color.White,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    )

    // The fixed 24dp height matches the badge height, so the badge fills the canvas vertically;
    // the caller's modifier is chained after these sizes.
    Canvas(
        modifier = Modifier
            .height(24.dp)
            .fillMaxWidth()
            .then(modifier)
    ) {
        val canvasWidth = size.width
        val canvasHeight = size.height

        val circleHeight = 24.dp.toPx()
        val padding = 12.dp.toPx()
        val circleContentHeight = rateTextLayout.size.height
        val circleContentWidth = rateTextLayout.size.width

        // At density 3, the badge height is 72px and the padding is 36px. A 20px-wide number gives
        // max(72, 56) = 72, a circle, while a 50px-wide number widens it to 86.
        val circleWidth = maxOf(circleHeight, circleContentWidth + padding)

        drawRoundRect(
            brush = gradient,
            topLeft = Offset(x = 0f, y = canvasHeight / 2 - 4.dp.toPx() / 2),
            size = Size(canvasWidth, 4.dp.toPx()),
            cornerRadius = CornerRadius(4.dp.toPx()),
        )

        // The badge's right edge sits at the rate's share of the width. With a 1000px width and
        // rate 50, a 72px badge starts at x = 428. At rate 5 the start is 50 - 72 = -22, which is
        // raised to 0 so the badge stays inside.
        val circlePersentagePosition = canvasWidth * (correctRate / 100f)
        val circlePositionX = maxOf(0f, circlePersentagePosition - circleWidth)
        val circlePositionY = canvasHeight / 2 - circleHeight / 2

        // The 100dp radius is far above half the badge height, which makes the ends fully round.
        drawRoundRect(
            color = circleColor,
            topLeft = Offset(x = circlePositionX, y = circlePositionY),
            size = Size(circleWidth, circleHeight),
            cornerRadius = CornerRadius(100.dp.toPx()),
        )

        // Text size halves use integer division
        val percentagePosition = circlePositionX + circleWidth / 2 - circleContentWidth / 2
        val percentageYPosition = circlePositionY + circleHeight / 2 - circleContentHeight / 2 // Вертикальное центрирование

        // The text is drawn after the badge, so it paints on top of it.
        drawText(
            textLayoutResult = rateTextLayout,
            topLeft = Offset(x = percentagePosition, y = percentageYPosition),
        )
    }
}

/**
 * Rates of 70 and up are green, 40 to 69 are orange and anything lower is salmon, so 69 is orange
 * and 39 is salmon.
 */
@Composable
private fun getRateColor(Rate: Int): Color =
    when {
        Rate >= 70 -> colorResource(R.color.zalrezo_green)
        Rate >= 40 -> colorResource(R.color.orange)
        else -> colorResource(R.color.salmon)
    }
