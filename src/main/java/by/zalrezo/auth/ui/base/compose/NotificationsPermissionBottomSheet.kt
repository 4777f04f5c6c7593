/*
 * Shows a titled bottom sheet that asks the user to allow notifications, with body text and two
 * large buttons. The caller owns the BottomSheetState and both callbacks. One coroutine scope,
 * remembered here, is shared by the sheet and by both buttons' hide calls, so all three work in
 * the same scope tied to this composable.
 */
package by.zalrezo.auth.ui.base.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme as KufarTheme
import by.zalrezo.compose.designsystem.widgets.bottomsheet.ZalrezoBottomSheet as ZalrezoBottomSheetWithTitle
import by.zalrezo.compose.designsystem.widgets.bottomsheet.hideZalrezoBottomSheet
import by.zalrezo.compose.designsystem.widgets.bottomsheet.hideZalrezoBottomSheetNow
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.BottomSheetState
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoHeightSpacer as KufarHeightSpacer
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.ButtonSize
import button.zalrezoOutlineAccentBlackButtonColors

@Composable
internal fun NotificationPermissionBottomSheet(
    bottomSheetState: BottomSheetState,
    onDismiss: () -> Unit,
    onPositiveButtonClick: () -> Unit,
) {
    // rememberCoroutineScope keeps the same scope across recompositions and cancels it when this
    // composable leaves the composition, so work launched through it does not outlive the sheet.
    val scope = rememberCoroutineScope()
    ZalrezoBottomSheetWithTitle(
        title = stringResource(R.string.notification_permission_title),
        sheetState = bottomSheetState,
        scope = scope,
        onDismissAction = onDismiss,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            ZalrezoText(
                text = stringResource(R.string.notification_permission_body),
                textStyle = KufarTheme.typography.body
            )
            KufarHeightSpacer(height = 16.dp)
            // The positive action asks for the sheet to hide first and then calls
            // onPositiveButtonClick directly in the click handler, instead of handing it to the
            // hide helper.
            ZalrezoButtonNewWithText(
                size = ButtonSize.Large,
                text = stringResource(R.string.notification_permission_positive_action),
                onClick = {
                    hideZalrezoBottomSheet(scope, bottomSheetState)
                    onPositiveButtonClick()
                },
            )
            KufarHeightSpacer(height = 12.dp)
            // Unlike the positive button, onDismiss is passed into hideZalrezoBottomSheetNow
            // rather than called inline, so that helper decides when it runs; it is also the
            // sheet's own onDismissAction.
            ZalrezoButtonNewWithText(
                size = ButtonSize.Large,
                text = stringResource(R.string.notification_permission_negative_action),
                onClick = { hideZalrezoBottomSheetNow(scope, bottomSheetState, onDismiss) },
                colors = zalrezoOutlineAccentBlackButtonColors(),
            )
            KufarHeightSpacer(height = 8.dp)
        }
    }
}
