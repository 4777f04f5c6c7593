package by.zalrezo.compose.designsystem.widgets.inputs

import androidx.compose.animation.animateColorAsState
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
import androidx.compose.foundation.text.BasicSecureTextField
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.TextObfuscationMode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.designsystem.animation.ZalrezoAnimatedVisibility
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.modifiers.zalrezoBorder
import by.zalrezo.compose.designsystem.modifiers.zalrezoClip
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as ThemeText

import textinput.TextInputColors
import textinput.TextInputOptions
import textinput.kufarTextInputColors

import icons.ZalrezoIcon
import icons.ZalrezoIcons
import app.icons.basic.EyeClosed
import icons.IconHolderB
import app.icons.basic.EyeOpened
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.toKufarTextStyle
import ui.typography.toTextStyle
import ui.typography.withColor
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer

/**
 * Plain input whose text lives in the caller-owned TextFieldState, so the caller reads and edits
 * it directly. The default focusRequester and interactionSource are remembered per call site;
 * passing your own lets the caller request focus or observe presses. options supplies the keyboard
 * options, content type, placeholder and both transformations.
 */
@Composable
fun ZalrezoTextInputNewRaw(
    state: TextFieldState,
    modifier: Modifier = Modifier,
    label: String? = null,
    helper: String? = null,
    suffix: String? = null,
    error: String? = null,
    isSuccess: Boolean = false,
    enabled: Boolean = true,
    leadingIcon: ZalrezoIcon? = null,
    trailingIcon: ZalrezoIcon? = null,
    onLeadingIconClick: (() -> Unit)? = null,
    onTrailingIconClick: (() -> Unit)? = null,
    options: TextInputOptions = TextInputOptions.Default(),
    onKeyboardAction: (() -> Unit)? = null,
    focusRequester: FocusRequester = remember { FocusRequester() },
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: TextInputColors = kufarTextInputColors(),
    onFocusChanged: ((FocusState) -> Unit)? = null,
) {
    // Written only by the onFocusChanged modifier below; it feeds the border color and nothing
    // else.
    var isFocused by remember { mutableStateOf(false) }
    Column(modifier = modifier.fillMaxWidth()) {
        // Each color goes through animateColorAsState, so flipping enabled fades between the two
        // targets instead of jumping.
        val labelColor by animateColorAsState(if (enabled) colors.labelColor else colors.disabledLabelColor)
        val textColor by animateColorAsState(if (enabled) colors.textColor else colors.disabledTextColor)
        val backgroundColor by animateColorAsState(
            if (enabled) colors.backgroundColor else colors.disabledBackgroundColor
        )
        // Precedence is disabled, then focus, then error. A disabled field keeps the plain border
        // even with an error. Focus beats error: with enabled=true, isFocused=true and error="x",
        // the result is focusedBorderColor, and the error border appears only once focus leaves.
        val borderColor by animateColorAsState(
            if (!enabled) {
                colors.borderColor
            } else if (isFocused) {
                colors.focusedBorderColor
            } else if (error != null) {
                colors.errorBorderColor
            } else {
                colors.borderColor
            }
        )
        // Precedence is disabled, then error, then success, then hint, so isSuccess has no effect
        // while error is non-null.
        val helperColor by animateColorAsState(
            if (!enabled) {
                colors.disabledHelperColor
            } else if (error != null) {
                colors.errorHelperColor
            } else if (isSuccess) {
                colors.successHelperColor
            } else {
                colors.hintColor
            }
        )
        // The label and its 6dp gap appear only for a non-null label; an empty string still takes
        // up the space.
        if (label != null) {
            ThemeText(
                text = label,
                color = labelColor,
                style = KufarTheme.typography.body.toKufarTextStyle()
            )
            KufarSpacer(height = 6.dp)
        }
        // Border and background use the same medium shape. The fixed 48dp height, minus the 12dp
        // padding on each side in TextInputContent, leaves 24dp of content height, which matches
        // the icon size.
        val textInputModifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .zalrezoBorder(borderColor, 1.dp, KufarTheme.shapes.medium)
            .zalrezoBackground(backgroundColor, KufarTheme.shapes.medium)
            .focusRequester(focusRequester)
            .onFocusChanged { focusState ->
                isFocused = focusState.isFocused
                // The caller's callback runs after the local flag is updated and receives the same
                // FocusState.
                onFocusChanged?.invoke(focusState)
            }
            .semantics {
                // Content type is set only when options provides one; otherwise the semantics
                // block adds nothing.
                options.contentType?.let { contentType = it }
            }
        // Always single line; callers cannot override this.
        val lineLimits = TextFieldLineLimits.SingleLine
        val keyboardOptions = options.keyboardOptions
        // Falls back to the field's default action when no handler is given.
        val keyboardActionHandler = KeyboardActionHandler { performDefaultAction ->
            if (onKeyboardAction != null) {
                onKeyboardAction()
            } else {
                performDefaultAction()
            }
        }
        // Rebuilt on every recomposition from the animated textColor, so the typed text follows
        // the enabled fade.
        val textStyle = KufarTheme.typography.body.toKufarTextStyle().withColor(textColor).toTextStyle()
        // The cursor color does not depend on enabled and is not animated.
        val cursorBrush = SolidColor(colors.cursorColor)
        val inputTransformation = options.inputTransformation
        val outputTransformation = options.outputTransformation

        BasicTextField(
            state = state,
            modifier = textInputModifier,
            enabled = enabled,
            inputTransformation = inputTransformation,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            onKeyboardAction = keyboardActionHandler,
            lineLimits = lineLimits,
            interactionSource = interactionSource,
            cursorBrush = cursorBrush,
            outputTransformation = outputTransformation,
            decorator = object : TextFieldDecorator {
                @Composable
                override fun Decoration(innerTextField: @Composable () -> Unit) {
                    // The same state is passed in so the decoration can show the placeholder while
                    // the text is empty.
                    TextInputContent(
                        state = state,
                        textField = innerTextField,
                        suffix = suffix,
                        enabled = enabled,
                        leadingIcon = leadingIcon,
                        trailingIcon = trailingIcon,
                        onLeadingIconClick = onLeadingIconClick,
                        onTrailingIconClick = onTrailingIconClick,
                        options = options,
                        colors = colors,
                    )
                }
            },
        )
        // The helper row shows while helper or error is set, and error text takes precedence when
        // both are present.
        ZalrezoAnimatedVisibility(visible = helper != null || error != null) {
            ThemeText(
                text = error ?: helper ?: "",
                modifier = Modifier.padding(top = 4.dp),
                color = helperColor,
                style = KufarTheme.typography.body.toKufarTextStyle()
            )
        }
    }
}

