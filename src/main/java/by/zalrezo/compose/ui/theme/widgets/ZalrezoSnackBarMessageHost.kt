package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Material3 host for snackbars shown through hostState: each one is drawn as a
 * ZalrezoSurfaceSnackBar with the message and action label of its visuals; the action performs the
 * snackbar's action and so dismisses it.
 */
@Composable
fun ZalrezoSnackBarMessageHost(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier,
) {
    // The 8.dp outer padding keeps the snackbar off the screen edges.
    SnackbarHost(
        hostState = hostState,
        modifier = modifier.padding(8.dp)
    ) { data ->
        ZalrezoSurfaceSnackBar(
            message = data.visuals.message,
            actionLabel = data.visuals.actionLabel,
            onActionClick = data::performAction,
        )
    }
}
