/*
 * Shows a backend error as a snackbar, with text from mapping the exception's cause to a string
 * resource, and calls onClosed once that snackbar is dismissed so the caller can clear the error.
 */
package by.zalrezo.settings.notifications.ui.compose

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import app.util.ErrorMapper
import kotlinx.coroutines.launch

@Composable
internal fun NotificationsSettingsErrorSnackBar(
    snackBarState: SnackbarHostState,
    error: ZalrezoBackendException?,
    onClosed: () -> Unit,
) {
    val errorInfo =
        remember(error) { ErrorMapper.toErrorInfo(error?.cause) }
    val errorText = stringResource(errorInfo.generalInfoRes)
    val coroutineScope = rememberCoroutineScope()
    // Keyed on presence, not identity: a new error replacing one already shown does not start a
    // second snackbar.
    LaunchedEffect(error != null) {
        if (error != null) {
            coroutineScope.launch {
                val result = snackBarState.showSnackbar(errorText)
                if (result == SnackbarResult.Dismissed) {
                    onClosed()
                }
            }
        }
    }
}