/**
 * Password input that takes no icons or options. The trailing slot is reserved for the visibility
 * toggle, the leading slot stays empty, and focus changes are tracked only for the border.
 */
@Composable
fun ZalrezoSecureTextInputNewRaw(
    state: TextFieldState,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    label: String? = null,
    helper: String? = null,
    suffix: String? = null,
    error: String? = null,
    isSuccess: Boolean = false,
    enabled: Boolean = true,
    onKeyboardAction: (() -> Unit)? = null,
    focusRequester: FocusRequester = remember { FocusRequester() },
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: TextInputColors = kufarTextInputColors(),
) {
    // Keyed on placeholder, so the options object is rebuilt only when the placeholder changes; a
    // null placeholder becomes an empty string.
    val options = remember(placeholder) { TextInputOptions.Default(placeholder = placeholder ?: "") }
    var isFocused by remember { mutableStateOf(false) }
    // Held locally and not hoisted, so visibility goes back to hidden whenever this composable
    // leaves composition.
    var isPasswordVisible by remember { mutableStateOf(false) }
    // The eye icon and the obfuscation mode follow the password visibility toggle.
    val (visibilityIcon, obfuscationMode) = if (isPasswordVisible) {
        // Visible shows every character.
        IconHolderB.EyeOpened to TextObfuscationMode.Visible
    } else {
        // RevealLastTyped briefly shows the most recently typed character, then masks it.
        IconHolderB.EyeClosed to TextObfuscationMode.RevealLastTyped
    }
    Column(modifier = modifier.fillMaxWidth()) {
        val labelColor by animateColorAsState(if (enabled) colors.labelColor else colors.disabledLabelColor)
        val textColor by animateColorAsState(if (enabled) colors.textColor else colors.disabledTextColor)
        val backgroundColor by animateColorAsState(
            if (enabled) colors.backgroundColor else colors.disabledBackgroundColor
        )
        // Same precedence as the plain input: disabled, then focus, then error.
        val borderColor by animateColorAsState(
            if (!enabled) {
                colors.borderColor
            } else if (isFocused) {
                colors.focusedBorderColor
            } else if (error != null) {
                colors.errorBorderColor
            } else {
                colors.borderColor
            }
        )
        // Same precedence as the plain input: disabled, then error, then success, then hint.
        val helperColor by animateColorAsState(
            if (!enabled) {
                colors.disabledHelperColor
            } else if (error != null) {
                colors.errorHelperColor
            } else if (isSuccess) {
                colors.successHelperColor
            } else {
                colors.hintColor
            }
        )
        if (label != null) {
            ThemeText(
                text = label,
                color = labelColor,
                style = KufarTheme.typography.body.toKufarTextStyle()
            )
            KufarSpacer(height = 6.dp)
        }
        // Unlike the plain input, focus changes update only the local flag; no callback is
        // exposed.
        val textInputModifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .zalrezoBorder(borderColor, 1.dp, KufarTheme.shapes.medium)
            .zalrezoBackground(backgroundColor, KufarTheme.shapes.medium)
            .focusRequester(focusRequester)
            .onFocusChanged { focusState ->
                isFocused = focusState.isFocused
            }
            .semantics {
                options.contentType?.let { contentType = it }
            }
        val keyboardOptions = options.keyboardOptions
        val textStyle = KufarTheme.typography.body.toKufarTextStyle().withColor(textColor).toTextStyle()
        val cursorBrush = SolidColor(colors.cursorColor)
        // Falls back to the field's default action when no handler is given.
        val keyboardActionHandler = KeyboardActionHandler { performDefaultAction ->
            if (onKeyboardAction != null) {
                onKeyboardAction()
            } else {
                performDefaultAction()
            }
        }
        // Only the input transformation is taken from options; options.outputTransformation is not
        // passed here.
        val inputTransformation = options.inputTransformation

        BasicSecureTextField(
            state = state,
            modifier = textInputModifier,
            enabled = enabled,
            inputTransformation = inputTransformation,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            onKeyboardAction = keyboardActionHandler,
            interactionSource = interactionSource,
            cursorBrush = cursorBrush,
            decorator = object : TextFieldDecorator {
                @Composable
                override fun Decoration(innerTextField: @Composable () -> Unit) {
                    TextInputContent(
                        state = state,
                        textField = innerTextField,
                        suffix = suffix,
                        enabled = enabled,
                        leadingIcon = null,
                        trailingIcon = ZalrezoIcon(visibilityIcon),
                        onTrailingIconClick = { isPasswordVisible = !isPasswordVisible },
                        options = options,
                        colors = colors,
                    )
                }
            },
            textObfuscationMode = obfuscationMode,
        )
        ZalrezoAnimatedVisibility(visible = helper != null || error != null) {
            ThemeText(
                text = error ?: helper ?: "",
                modifier = Modifier.padding(top = 4.dp),
                color = helperColor,
                style = KufarTheme.typography.body.toKufarTextStyle()
            )
        }
    }
}

