/*
 * Renders the bottom bar used to search custom templates or to type a new or edited one, with a
 * trailing button whose role depends on the mode. CustomTemplatesInputContent pins the bar to the
 * bottom of the parent box, reports its measured height through updateDp, and moves keyboard focus
 * whenever inputVisible, searchMode or editMode change. The caller holds all state: text edits and
 * button presses leave only as TemplateAction values through handleAction, and the results come
 * back as parameters such as inputText, isLoading and currentLength. TrailingIcon turns the mode
 * flags into either an add button with a limit tooltip, a loader, or a confirm check.
 */
package by.zalrezo.messaging.ui.customtemplates.compose.component

import androidx.compose.animation.expandIn
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.animation.animateContentSize

import by.zalrezo.compose.designsystem.animation.ZalrezoAnimatedVisibility as animatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import by.zalrezo.compose.designsystem.animation.slideInFromRight
import by.zalrezo.compose.designsystem.animation.slideOutToRight
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsHorizontalPadding
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.R.color
import com.skydoves.balloon.compose.Balloon
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoTextInputSimple
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import compose.widgets.dividers.ZalrezoMaxWidthLinedDivider as KufarMaxWidthLinedDivider
import designsystem.widgets.loader.ZalrezoLoader
import loader2.LoaderSize
import icons.IconHolderB
import icons.BasicIcons
import app.icons.basic.Check
import app.icons.basic.CloseThin
import icons.Add
import app.icons.basic.SearchIcon
import app.templates.actions.TemplateAction
import app.theme.tokens.ZalrezoTheme
import app.theme2.ZalrezoColor

import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.compose.rememberBalloonBuilder

import kotlinx.coroutines.launch

/**
 * A BoxScope extension, so it can align itself against the caller's box. Only inputText.text is
 * read, because the field rebuilds its own selection, and isEnabled is passed straight through to
 * TrailingIcon.
 */
@Composable
fun BoxScope.CustomTemplatesInputContent(
    inputText: TextFieldValue,
    isEnabled: Boolean,
    inputVisible: Boolean,
    isSearchVisible: Boolean,
    maxLength: Int,
    currentLength: Int,
    searchMode: Boolean,
    editMode: Boolean,
    isLoading: Boolean,
    handleAction: (TemplateAction) -> Unit,
    updateDp: (Dp) -> Unit,
) {

    val localDensity = LocalDensity.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val localFocusManager = LocalFocusManager.current
    // Remembered so the same requester survives recomposition. It is attached to the text field
    // below, which is what lets the LaunchedEffect move focus into that field.
    val focusRequester = remember { FocusRequester() }
    // The height arrives in pixels and is converted with the current density, so 168 px at density
    // 3 is reported as 56.dp. The callback follows layout changes, so the caller may also receive
    // intermediate heights while animateContentSize resizes the bar.
    Box(
        modifier = Modifier
            .ignoreParentsHorizontalPadding(16.dp)
            .align(Alignment.BottomCenter)
            // Reports the measured height of the input area to the caller.
            .onGloballyPositioned { layoutCoordinates ->
                updateDp(
                    with(localDensity) { layoutCoordinates.size.height.toDp() }
                )
            }
            .animateContentSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Focuses the field when it is opened for input or editing, otherwise drops focus.
        LaunchedEffect(key1 = inputVisible, key2 = searchMode, key3 = editMode) {
            // Editing always takes focus. Otherwise focus is taken only when input is shown
            // outside search mode. For example, inputVisible=true, searchMode=true and
            // editMode=false goes to clearFocus even though the bar is visible.
            if ((inputVisible && searchMode.not()) || editMode) {
                // Runs in a child of the effect's scope. If any key changes, the effect is
                // restarted and a pending request is cancelled with it.
                launch { focusRequester.requestFocus() }
            } else {
                localFocusManager.clearFocus()
            }
        }

        // Stays shown while either the input or the search is visible. On entry it slides in from
        // the right, expands over 100 ms and fades in. On exit it shrinks toward the top with clip
        // disabled while fading out.
        animatedVisibility(
            visible = inputVisible || isSearchVisible,
            enterTransition = slideInFromRight + expandIn(animationSpec = tween(durationMillis = 100)) + fadeIn(),
            exitTransition = slideOutToRight + fadeOut() + shrinkVertically(shrinkTowards = Alignment.Top, clip = false),
        ) {
            // Draws the separator line above the input row.
            KufarMaxWidthLinedDivider()
            // The row has 12 dp padding on every side and vertically centres the icon, field and
            // button.
            Row(
                modifier = Modifier
                    .padding(
                        horizontal = 12.dp,
                        vertical = 12.dp,
                    )
                    .align(Alignment.BottomCenter),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // The search glyph and its 8 dp gap exist only in search mode, so the field gets
                // that width back when entering text.
                if (searchMode) {
                    ZalrezoImage(
                        zalrezoIcon = BasicIcons.SearchIcon,
                        modifier = Modifier.size(size = 28.dp),
                        tint = ZalrezoTheme.colors.icon.neutral.secondary,
                    )
                    KufarBackgroundSpacer(width = 8.dp)
                }

                // weight(1f) gives the field all the width left over by the optional icon and the
                // trailing button. The Done key hides the keyboard and drops focus but sends no
                // action. The field is disabled while loading.
                ZalrezoTextInputSimple(
                    value = inputText.text,
                    modifier = Modifier.weight(1f),
                    textFieldModifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    placeholder = if (searchMode) {
                        // A hint appears only in search mode; plain input shows no placeholder.
                        stringResource(R.string.mes_custom_templates_search_hint)
                    } else {
                        null
                    },
                    enabled = !isLoading,
                    errorText = null,
                    singleLine = true,
                    keyboardActions = KeyboardActions(
                        onDone = {
                            keyboardController?.hide()
                            localFocusManager.clearFocus()
                        },
                    ),
                    onValueChange = { text ->
                        if (isLoading.not()) {
                            // The caret is always moved to the end of the new text, so typing "ab"
                            // sends TextRange(2) and any mid-text cursor position is discarded.
                            // Edits made while loading are dropped here as well.
                            handleAction(TemplateAction.Input(input = TextFieldValue(text, TextRange(text.length))))
                        }
                    },
                )

                KufarBackgroundSpacer(width = 8.dp)
                // The limit counts as reached once currentLength equals or exceeds maxLength. With
                // maxLength 20, a length of 20 already sets isLimitReached.
                TrailingIcon(
                    isLimitReached = currentLength >= maxLength,
                    maxLength = maxLength,
                    isEnabled = isEnabled,
                    searchMode = searchMode,
                    editMode = editMode,
                    isLoading = isLoading,
                    onAction = handleAction,
                )
            }
        }
    }
}

