/*
 * Draws a stepper made of a decrement button, the current value with an optional unit, and an
 * increment button, all in one row, and can show a tooltip popup above it. Layout callbacks on the
 * row store its size and an alignment based on its window position in remembered state, and both
 * are passed into tooltip. tooltip stores its own measured size in the same way and uses it on the
 * next composition to lift the popup and shift its arrow. Sizes start at zero and alignment at
 * TopCenter, so the first frame is placed roughly and is corrected once the layout callbacks write
 * state and trigger recomposition.
 */
package app.stepper

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import app.theme.tokens.ZalrezoTheme
import app.theme2.ZalrezoColor
import app.theme2.themeColor
import icons.IconHolderB
import app.icons.basic.Minus
import app.icons.basic.Plus
import card.AppCard as ZalrezoCard
import ui.typography.ZalrezoColors

/**
 * Each button is active only when both its own flag and enabled are true. The lint suppression
 * covers reading screenWidthDp, which updateTooltipAlignment does.
 */
@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
fun stepperViewInternal(
    modifier: Modifier = Modifier,
    decrement: () -> Unit,
    increment: () -> Unit,
    value: String,
    width: Dp? = null,
    decrementEnabled: Boolean = true,
    incrementEnabled: Boolean = true,
    enabled: Boolean = true,
    tooltip: String? = null,
    unit: String? = null,
    tooltipAction: (() -> Unit)? = null
) {
    val colors = BoundingBoxSource.buttonColors()

    // The container colour animates over 200 ms toward the enabled or disabled colour, so toggling
    // a flag fades rather than snaps. Each button runs its own animation.
    val decrementContainerColor: ZalrezoColor = ZalrezoColor(
        animateColorAsState(
            targetValue = if (decrementEnabled && enabled) colors.enabledColor() else colors.disabledColor(),
            animationSpec = tween(
                durationMillis = 200,
                easing = LinearOutSlowInEasing
            ), label = ""
        ).value
    )
    val incrementContainerColor: ZalrezoColor = ZalrezoColor(
        animateColorAsState(
            targetValue = if (incrementEnabled && enabled) colors.enabledColor() else colors.disabledColor(),
            animationSpec = tween(
                durationMillis = 200,
                easing = LinearOutSlowInEasing
            ), label = ""
        ).value
    )
    // Whatever the names suggest, the iconTint results tint the images and the backgroundColor
    // results become the card border colours below.
    val decrementButtonColor = BoundingBoxSource.iconTint(decrementEnabled && enabled)
    val incrementButtonColor = BoundingBoxSource.iconTint(incrementEnabled && enabled)
    val decrementIconColors = BoundingBoxSource.backgroundColor(decrementEnabled && enabled)
    val incrementIconColors = BoundingBoxSource.backgroundColor(incrementEnabled && enabled)
    // The value text follows only the overall enabled flag. A single disabled button leaves the
    // text in the enabled colour.
    val iconColor = if (enabled) colors.enabledIcon() else colors.disabledIcon()
    val textStyle = ZalrezoColors.fromTypography(ZalrezoTheme.typography.body).textStyle
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    val tooltipConfiguration = LocalConfiguration.current
    // For example, value "3" with unit "kg" gives "3 kg".
    val displayValue = if (unit == null) value else "$value $unit"

    // This is written from the row's onGloballyPositioned callback, so it keeps TopCenter until
    // the first layout pass.
    val alignmentState: MutableState<Alignment> = remember {
        mutableStateOf(Alignment.TopCenter)
    }
    // The display text is measured with the body style on every composition. The result is used
    // only to choose the value modifier below.
    val valueWidth = with(density) {
        textMeasurer.measure(AnnotatedString(displayValue), textStyle).size.width.toDp()
    }
    // This stays IntSize.Zero until the first onSizeChanged. Writing it recomposes, which hands
    // the tooltip the real stepper width.
    val stepperSize: MutableState<IntSize> = remember { mutableStateOf(IntSize.Zero) }

    // onSizeChanged records the width the tooltip needs. onGloballyPositioned runs again whenever
    // the row moves, so the alignment follows scrolling.
    Row(
        modifier = modifier
            .onSizeChanged { stepperSize.value = it }
            .onGloballyPositioned { updateTooltipAlignment(density, tooltipConfiguration, alignmentState, it) },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ZalrezoCard(
            borderColor = decrementIconColors,
            borderWidth = StepperTokens.buttonBorderWidth,
            containerColor = decrementContainerColor,
            contentPadding = PaddingValues(StepperTokens.buttonPadding),
            rippleColor = StepperTokens.buttonRippleColor.themeColor(),
            enabled = decrementEnabled && enabled,
            onClick = {
                decrement()
            }
        ) {
            ZalrezoImage(IconHolderB.Minus, Modifier.size(StepperTokens.iconSize), decrementButtonColor)
        }

        // Value area: fixed width if given, otherwise a minimum width for short values
        val valueModifier = if (width != null) {
            // Padding is applied inside the given width, so the text gets width minus twice
            // valuePadding.
            Modifier.width(width).padding(horizontal = StepperTokens.valuePadding)
        } else if (valueWidth < StepperTokens.valueMinWidth - StepperTokens.valueMinPadding * 2) {
            // For example, with a 48.dp minimum and 8.dp padding, a 20.dp value (less than 32.dp)
            // takes this branch. The row is then at least 48.dp wide, including its padding.
            Modifier.widthIn(min = StepperTokens.valueMinWidth).padding(horizontal = StepperTokens.valueMinPadding)
        } else {
            Modifier.padding(horizontal = StepperTokens.valuePadding)
        }
        Row(modifier = Modifier.then(valueModifier)) {
            // The value is limited to one line. When there is not enough room, the text is cut off
            // rather than making the row taller.
            ZalrezoTextNew(
                text = displayValue,
                color = iconColor,
                style = ZalrezoColors.toZalrezoTextStyle(ZalrezoColors.fromTypography(ZalrezoTheme.typography.body)),
                maxLines = 1,
                textAlign = TextAlign.Center
            )
        }

        ZalrezoCard(
            borderColor = incrementIconColors,
            borderWidth = StepperTokens.buttonBorderWidth,
            containerColor = incrementContainerColor,
            contentPadding = PaddingValues(StepperTokens.buttonPadding),
            rippleColor = StepperTokens.buttonRippleColor.themeColor(),
            enabled = incrementEnabled && enabled,
            onClick = {
                increment()
            }
        ) {
            ZalrezoImage(IconHolderB.Plus, Modifier.size(StepperTokens.iconSize), incrementButtonColor)
        }
    }

    // The tooltip is composed after the row, not inside it. It reads the stored size and alignment
    // on each recomposition, so it catches up after the layout callbacks fire.
    if (tooltip != null) {
        tooltip(
            text = tooltip,
            density = density,
            size = stepperSize.value,
            alignment = getAlignmentState(alignmentState),
            action = tooltipAction
        )
    }
}