/**
 * Lays out one row: optional leading icon, the text area filling the remaining width, optional
 * trailing icon, then optional suffix. The 8dp spacing applies only between children that are
 * actually present.
 */
@Composable
private fun TextInputContent(
    state: TextFieldState,
    textField: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    suffix: String? = null,
    enabled: Boolean = true,
    leadingIcon: ZalrezoIcon? = null,
    trailingIcon: ZalrezoIcon? = null,
    onLeadingIconClick: (() -> Unit)? = null,
    onTrailingIconClick: (() -> Unit)? = null,
    options: TextInputOptions = TextInputOptions.Default(),
    colors: TextInputColors = kufarTextInputColors(),
) {
    // Only the suffix color is animated here; the icon and hint colors switch at once.
    val suffixColor by animateColorAsState(if (enabled) colors.suffixColor else colors.disabledSuffixColor)
    Row(
        modifier = modifier
            .fillMaxSize()
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is clickable only when a handler exists; otherwise clickable is disabled with a
        // no-op. Clipping comes before clickable, so the press feedback is bounded by the circle.
        if (leadingIcon != null) {
            ZalrezoImage(
                leadingIcon.imageVector,
                Modifier
                    .size(24.dp)
                    .zalrezoClip(KufarTheme.shapes.circle)
                    .clickable(
                        enabled = onLeadingIconClick != null,
                        onClick = onLeadingIconClick ?: {}
                    ),
                colors.leadingIconColor
            )
        }

        // weight(1f) gives this box whatever width the icons and suffix leave. For example, with
        // both 24dp icons and no suffix, it gets the row's inner width minus 24+24+8+8dp.
        Box(modifier = Modifier.weight(1f)) {
            // Reading state.text recomposes this check on every edit, so the placeholder
            // disappears as soon as the state holds one character.
            if (state.text.isEmpty()) {
                ThemeText(
                    text = options.placeholder,
                    modifier = Modifier.fillMaxWidth(),
                    color = colors.hintColor,
                    style = KufarTheme.typography.body.toKufarTextStyle()
                )
            }

            // Composed after the placeholder, so the editable text is drawn on top of it within
            // the same Box.
            textField()
        }

        // Same clickable rule as the leading icon: enabled only when onTrailingIconClick is
        // non-null.
        if (trailingIcon != null) {
            ZalrezoImage(
                trailingIcon.imageVector,
                Modifier
                    .size(24.dp)
                    .zalrezoClip(KufarTheme.shapes.circle)
                    .clickable(
                        enabled = onTrailingIconClick != null,
                        onClick = onTrailingIconClick ?: {}
                    ),
                colors.trailingIconColor
            )
        }

        // The suffix comes after the trailing icon, so it sits at the far end of the row.
        if (suffix != null) {
            ThemeText(
                text = suffix,
                color = suffixColor,
                style = KufarTheme.typography.body.toKufarTextStyle()
            )
        }
    }
}
