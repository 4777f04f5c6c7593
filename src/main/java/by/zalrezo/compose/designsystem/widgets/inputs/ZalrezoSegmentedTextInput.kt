/*
 * Builds a two-part text input out of two single-line fields drawn side by side inside one
 * bordered 48dp box. ZalrezoSegmentedTextInputRaw lays out the label, the box and the supporting
 * or error text, and hands each half to ZalrezoSegmentedTextInputItem, which wraps a
 * BasicTextField with a prefix and a clear icon. Each item reports its focus through a callback
 * into a pair of flags. A value derived from those flags tells FocusBorder which half to outline.
 * An error text both recolours the border and suppresses that outline.
 */
package by.zalrezo.compose.designsystem.widgets.inputs

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import compose.widgets.dividers.ZalrezoSpacer
import compose.widgets.dividers.ZalrezoVerticalDivider
import by.zalrezo.compose.designsystem.animation.ZalrezoAnimatedVisibility
import by.zalrezo.compose.designsystem.animation.ZalrezoFadeAnimatedVisibility
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.modifiers.zalrezoBorder
import by.zalrezo.compose.designsystem.modifiers.zalrezoClip
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImageNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as ThemeText
import dg.InputColors
import dg.InputOptions
import dg.inputColors
import app.theme.tokens.ZalrezoTheme
import icons.IconHolderB
import app.icons3.Remove
import ui.typography.toKufarTextStyle as toZalrezoTextStyle
import ui.typography.withColor

/**
 * Renders one half of the segmented input at a fixed 48dp height, with the prefix, the editable
 * text and an optional clear icon in one padded row. Focus is reported as a plain Boolean, so the
 * caller decides how the two halves combine.
 */
@Composable
fun ZalrezoSegmentedTextInputItem(
    state: TextFieldState,
    prefix: String,
    modifier: Modifier = Modifier,
    options: InputOptions = InputOptions.Text(),
    enabled: Boolean = true,
    colors: InputColors = inputColors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    focusRequester: FocusRequester = remember { FocusRequester() },
    onFocusChanged: (Boolean) -> Unit,
    onClearClick: (() -> Unit)? = null
) {
    // Only the typed text dims when disabled; the prefix keeps the secondary text colour either
    // way.
    val textColor = if (enabled) colors.textColor else colors.disabledTextColor
    BasicTextField(
        state = state,
        modifier = modifier
            .height(48.dp)
            .focusRequester(focusRequester)
            .onFocusChanged { onFocusChanged(it.isFocused) },
        enabled = enabled,
        keyboardOptions = options.keyboardOptions,
        inputTransformation = options.inputTransformation,
        outputTransformation = options.outputTransformation,
        textStyle = ZalrezoTheme.typography.body.toZalrezoTextStyle().withColor(textColor).textStyle,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor),
        decorator = object : TextFieldDecorator {
            @Composable
            override fun Decoration(innerTextField: @Composable () -> Unit) {
                // The decorator gets the full 48dp field, and 12dp padding on each side leaves 48
                // - 24 = 24dp of height, exactly the clear icon's size.
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ThemeText(
                        text = prefix,
                        color = ZalrezoTheme.colors.text.secondary.color,
                        style = ZalrezoTheme.typography.body.toZalrezoTextStyle()
                    )
                    // Weight 1f gives the editable text whatever width is left after the prefix,
                    // the 8dp gaps and, when visible, the icon.
                    Box(modifier = Modifier.weight(1f)) {
                        innerTextField()
                    }

                    // Reading state.text here recomposes the decoration on each edit. The icon
                    // therefore appears with the first character and fades out once the field is
                    // empty again.
                    ZalrezoFadeAnimatedVisibility(state.text.isNotEmpty() && enabled) {
                        // A null onClearClick leaves the icon visible but not clickable; the empty
                        // lambda only fills the non-null onClick parameter.
                        ZalrezoAsyncImageNew(
                            IconHolderB.Sharp.Remove,
                            Modifier
                                .size(24.dp)
                                .zalrezoClip(ZalrezoTheme.shapes.full)
                                .clickable(enabled = onClearClick != null, onClick = onClearClick ?: {}),
                            ZalrezoTheme.colors.icon.secondary.color
                        )
                    }
                }
            }
        }
    )
}

/**
 * Both halves receive the same options, colors, enabled flag and focusRequester. Each half has its
 * own text state, prefix, clear callback and interaction source.
 */
