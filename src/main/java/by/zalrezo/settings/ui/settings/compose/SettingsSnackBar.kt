/*
 * Shows the mapped error message in the scaffold's snackbar and reports back when it is dismissed.
 */
package by.zalrezo.settings.ui.settings.compose

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import app.util.ErrorMapper

@Composable
fun SettingsSnackBar(scaffoldState: ScaffoldState, error: Throwable?, onHide: () -> Unit) {
    val errorText = error?.let {
        stringResource(ErrorMapper.toErrorInfo(it).generalInfoRes)
    }

    // Keyed on the text, so only a changed message restarts it; onHide runs only for Dismissed
    // results.
    LaunchedEffect(errorText) {
        val text = errorText ?: return@LaunchedEffect

        val result = scaffoldState.snackbarHostState.showSnackbar(text)
        if (result == SnackbarResult.Dismissed) onHide()
    }
}
