/*
 * Shows a calendar tooltip in a popup: a dark card holding the text, with a small downward
 * triangle under it, placed above a tapped day. CalendarTooltip measures the text first, then
 * derives placement from dayIndex through the helper functions. Indices 0..2 lean to the start
 * side, 4..6 lean to the end side, and 3 or any other value is centred. getContentPadding and
 * getArrowPadding both grow as the index moves away from an edge, so the card and the triangle
 * line up with the day. The measured text width decides whether the card's side padding collapses
 * for indices 2 and 4.
 */
package by.zalrezo.compose.ui.theme.widgets.datepicker.custom.internal

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import by.zalrezo.compose.designsystem.modifiers.ignoreParentsPadding
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoCard
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import datepicker.ZalrezoDimens
import ui.typography.bold
import app.theme.tokens.ZalrezoTheme as KufarTheme
import kotlin.math.roundToInt

@Composable
fun CalendarTooltip(text: String, dayIndex: Int, anchor: Offset, onDismissRequest: () -> Unit) {
    val density = LocalDensity.current
    // Widest the card may grow: the tooltip width minus horizontalPadding on both sides. The text
    // gets 24dp less than this.
    val tooltipMaxWidth = ZalrezoDimens.tooltipWidth - ZalrezoDimens.horizontalPadding * 2
    val textMaxWidth = tooltipMaxWidth - 24.dp
    val textMeasurer = rememberTextMeasurer()
    // Text is measured with the same bold caption style that ZalrezoText renders, capped at tooltip
    // width minus 24dp. If the styles differ, the measured height and width drift away from what
    // is shown.
    val textSize = textMeasurer.measure(
        text = text,
        style = KufarTheme.typography.caption.bold().style,
        constraints = Constraints(maxWidth = with(density) { textMaxWidth.toPx() }.toInt())
    ).size

    val alignment = getContentAlignment(dayIndex)

    // Despite the name, this value shifts the whole popup sideways, not only the triangle.
    val arrowOffset = getTooltipOffsetX(dayIndex, density)

    // A wide text does not fit next to the tapped day, so the side padding is dropped
    val resetPaddings = textSize.width > with(density) {
        (ZalrezoDimens.tooltipArrowSize * 3.5f + ZalrezoDimens.daySpacing * 1.5f - 2.dp).toPx()
    }
    // The popup's top is the anchor's y minus the measured text height plus this 16dp, so a taller
    // text lifts the tooltip higher.
    val verticalOffset = with(density) { 16.dp.toPx() }
    val contentPadding = getContentPadding(dayIndex, resetPaddings)
    val arrowPadding = getArrowPadding(dayIndex)
    val arrowAlignment = getArrowAlignment(dayIndex)

    // Because the popup is focusable, it takes focus and reports back presses and outside taps
    // through onDismissRequest.
    Popup(
        alignment = Alignment.TopCenter,
        offset = IntOffset(
            x = arrowOffset,
            y = (anchor.y - textSize.height + verticalOffset).toInt(),
        ),
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(
            focusable = true,
        ),
    ) {
        // The card comes first and the triangle box second, so the triangle hangs under the card.
        // fillMaxWidth gives the card's alignment room to push it to either side.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ZalrezoDimens.tooltipHorizontalPadding),
        ) {
            ZalrezoCard(
                modifier = Modifier
                    .align(alignment)
                    .padding(contentPadding)
                    .widthIn(max = tooltipMaxWidth)
                    .zalrezoBackground(
                        color = KufarTheme.colors.background.inverse.primary,
                        shape = KufarTheme.shapes.medium,
                    )
                    .ignoreParentsPadding(4.dp, 8.dp),
                content = {
                    ZalrezoText(
                        text = text,
                        color = KufarTheme.colors.text.inverse.primary,
                        style = KufarTheme.typography.caption.bold(),
                    )
                },
            )
            // The triangle keeps its own padding, which ignores resetPaddings, so it can stay over
            // the day while a wide card moves toward the edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(arrowPadding),
                contentAlignment = arrowAlignment
            ) {
                Triangle(
                    modifier = Modifier
                )
            }
        }
    }
}

/**
 * Draws a 12x6dp triangle in the same inverse background colour as the card.
 */
@Composable
fun Triangle(modifier: Modifier) {
    val color = KufarTheme.colors.background.inverse.primary
    Canvas(
        modifier = modifier.size(12.dp, 6.dp),
    ) {
        // The top edge spans the full width and the third point sits at bottom centre, so the tip
        // points down.
        val path = Path().apply {
            moveTo(0f, 0f)
            lineTo(size.width, 0f)
            lineTo(size.width / 2, size.height)
            close()
        }

        drawPath(
            path = path,
            color = color,
            style = Fill
        )
    }
}