/**
 * The tooltip is a popup with a rounded bubble and a downward arrow drawn below it. size is the
 * anchor's pixel size, alignment is the computed start, centre or end placement, and action runs
 * when the popup asks to be dismissed.
 */
@Composable
fun tooltip(
    text: String,
    density: Density,
    size: IntSize = IntSize.Zero,
    alignment: Alignment,
    action: (() -> Unit)?
) {
    val tooltipSize: MutableState<IntSize> = remember { mutableStateOf(IntSize.Zero) }
    // The arrow height is converted to pixels and truncated, so the vertical offset uses whole
    // pixels.
    val arrowHeightPx = with(density) { StepperTokens.arrowHeight.toPx() }.toInt()
    // The popup sits above its anchor, leaving room for the arrow
    val popupOffset = IntOffset(x = 0, y = -(getTooltipSize(tooltipSize).height + arrowHeightPx))
    var popupAlignment = alignment
    // A tooltip narrower than the stepper is centred, so it cannot hang off one edge of a wide
    // anchor. Until the first measure, the width is 0, so any stepper wider than 0 gets TopCenter.
    if (getTooltipSize(tooltipSize).width < size.width) {
        popupAlignment = Alignment.TopCenter
    }
    // onDismissRequest invokes the optional action, for example when the user touches outside the
    // popup. A null action makes dismissal do nothing.
    Popup(
        alignment = popupAlignment,
        offset = popupOffset,
        onDismissRequest = {
            action?.invoke()
        }) {
        val backgroundColor = ZalrezoTheme.colors.background.inverse.color
        // The bubble is capped at tooltipMaxWidth. Its measured size feeds both the popup offset
        // and the arrow shift on the next composition.
        Column(
            modifier = Modifier
                .widthIn(max = StepperTokens.tooltipMaxWidth)
                .onSizeChanged { setTooltipSize(tooltipSize, it) }
        ) {
            Box(
                modifier = Modifier
                    .background(backgroundColor, ZalrezoTheme.shapes.small.shape)
                    .padding(
                        horizontal = StepperTokens.tooltipHorizontalPadding,
                        vertical = StepperTokens.tooltipVerticalPadding
                    )
            ) {
                ZalrezoTextNew(
                    text = text,
                    color = ZalrezoTheme.colors.text.inverse.color,
                    style = ZalrezoTheme.typography.caption
                )
            }

            // Shift the arrow so that it points at the centre of the anchor
            val anchorWidth = size.width
            // For example, a 200 px tooltip over a 120 px stepper gives (200 - 120) / 2 = 40 px,
            // converted to dp. The division is on Ints, so odd differences round down.
            var arrowOffset = if (anchorWidth < getTooltipSize(tooltipSize).width) {
                with(density) { ((getTooltipSize(tooltipSize).width - anchorWidth) / 2).toDp() }
            } else {
                0.dp
            }
            // This reads the incoming alignment, not popupAlignment. It is nonzero only when the
            // tooltip is wider than the anchor, which is also when the popup keeps that alignment.
            // With TopStart, shifting left by 40 px moves the arrow centre from 100 to 60 px,
            // which is the anchor's centre.
            if (alignment == Alignment.TopStart) {
                arrowOffset = -arrowOffset
            } else if (alignment != Alignment.TopEnd) {
                arrowOffset = 0.dp
            }
            Canvas(
                modifier = Modifier
                    .offset(x = arrowOffset)
                    .size(StepperTokens.arrowWidth, StepperTokens.arrowHeight)
                    .align(Alignment.CenterHorizontally)
            ) {
                // The triangle runs from the top corners to the bottom middle and is filled with
                // the bubble colour, so it reads as part of the bubble.
                val path = Path()
                path.moveTo(0f, 0f)
                path.lineTo(this.size.width, 0f)
                path.lineTo(this.size.width / 2, this.size.height)
                path.close()
                drawPath(path, backgroundColor, style = Fill)
            }
        }
    }
}

