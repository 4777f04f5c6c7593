/*
 * Preview lambda that shows the whole verification screen with a sample phone number, a remembered
 * snackbar state and a handler that ignores every event.
 */
package by.zalrezo.code.ui.compose.component

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import verification.ui.SmsVerificationScreenState

val previewContent = @Composable {
    SmsVerificationScreenContent(
        state = SmsVerificationScreenState(phoneFormatted = "(23) 1234567"),
        snackBarState = remember { SnackbarHostState() },
        handleAction = { },
    )
}
