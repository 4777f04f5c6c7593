package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.g
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.modifiers.zalrezoEdgeToEdgeBottomPadding
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew

/**
 * Material SnackbarHost variant. The content ignores the shown snackbar data and always renders
 * the message, label and action passed in here.
 */
@Composable
public fun ZalrezoSnackBarActionHost(
    hostState: SnackbarHostState,
    message: String,
    actionLabel: String? = null,
    onAction: (() -> Unit)? = null
) {
    // The 8.dp outer padding keeps the snackbar off the screen edges.
    SnackbarHost(
        hostState = hostState,
        modifier = Modifier.padding(8.dp)
    ) {
        ZalrezoSnackBar.snackBarAction(message = message, onAction = onAction, actionLabel = actionLabel)
    }
}

/**
 * Material3 variant. The text comes from the current snackbar's visuals, so the caller supplies it
 * through hostState.
 */
@Composable
public fun ZalrezoSnackBarActionHost3(
    hostState: androidx.compose.material3.SnackbarHostState,
    modifier: Modifier = Modifier
) {
    SnackbarHost(hostState = hostState) {
        Box(
            // window insets padding first, then background, full size and inner padding
            modifier = modifier
                .g()
                .zalrezoBackground(
                    ZalrezoTheme.colors.shade().lowest(),
                    ZalrezoTheme.shapes.headerShape(),
                )
                .h()
                .padding(16.dp, 16.dp)
                .zalrezoEdgeToEdgeBottomPadding(0.dp),
            contentAlignment = Alignment.Companion.o()
        ) {
            ZalrezoTextNew(
                text = it.visuals.message,
                color = if (ZalrezoTheme.colors.isLightMode()) {
                    ZalrezoTheme.colors.text().highlight().color()
                } else {
                    ZalrezoTheme.colors.text().highlightInverse().color()
                },
                style = ZalrezoTheme.typography.messageStyle(),
            )
        }
    }
}
