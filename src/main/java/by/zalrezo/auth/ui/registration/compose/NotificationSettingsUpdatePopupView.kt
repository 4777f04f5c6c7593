/*
 * Fades a popup in while shouldShowDialog is true and calls onDismissAction two seconds after the
 * flag turns true; hiding the popup depends on the caller clearing the flag.
 */
package by.zalrezo.auth.ui.registration.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import by.zalrezo.compose.designsystem.animation.ZalrezoFadeAnimatedVisibility as fadeAnimatedVisibility
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
internal fun NotificationSettingsUpdatePopupView(
    shouldShowDialog: Boolean,
    onDismissAction: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()

    // The delay is launched in the remembered scope, not the effect's, so a flag change before two
    // seconds does not cancel it and onDismissAction still runs.
    LaunchedEffect(shouldShowDialog) {
        if (shouldShowDialog) {
            // Dismiss the popup automatically after two seconds
            coroutineScope.launch {
                delay(2_000)
                onDismissAction()
            }
        }
    }

    fadeAnimatedVisibility(
        visible = shouldShowDialog,
        content = NotificationSettingsUpdatePopupComposables.zalrezoFadeContent
    )
}