/**
 * This writes the remembered alignment, and the write triggers recomposition of its readers.
 */
private fun setAlignmentState(alignmentState: MutableState<Alignment>, value: Alignment) {
    alignmentState.value = value
}

private fun getAlignmentState(alignmentState: MutableState<Alignment>): Alignment {
    return alignmentState.value
}

/**
 * position is the stepper's horizontal centre in window pixels. With a 360 dp screen at density 2,
 * the screen is 720 px and the thresholds are 240 and 480, so a centre of 100 gives TopStart and
 * 600 gives TopEnd.
 */
private fun updateTooltipAlignment(
    density: Density,
    tooltipConfiguration: Configuration,
    alignmentState: MutableState<Alignment>,
    it: LayoutCoordinates
) {
    val offset = it.positionInWindow()
    val size = it.size
    val position = offset.x + size.width / 2f
    // Converting to Int and back drops any fractional pixel from the screen width.
    val screenWidth = with(density) { tooltipConfiguration.screenWidthDp.dp.toPx() }.toInt().toFloat()
    // Align the tooltip by the screen third the stepper's centre falls into
    val alignment = when {
        position < screenWidth / 3f -> Alignment.TopStart
        position > screenWidth * 2f / 3f -> Alignment.TopEnd
        else -> Alignment.TopCenter
    }
    setAlignmentState(alignmentState, alignment)
}

/**
 * The write comes from tooltip's onSizeChanged and causes tooltip to recompose with the new size.
 */
private fun setTooltipSize(tooltipSize: MutableState<IntSize>, value: IntSize) {
    tooltipSize.value = value
}

private fun getTooltipSize(tooltipSize: MutableState<IntSize>): IntSize {
    return tooltipSize.value
}
