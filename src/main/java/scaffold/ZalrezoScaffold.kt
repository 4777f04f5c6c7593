package scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.widgets.uimessage.ZalrezoToastQueue
import by.zalrezo.compose.designsystem.widgets.uimessage.ZalrezoUIMessageHost
import by.zalrezo.compose.ui.theme.widgets.ZalrezoSnackBarMessageHost

/**
 * Material 3 Scaffold whose snackbar slot shows ZalrezoSnackBarMessageHost. The default
 * SnackbarHostState is remembered here, so messages shown through it are only reachable from
 * inside; pass a hoisted state to show snackbars from callers.
 */
@Composable
fun ZalrezoScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    contentWindowInsets: WindowInsets = WindowInsets.systemBars,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    containerColor: Color = ZalrezoTheme.colors.background.primary,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        snackbarHost = {
            ZalrezoSnackBarMessageHost(snackbarHostState)
        },
        containerColor = containerColor,
        contentWindowInsets = contentWindowInsets,
        content = content,
    )
}

/**
 * Same layout as ZalrezoScaffold, but the snackbar slot hosts ZalrezoUIMessageHost fed by a
 * ZalrezoToastQueue. Hoist the queue to enqueue toasts from outside; the remembered default lives
 * only in this composition.
 */
@Composable
fun ZalrezoScaffoldWithToast(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    contentWindowInsets: WindowInsets = WindowInsets.systemBars,
    toastQueue: ZalrezoToastQueue = remember { ZalrezoToastQueue() },
    containerColor: Color = ZalrezoTheme.colors.background.primary,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Content receives Scaffold padding for the top bar and contentWindowInsets; ignoring it lets
    // content draw under system bars.
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        snackbarHost = {
            ZalrezoUIMessageHost(toastQueue)
        },
        containerColor = containerColor,
        contentWindowInsets = contentWindowInsets,
        content = content,
    )
}
