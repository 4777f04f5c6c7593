/*
 * Wraps a modal bottom sheet with a themed header row and caller content, in three composable
 * variants plus helpers that show or hide a sheet from a coroutine scope. Each variant forwards
 * dismissal, state, colors, insets and properties to ModalBottomSheet and places a header above
 * the content, whose close button hides the sheet through one of the two hide helpers. The header
 * and the caller share one BottomSheetState, so the same state must be passed to the show and hide
 * helpers for them to act on this sheet.
 */
package by.zalrezo.compose.designsystem.widgets.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.BottomSheetDefaults
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.BottomSheetProperties
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.BottomSheetState
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.ModalBottomSheet
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.ModalBottomSheetDefaults
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.rememberModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.theme.tokens.ZalrezoTheme as KufarTheme

/**
 * The header is always shown here. backgroundColor fills the sheet container and contentColor
 * fills only the header; both default to the same surface color. Closing from the header calls
 * onDismissAction only if the sheet is no longer visible after hiding.
 */
@Composable
fun ZalrezoBottomSheet(
    title: AnnotatedString,
    hasDragHandle: Boolean = true,
    isSheetTopCornersRounded: Boolean = false,
    backgroundColor: Color = KufarTheme.colors.background.surface.primary,
    contentColor: Color = KufarTheme.colors.background.surface.primary,
    sheetState: BottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    windowInsets: @Composable () -> WindowInsets = { ModalBottomSheetDefaults.windowInsets },
    sheetProperties: BottomSheetProperties = BottomSheetDefaults.properties(),
    scope: CoroutineScope = rememberCoroutineScope(),
    onDismissAction: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {

    // The modifier is fixed to the empty Modifier because this overload takes no modifier
    // argument.
    ModalBottomSheet(
        onDismissRequest = onDismissAction,
        modifier = Modifier,
        sheetState = sheetState,
        containerColor = backgroundColor,
        windowInsets = windowInsets,
        properties = sheetProperties,
    ) {

        // hasDragHandle is forwarded only as the header's showIcon, since ModalBottomSheet gets no
        // drag-handle argument here. A true isSheetTopCornersRounded picks a shape with zero
        // bottom corners, otherwise a plain rectangle.
        ZalrezoBottomSheetHeader(
            title = title,
            backgroundColor = contentColor,
            shape = if (isSheetTopCornersRounded) KufarTheme.shapes.zeroBottomCorners() else KufarTheme.shapes.rectangle,
            showIcon = hasDragHandle,
            onCloseButtonClick = {
                hideZalrezoBottomSheet(scope, sheetState, onDismissAction)
            },
        )

        content()
    }
}

/**
 * Unlike the AnnotatedString overload, this one takes a plain String title, an optional header and
 * a caller modifier. Its close button dismisses even when the hide did not leave the sheet hidden.
 */
@Composable
fun ZalrezoBottomSheet(
    title: String = "",
    hasTitleOrDefault: Boolean = true,
    hasDragHandle: Boolean = true,
    isSheetTopCornersRounded: Boolean = false,
    backgroundColor: Color = KufarTheme.colors.background.surface.primary,
    contentColor: Color = KufarTheme.colors.background.surface.primary,
    sheetState: BottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    scope: CoroutineScope = rememberCoroutineScope(),
    windowInsets: @Composable () -> WindowInsets = { ModalBottomSheetDefaults.windowInsets },
    sheetProperties: BottomSheetProperties = BottomSheetDefaults.properties(),
    modifier: Modifier = Modifier,
    onDismissAction: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {

    ModalBottomSheet(
        onDismissRequest = onDismissAction,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = backgroundColor,
        windowInsets = windowInsets,
        properties = sheetProperties,
    ) {

        // When false, no header or close button is drawn, so closing is left to onDismissRequest
        // or to the caller's content.
        if (hasTitleOrDefault) {
            ZalrezoBottomSheetHeader(
                text = title,
                backgroundColor = contentColor,
                shape = if (isSheetTopCornersRounded) KufarTheme.shapes.zeroBottomCorners() else KufarTheme.shapes.rectangle,
                showIcon = hasDragHandle,
                onCloseButtonClick = {
                    hideZalrezoBottomSheetNow(scope, sheetState, onDismissAction)
                },
            )
        }
        content()
    }
}

/**
 * Returns as soon as the coroutine is launched, so the caller cannot tell from this call when the
 * sheet has finished appearing.
 */
fun showZalrezoBottomSheet(scope: CoroutineScope, sheetState: BottomSheetState) {
    scope.launch {
        sheetState.show()
    }
}

fun hideZalrezoBottomSheet(
    scope: CoroutineScope,
    sheetState: BottomSheetState,
    onDismissAction: () -> Unit = {},
) {
    scope
        .launch { sheetState.hide() }
        .invokeOnCompletion {
            // invokeOnCompletion also runs when the hide coroutine is cancelled, for example when
            // scope is cancelled. This check keeps onDismissAction from firing while the sheet is
            // still shown.
            if (!sheetState.isVisible) {
                onDismissAction.invoke()
            }
        }
}

/**
 * The String overload's header close button uses this helper.
 */
fun hideZalrezoBottomSheetNow(
    scope: CoroutineScope,
    sheetState: BottomSheetState,
    onDismissAction: () -> Unit = {},
) {
    // Dismisses once hiding completes, whether or not the sheet ended up hidden.
    scope
        .launch { sheetState.hide() }
        .invokeOnCompletion {
            onDismissAction.invoke()
        }
}

/**
 * onDismissAction goes to ModalBottomSheet's dismiss request. onDismissActionNow defaults to
 * onDismissAction and runs only after a header-triggered hide leaves the sheet invisible, so a
 * caller can give the two paths different handling.
 */
@Composable
fun ZalrezoBottomSheetNew(
    title: AnnotatedString,
    hasDragHandle: Boolean = true,
    isSheetTopCornersRounded: Boolean = false,
    backgroundColor: Color = KufarTheme.colors.background.surface.primary,
    contentColor: Color = KufarTheme.colors.background.surface.primary,
    sheetState: BottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    windowInsets: @Composable () -> WindowInsets = { ModalBottomSheetDefaults.windowInsets },
    sheetProperties: BottomSheetProperties = BottomSheetDefaults.properties(),
    scope: CoroutineScope = rememberCoroutineScope(),
    isDismissibleOnSwipe: Boolean = true,
    modifier: Modifier = Modifier,
    onDismissAction: () -> Unit,
    onDismissActionNow: () -> Unit = onDismissAction,
    content: @Composable ColumnScope.() -> Unit
) {

    // The sheet is only composed while its state reports it as visible.
    if (sheetState.isVisible) {
        ModalBottomSheet(
            onDismissRequest = onDismissAction,
            modifier = modifier,
            sheetState = sheetState,
            containerColor = backgroundColor,
            windowInsets = windowInsets,
            properties = sheetProperties,
        ) {
            // isDismissibleOnSwipe reaches only the header, as isClickable; ModalBottomSheet does
            // not receive it here.
            ZalrezoBottomSheetHeader(
                title = title,
                backgroundColor = contentColor,
                shape = if (isSheetTopCornersRounded) KufarTheme.shapes.zeroBottomCorners() else KufarTheme.shapes.rectangle,
                showIcon = hasDragHandle,
                isClickable = isDismissibleOnSwipe,
                onCloseButtonClick = {
                    hideZalrezoBottomSheet(scope, sheetState, onDismissActionNow)
                },
            )
            // The caller's content is placed below the header in ModalBottomSheet's column scope.
            content()
        }
    }
}