/**
 * searchMode picks the branch. isLimitReached and maxLength affect only the search-mode add
 * button, while isEnabled, editMode and isLoading affect only the confirm branch.
 */
@Composable
fun TrailingIcon(
    isLimitReached: Boolean,
    maxLength: Int,
    isEnabled: Boolean,
    searchMode: Boolean,
    editMode: Boolean,
    isLoading: Boolean,
    onAction: (TemplateAction) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    if (searchMode) {
        // The tooltip wraps its content width, points its bottom arrow at the anchor, fades in and
        // out, and goes away when tapped or after the auto-dismiss delay.
        Balloon(
            builder = rememberBalloonBuilder {
                setWidth(BalloonSizeSpec.WRAP)
                // The delay is in milliseconds, so the tooltip closes by itself after two seconds.
                setAutoDismissDuration(value = 2000L)
                setMarginHorizontal(value = 12)
                setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                setBackgroundColorResource(color.background_85)
                setArrowOrientation(ArrowOrientation.BOTTOM)
                setDismissWhenClicked(true)
                setBalloonAnimation(BalloonAnimation.FADE)
            },
            balloonContent = {
                Row(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 8.dp,
                        bottom = 8.dp,
                    ),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The message is formatted with maxLength, so a limit of 20 is written into
                    // the text.
                    zalrezoText(
                        text = stringResource(R.string.mes_custom_templates_max_limit_message, maxLength),
                        color = ZalrezoColor.accentColor.color,
                        textStyle = ZalrezoTheme.typography.body,
                        modifier = Modifier.weight(1f, fill = false),
                    )
                    // This glyph has no click handler of its own; tapping anywhere on the balloon
                    // dismisses it through setDismissWhenClicked.
                    ZalrezoImage(
                        zalrezoIcon = IconHolderB.CloseThin,
                        tint = ZalrezoColor.accentColor.color,
                    )
                }
            },
            content = { balloonWindow ->
                val backgroundColor = if (isLimitReached) {
                    // At the limit the button only looks disabled. It stays clickable so the tap
                    // can explain why no input opens.
                    ZalrezoTheme.colors.background.neutral.disabled
                } else {
                    ZalrezoTheme.colors.background.neutral.secondary
                }

                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(ZalrezoTheme.shapes.medium.shape)
                        .clickable {
                            // At the limit only the tooltip is shown instead of opening the input.
                            if (isLimitReached) {
                                // Shows the balloon above the button, which matches the arrow
                                // pointing down at it.
                                balloonWindow.showAlignTop()
                            } else {
                                // Below the limit a tap asks the caller to show the input;
                                // visibility comes back through inputVisible.
                                onAction(TemplateAction.ShowInput)
                            }
                        }
                        .zalrezoBackground(
                            color = backgroundColor,
                            shape = ZalrezoTheme.shapes.medium,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    ZalrezoImage(
                        zalrezoIcon = IconHolderB.Add,
                        modifier = Modifier.size(32.dp),
                        tint = ZalrezoTheme.colors.icon.neutral.secondary,
                    )
                }
            },
        )
    } else {
        // While loading, the loader takes the button's place, so the confirm action cannot be
        // tapped again until loading ends.
        if (isLoading) {
            ZalrezoLoader(modifier = Modifier.size(36.dp), size = LoaderSize.Medium)
        } else {
            val iconResource = BasicIcons.Check
            // The green background is drawn in every state; only the icon tint signals that the
            // button is disabled. clip comes before clickable so the ripple follows the rounded
            // shape.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(ZalrezoTheme.shapes.medium.shape)
                    .clickable(
                        enabled = isEnabled,
                        onClick = {
                            onAction(
                                if (editMode) {
                                    // The edit flag decides whether the confirm updates an
                                    // existing template or saves a new one. The action is sent
                                    // first, and then the keyboard is hidden and focus cleared.
                                    TemplateAction.EditTemplate
                                } else {
                                    TemplateAction.SaveNewTemplate
                                },
                            )
                            keyboardController?.hide()
                            focusManager.clearFocus()
                        },
                    )
                    .zalrezoBackground(
                        color = ZalrezoTheme.colors.background.accent.green.base,
                        shape = ZalrezoTheme.shapes.medium,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                ZalrezoImage(
                    zalrezoIcon = iconResource,
                    tint = if (isEnabled) {
                        // When enabled, the check uses the inverse primary tint to stand out
                        // against the green background.
                        ZalrezoTheme.colors.icon.inverse.primary
                    } else {
                        ZalrezoTheme.colors.icon.neutral.disabled
                    },
                )
            }
        }
    }
}
