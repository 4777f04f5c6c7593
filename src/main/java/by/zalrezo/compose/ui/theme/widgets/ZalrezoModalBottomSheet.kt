/*
 * Wraps a modal bottom sheet in two forms: a Material layout that hosts screen content and a
 * sheet, and a Material3 sheet with no drag handle. Both draw an optional header above the
 * caller's column content. Two helpers hide a Material3 sheet in a coroutine, then run the dismiss
 * callback.
 */
package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme as KufarTheme
import by.zalrezo.compose.designsystem.modifiers.verticalScrollDisabled
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The sheet starts hidden by default, so the caller must open it through the passed sheetState.
 */
@Composable
fun ZalrezoModalBottomSheet(
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    disableVerticalScroll: Boolean = true,
    onDismissAction: (() -> Unit)? = null,
    sheetState: ModalBottomSheetState =
        androidx.compose.material.rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
    content: @Composable () -> Unit,
) {
    // Scrolling is off by default; only a false flag leaves the column with a plain Modifier.
    val colModifier = if (disableVerticalScroll) Modifier.verticalScrollDisabled() else Modifier

    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetContent = {
            Column(
                modifier = colModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BottomSheetHeader(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 24.dp),
                    title = title,
                    onClose = onDismissAction
                )
                // The caller's content runs in this Column's scope, below the header.
                sheetContent.invoke(this)
            }
        },
        modifier = modifier,
        content = content
    )
}

/**
 * Always calls the header's close action through hideModalBottomSheet, so the dismiss callback
 * waits for the hide to finish.
 */
@ExperimentalMaterial3Api
@Suppress("LongParameterList")
@Composable
fun ZalrezoModalBottomSheetMaterial3(
    title: String? = "",
    showHeader: Boolean = true,
    modifier: Modifier = Modifier,
    containerColor: Color = KufarTheme.colors.background.surface.primary,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    onDismissAction: () -> Unit,
    content: @Composable ColumnScope.(SheetState) -> Unit,
) {
    // This scope is tied to the composition and launches the hide started by the close action.
    val scope = rememberCoroutineScope()
    val shape: CornerBasedShape = KufarTheme.shapes.large.squareBottom().shape

    // onDismissRequest gets onDismissAction directly, so a dismissal from outside the header skips
    // the hide helpers.
    ModalBottomSheet(
        onDismissRequest = onDismissAction,
        sheetState = sheetState,
        modifier = modifier,
        containerColor = containerColor,
        shape = shape,
        dragHandle = null,
    ) {
        if (showHeader) {
            BottomSheetHeader(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
                title = title,
                onClose = remember(scope, sheetState, onDismissAction) {
                    {
                        hideModalBottomSheet(scope, sheetState, onDismissAction)
                    }
                }
            )
        }
        // The content receives sheetState so it can call the hide helpers itself.
        content.invoke(this, sheetState)
    }
}

/**
 * Hides the sheet and calls [onDismissAction] once it is no longer visible.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun hideModalBottomSheet(scope: CoroutineScope, sheetState: SheetState, onDismissAction: () -> Unit) {
    // invokeOnCompletion runs both when hide() finishes and when the job is cancelled.
    scope.launch {
        sheetState.hide()
    }.invokeOnCompletion {
        // If the hide was cancelled while the sheet is still visible, the callback is skipped.
        if (!sheetState.isVisible) {
            onDismissAction()
        }
    }
}

/**
 * Hides the sheet and always calls [onDismissAction] when hiding completes.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun hideModalBottomSheetNow(scope: CoroutineScope, sheetState: SheetState, onDismissAction: () -> Unit) {
    scope.launch {
        sheetState.hide()
    }.invokeOnCompletion {
        // Runs even if hide() was cancelled, so the callback fires whether or not the sheet is
        // still visible.
        onDismissAction()
    }
}