/**
 * Returns the popup's horizontal shift in whole pixels. For example, with horizontalPadding of
 * 16dp at density 2.0, offsetPx is 32: index 1 gives 32, index 5 gives -32, and index 3 or 9 gives
 * 0.
 */
fun getTooltipOffsetX(dayIndex: Int, density: Density): Int {
    val offsetPx = with(density) { ZalrezoDimens.horizontalPadding.toPx() }.roundToInt()
    return when (dayIndex) {
        in 0..2 -> offsetPx
        in 4..6 -> -offsetPx
        else -> 0
    }
}

/**
 * Index 3 is matched before the ranges, but the else branch also centres, so 3 and out-of-range
 * indices behave alike.
 */
fun getContentAlignment(dayIndex: Int) = when (dayIndex) {
    3 -> Alignment.CenterHorizontally
    in 0..2 -> Alignment.Start
    in 4..6 -> Alignment.End
    else -> Alignment.CenterHorizontally
}

/**
 * Uses start padding for indices 0..2 and end padding for 4..6. Index 0 gets half an arrow size,
 * index 1 gets 1.5 arrow sizes plus tooltipPadding and tooltipGap, and index 2 gets 2.5 arrow
 * sizes, two tooltipPadding and tooltipGap. When isResetPaddings is true, indices 2 and 4 fall
 * back to the half arrow size; index 3 and any other value get no padding.
 */
fun getContentPadding(dayIndex: Int, isResetPaddings: Boolean) = when (dayIndex) {
    0 -> PaddingValues(start = ZalrezoDimens.tooltipArrowSize / 2)
    1 -> PaddingValues(start = ZalrezoDimens.tooltipArrowSize * 1.5f + ZalrezoDimens.tooltipPadding + ZalrezoDimens.tooltipGap)
    2 -> if (isResetPaddings) PaddingValues(start = ZalrezoDimens.tooltipArrowSize / 2) else PaddingValues(start = ZalrezoDimens.tooltipArrowSize * 2.5f + ZalrezoDimens.tooltipPadding * 2 + ZalrezoDimens.tooltipGap)
    4 -> if (isResetPaddings) PaddingValues(end = ZalrezoDimens.tooltipArrowSize / 2) else PaddingValues(end = ZalrezoDimens.tooltipArrowSize * 2.5f + ZalrezoDimens.tooltipPadding * 2 + ZalrezoDimens.tooltipGap)
    5 -> PaddingValues(end = ZalrezoDimens.tooltipArrowSize * 1.5f + ZalrezoDimens.tooltipPadding + ZalrezoDimens.tooltipGap)
    6 -> PaddingValues(end = ZalrezoDimens.tooltipArrowSize / 2)
    else -> PaddingValues()
}

/**
 * Mirrors getContentAlignment and pins the triangle to the top of its box.
 */
fun getArrowAlignment(dayIndex: Int) = when (dayIndex) {
    in 0..2 -> Alignment.TopStart
    in 4..6 -> Alignment.TopEnd
    else -> Alignment.TopCenter
}

/**
 * Each value adds horizontalPadding on top of an arrow-size sum. Index 2 uses three tooltipPadding
 * and no tooltipGap, while index 4 uses two tooltipPadding plus the gap.
 */
fun getArrowPadding(dayIndex: Int) = when (dayIndex) {
    0 -> PaddingValues(start = ZalrezoDimens.tooltipArrowSize / 2 + ZalrezoDimens.horizontalPadding)
    1 -> PaddingValues(start = ZalrezoDimens.tooltipArrowSize * 1.5f + ZalrezoDimens.tooltipPadding + ZalrezoDimens.tooltipGap + ZalrezoDimens.horizontalPadding)
    2 -> PaddingValues(start = ZalrezoDimens.tooltipArrowSize * 2.5f + ZalrezoDimens.tooltipPadding * 3 + ZalrezoDimens.horizontalPadding)
    4 -> PaddingValues(end = ZalrezoDimens.tooltipArrowSize * 2.5f + ZalrezoDimens.tooltipPadding * 2 + ZalrezoDimens.tooltipGap + ZalrezoDimens.horizontalPadding)
    5 -> PaddingValues(end = ZalrezoDimens.tooltipArrowSize * 1.5f + ZalrezoDimens.tooltipPadding + ZalrezoDimens.tooltipGap + ZalrezoDimens.horizontalPadding)
    6 -> PaddingValues(end = ZalrezoDimens.tooltipArrowSize / 2 + ZalrezoDimens.horizontalPadding)
    else -> PaddingValues()
}
