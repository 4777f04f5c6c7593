/*
 * Renders a numeric code entry as a row of digit boxes drawn over one text field, with an animated
 * error caption below it. ZalrezoCodeInput holds the error text and its visibility and passes a
 * hide callback down to ZalrezoCodeInputContent. That function watches the field's text: it clears
 * non-digit input, trims overflow, hides the error on new input and reports a full-length code
 * through onCodeComplete with false. ZalrezoCodeInputDigit draws each box, and the box awaiting
 * the next digit pulses. Focus is requested once, after first composition.
 */
package by.zalrezo.compose.designsystem.widgets.inputs

import android.text.TextUtils
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.animation.ZalrezoAnimatedVisibility
import by.zalrezo.compose.designsystem.animation.expandIn
import by.zalrezo.compose.designsystem.animation.fadeIn
import by.zalrezo.compose.designsystem.animation.fadeOut
import by.zalrezo.compose.designsystem.animation.shrinkOut
import by.zalrezo.compose.designsystem.animation.slideInFromLeft
import by.zalrezo.compose.designsystem.animation.slideOutToLeft
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoSpannableText
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.sharedmodels.entity.SpanContent
import card.AppCardBox as ZalrezoCardBox
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.typography.emphasized
import ui.typography.toTextStyle
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun ZalrezoCodeInput(
    requiredCodeLength: Int,
    error: SpanContent?,
    onCodeComplete: (String, Boolean) -> Unit,
    onLinkClicked: (String) -> Unit,
) {
    // Keeps the last non-null error, so the caption still has text while it animates out after
    // errorVisible turns false.
    val errorSpan = remember { mutableStateOf(SpanContent("")) }
    val errorVisible = remember { mutableStateOf(false) }

    // Keyed on error, so each new non-null value shows the caption again. A null error changes
    // nothing, so only typing, through hideError, hides the caption. Passing an equal error again
    // does not rerun the effect.
    LaunchedEffect(error) {
        error?.let {
            errorSpan.value = it
            errorVisible.value = true
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // hideError only flips visibility, and errorSpan keeps its text for the exit animation.
        ZalrezoCodeInputContent(requiredCodeLength, errorVisible.value, { errorVisible.value = false }, onCodeComplete)

        ZalrezoAnimatedVisibility(
            visible = errorVisible.value,
            enterTransition = fadeIn + expandIn + slideInFromLeft,
            exitTransition = fadeOut + shrinkOut + slideOutToLeft
        ) {
            ZalrezoSpannableText(
                errorSpan.value,
                Modifier.padding(top = 4.dp),
                KufarTheme.typography.caption,
                KufarTheme.colors.text.accent.red.base,
                TextAlign.Center,
                true,
                onLinkClicked
            )
        }
    }
}

@Composable
private fun ZalrezoCodeInputContent(
    requiredCodeLength: Int,
    errorVisible: Boolean,
    hideError: () -> Unit,
    onCodeComplete: (String, Boolean) -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current
    // Lets the long-running collector below read the latest errorVisible without restarting the
    // effect.
    val errorVisibleLocal by rememberUpdatedState(errorVisible)
    val code = rememberTextFieldState("")

    // code is remembered, so this effect starts once. Both collectors run in its scope and are
    // cancelled with it.
    LaunchedEffect(code) {
        snapshotFlow { code.text.toString() }
            .onEach { text ->
                if (text.isBlank()) return@onEach
                // Any non-digit input clears the whole field instead of removing the bad
                // characters. For example, "12a4" becomes "". The resulting blank emission is then
                // skipped at the top of this block.
                if (!TextUtils.isDigitsOnly(text)) {
                    code.setTextAndPlaceCursorAtEnd("")
                    return@onEach
                }
                // Overflow is cut to the required length. For example, "123456" with length 4
                // becomes "1234", and that rewrite is emitted again and completes the code on the
                // next pass.
                if (text.length > requiredCodeLength) {
                    code.setTextAndPlaceCursorAtEnd(text.take(requiredCodeLength))
                    return@onEach
                }
                // Blank text returns earlier, so clearing the field never hides the error; only an
                // accepted digit does.
                if (errorVisibleLocal) {
                    hideError()
                }
            }
            .filter { it.length == requiredCodeLength && TextUtils.isDigitsOnly(it) }
            .onEach {
                // Reached only for digit-only text of exactly requiredCodeLength. Returning from
                // onEach does not drop the item, so the filter above repeats the digit check to
                // keep rejected text from reaching here. The keyboard is hidden before the
                // callback runs.
                keyboard?.hide()
                onCodeComplete(it, false)
            }
            .launchIn(this)

        // Keeps the cursor pinned to the end of the entered code.
        snapshotFlow { code.selection }
            .onEach { selection ->
                if (selection.start != code.text.length || selection.end != code.text.length) {
                    // Moves any tapped or dragged selection back to the end, so typing always
                    // appends and backspace removes the last digit.
                    code.setTextAndPlaceCursorAtEnd(code.text.toString())
                }
            }
            .launchIn(this)
    }

    // Selection and cursor are hidden: the digits are drawn by the decorator.
    val selectionColors = remember {
        TextSelectionColors(handleColor = Color.Transparent, backgroundColor = Color.Transparent)
    }

    // Alpha runs linearly from 1 to 0.3 over 800 ms and then back, forever. Only the current box
    // reads it.
    val borderTransition = rememberInfiniteTransition(label = "border_animation")
    val borderAlpha by borderTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0.3f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 800, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "border_alpha"
    )

    CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
        // The field's own glyphs are never seen here: the selection and cursor are transparent,
        // and the digits shown come from the boxes built in the decorator.
        BasicTextField(
            state = code,
            modifier = Modifier.focusRequester(focusRequester),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            cursorBrush = SolidColor(Color.Transparent),
            decorator = object : TextFieldDecorator {
                @Composable
                override fun Decoration(innerTextField: @Composable () -> Unit) {
                    // Called once, as TextFieldDecorator requires, so the field still lays out its
                    // text and takes input even though the boxes are what the user sees.
                    innerTextField()

                    Row(
                        modifier = Modifier
                            .zalrezoBackground(KufarTheme.colors.background.neutral.secondary)
                            .clickable(interactionSource = null, indication = null) {
                                // Tapping anywhere on the row clears the entire code and shows the
                                // keyboard again, which was hidden on completion.
                                code.setTextAndPlaceCursorAtEnd("")
                                keyboard?.show()
                            },
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Box i shows character i, or nothing. The current box is the one whose
                        // index equals the text length. For example, with 2 of 4 digits entered,
                        // box 2 is current; once all 4 are entered, no box is current.
                        repeat(requiredCodeLength) { index ->
                            key(index) {
                                ZalrezoCodeInputDigit(
                                    digit = code.text.getOrNull(index)?.toString(),
                                    isCurrent = index == code.text.length,
                                    isError = errorVisible,
                                    borderAlpha = borderAlpha
                                )
                            }
                        }
                    }
                }
            }
        )
    }

    // Requests focus once after first composition so the field is active without a tap.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

@Composable
private fun ZalrezoCodeInputDigit(digit: String?, isCurrent: Boolean, isError: Boolean, borderAlpha: Float) {
    // Red takes priority over blue, so while an error shows every border is red, though the
    // current box still pulses.
    val borderColor =
        if (isError) KufarTheme.colors.border.accent.red
        else if (isCurrent) KufarTheme.colors.border.accent.blue
        else KufarTheme.colors.border.neutral.dark

    ZalrezoCardBox(
        modifier = Modifier
            .size(40.dp)
            .graphicsLayer { alpha = if (!isCurrent) 1f else borderAlpha },
        borderColor = borderColor,
        borderWidth = 1.dp,
        contentPadding = PaddingValues(0.dp),
        contentAlignment = Alignment.Center,
    ) {
        // A null digit means that position is not filled yet, so the box stays empty.
        if (digit != null) {
            ZalrezoTextNew(text = digit, style = KufarTheme.typography.title.emphasized())
        }
    }
}