@Composable
internal fun ZalrezoSegmentedTextInputRaw(
    textFrom: TextFieldState,
    prefixFrom: String,
    textTo: TextFieldState,
    prefixTo: String,
    modifier: Modifier = Modifier,
    label: String? = null,
    supportingText: String? = null,
    options: InputOptions = InputOptions.Text(),
    errorText: String? = null,
    highlighted: Boolean = false,
    enabled: Boolean = true,
    focusRequester: FocusRequester = remember { FocusRequester() },
    onClearFromClick: (() -> Unit)? = null,
    onClearToClick: (() -> Unit)? = null,
    colors: InputColors = inputColors()
) {
    val interactionSourceFrom = remember { MutableInteractionSource() }
    val interactionSourceTo = remember { MutableInteractionSource() }
    // One flag per half, written by that half's onFocusChanged callback and read only through the
    // derived focus value below.
    var leftFocused by remember { mutableStateOf(false) }
    var rightFocused by remember { mutableStateOf(false) }

    // derivedStateOf makes readers recompose only when the resulting enum changes, not on every
    // flag write. LEFT is checked first, so if both flags were true at once the left half would be
    // outlined.
    val focus by remember {
        derivedStateOf {
            when {
                leftFocused -> ZalrezoSegmentedTextInputFocus.LEFT
                rightFocused -> ZalrezoSegmentedTextInputFocus.RIGHT
                else -> ZalrezoSegmentedTextInputFocus.NO_FOCUS
            }
        }
    }

    Column(modifier = modifier.fillMaxWidth()) {
        val labelColor by animateColorAsState(
            if (enabled) colors.labelColor else colors.disabledLabelColor
        )
        val containerColor by animateColorAsState(
            if (enabled) colors.containerColor else colors.disabledContainerColor
        )
        // Priority runs disabled, then error, then highlighted, then normal. An enabled field with
        // both errorText and highlighted set therefore uses the error colour.
        val supportingTextColor by animateColorAsState(
            if (!enabled) colors.disabledSupportingTextColor
            else if (errorText != null) colors.errorSupportingTextColor
            else if (highlighted) colors.highlightedSupportingTextColor
            else colors.supportingTextColor
        )
        // The disabled and normal branches pick the same colour, so only an enabled field with an
        // error gets a different border.
        val borderColor by animateColorAsState(
            if (!enabled) colors.borderColor
            else if (errorText != null) colors.errorBorderColor
            else colors.borderColor
        )

        // Without a label nothing is drawn here, but the 6dp spacer below is still added above the
        // box.
        label?.let {
            ThemeText(
                text = it,
                color = labelColor,
                style = ZalrezoTheme.typography.body.toZalrezoTextStyle()
            )
        }
        ZalrezoSpacer(height = 6.dp)

        // The Box stacks the focus outline over the bordered row, so both share the same 48dp-high
        // bounds.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
        ) {
            // The border wraps the whole row. Each half paints its own background with only its
            // outer corners rounded to 8dp, so the inner edges meet square at the divider.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .zalrezoBorder(borderColor, 1.dp, ZalrezoTheme.shapes.medium)
            ) {
                ZalrezoSegmentedTextInputItem(
                    state = textFrom,
                    prefix = prefixFrom,
                    modifier = Modifier
                        .weight(1f)
                        .zalrezoBackground(
                            containerColor,
                            ZalrezoTheme.shapes.roundedCorners(topStart = 8.dp, bottomStart = 8.dp)
                        ),
                    options = options,
                    enabled = enabled,
                    colors = colors,
                    interactionSource = interactionSourceFrom,
                    focusRequester = focusRequester,
                    onFocusChanged = { leftFocused = it },
                    onClearClick = onClearFromClick
                )

                // The divider uses the border colour, so it switches to the error colour together
                // with the outer border.
                ZalrezoVerticalDivider(1.dp, 48.dp, borderColor)

                // Mirrors the left half: the rounded corners sit on the end side, and its focus
                // callback writes rightFocused.
                ZalrezoSegmentedTextInputItem(
                    state = textTo,
                    prefix = prefixTo,
                    modifier = Modifier
                        .weight(1f)
                        .zalrezoBackground(
                            containerColor,
                            ZalrezoTheme.shapes.roundedCorners(topEnd = 8.dp, bottomEnd = 8.dp)
                        ),
                    options = options,
                    enabled = enabled,
                    colors = colors,
                    interactionSource = interactionSourceTo,
                    focusRequester = focusRequester,
                    onFocusChanged = { rightFocused = it },
                    onClearClick = onClearToClick
                )
            }

            // While an error is shown the focus outline is skipped, so the error-coloured border
            // stays visible even on a focused half.
            if (errorText == null) {
                FocusBorder(
                    focus = focus,
                    color = colors.focusedBorderColor,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }

        // Shown when either text exists. The Elvis chain's empty string only fills the non-null
        // text parameter.
        ZalrezoAnimatedVisibility(supportingText != null || errorText != null) {
            // The error text takes precedence over the supporting text.
            ThemeText(
                text = errorText ?: supportingText ?: "",
                modifier = Modifier.padding(top = 4.dp),
                color = supportingTextColor,
                style = ZalrezoTheme.typography.body.toZalrezoTextStyle()
            )
        }
    }
}

// Outlines the half of the input that currently has focus.
@Composable
internal fun FocusBorder(
    focus: ZalrezoSegmentedTextInputFocus,
    color: Color,
    modifier: Modifier = Modifier
) {
    // Density and layout direction are read here because the draw lambda is not composable. Both
    // are needed to turn the dp corner radii and start/end corners into a concrete outline.
    val currentDensity = LocalDensity.current
    val direction = LocalLayoutDirection.current
    Canvas(
        modifier = modifier.fillMaxSize(),
        onDraw = {
            val (shape, offset) = when (focus) {
                // The left outline starts at the canvas origin, so its offset is zero.
                ZalrezoSegmentedTextInputFocus.LEFT ->
                    RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp) to 0f
                // The right outline is shifted by half the canvas width. For a 300px canvas it is
                // built 150px wide and moved to span x 150 to 300.
                ZalrezoSegmentedTextInputFocus.RIGHT ->
                    RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp) to size.width / 2
                // No focus yields a null shape, so the let block below draws nothing.
                ZalrezoSegmentedTextInputFocus.NO_FOCUS -> null to 0f
            }

            shape?.let { focusedShape ->
                withTransform(
                    transformBlock = {
                        translate(left = offset)
                    }
                ) {
                    // The outline is always built at half width and placed by the translation. Its
                    // 1dp stroke is centred on the path, matching the 1dp border of the row
                    // beneath.
                    drawOutline(
                        outline = focusedShape.createOutline(
                            Size(size.width / 2, size.height),
                            direction,
                            currentDensity
                        ),
                        color = color,
                        style = Stroke(width = 1.dp.toPx())
                    )
                }
            }
        }
    )
}
