/*
 * Shows the confirmation sheet for ending sessions. It passes the caller's loading flag and finish
 * callback into the shared sheet content. While loading, swipe dismissal is turned off and the
 * content disables its cancel button. Dismissing the sheet and pressing cancel both hide it
 * through one remembered scope.
 */
package by.zalrezo.security.ui.common.compose.finishSessionsBottomSheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import by.zalrezo.compose.designsystem.widgets.bottomsheet.ZalrezoBottomSheetNew
import by.zalrezo.compose.designsystem.widgets.bottomsheet.hideZalrezoBottomSheetNow
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.BottomSheetProperties
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.BottomSheetState
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString
import by.zalrezo.resources.R

@Composable
internal fun SecurityFinishSessionsBottomSheet(
    bottomSheetState: BottomSheetState,
    isLoading: Boolean,
    onFinishSessionsClicked: () -> Unit
) {
    // The hide call needs a coroutine scope bound to this composition, so it lasts across
    // recompositions and is cancelled when the sheet leaves the tree.
    val scope = rememberCoroutineScope()
    // The same hide action serves both the sheet dismissal and the cancel button
    val hideSheet = { hideZalrezoBottomSheetNow(scope, bottomSheetState) }
    ZalrezoBottomSheetNew(
        title = stringResource(id = R.string.security_sessions_finish_title).toAnnotatedString(),
        hasDragHandle = false,
        sheetState = bottomSheetState,
        sheetProperties = BottomSheetProperties(false),
        isDismissibleOnSwipe = !isLoading,
        onDismissAction = hideSheet,
    ) {
        SecurityRemoveProfileBottomSheetInfoContent(
            isLoading = isLoading,
            onCancelClick = hideSheet,
            onFinishClick = onFinishSessionsClicked
        )
    }
}
