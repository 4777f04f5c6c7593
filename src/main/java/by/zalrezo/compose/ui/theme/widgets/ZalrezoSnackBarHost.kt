/*
 * Provides two snackbar hosts: one for the material SnackbarHostState that shows a fixed message
 * and optional action supplied by the caller, and one for the material3 state that renders the
 * current snackbar's message as text in a full-width inverse-coloured rounded box kept above the
 * navigation bar.
 */
package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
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

@Composable
public fun ZalrezoSnackBarActionHost(
    hostState: SnackbarHostState,
    message: String,
    actionLabel: String? = null,
    onAction: (() -> Unit)? = null
) {
    // Passing a material SnackbarHostState selects the material SnackbarHost overload rather than
    // the material3 one imported alongside it.
    SnackbarHost(
        hostState = hostState,
        modifier = Modifier.padding(8.dp)
    ) {
        // The snackbar data is ignored, so the host state only decides when this appears; text and
        // action always come from the parameters.
        ZalrezoSnackBarAction(message = message, onActionClick = onAction, actionLabel = actionLabel)
    }
}

@Composable
public fun ZalrezoSnackBarActionHost3(
    hostState: androidx.compose.material3.SnackbarHostState,
    modifier: Modifier = Modifier
) {
    SnackbarHost(hostState = hostState) {
        Box(
            // window insets padding first, then background, full size and inner padding
            modifier = modifier
                .navigationBarsPadding()
                .zalrezoBackground(
                    ZalrezoTheme.colors.background.inverse.primary,
                    ZalrezoTheme.shapes.large,
                )
                .fillMaxWidth()
                .padding(16.dp, 16.dp)
                .zalrezoEdgeToEdgeBottomPadding(0.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            ZalrezoTextNew(
                text = it.visuals.message,
                color = if (!ZalrezoTheme.colors.isDark) {
                    ZalrezoTheme.colors.text.inverse.primary
                } else {
                    ZalrezoTheme.colors.text.neutral.primary
                },
                style = ZalrezoTheme.typography.body,
            )
        }
    }
}
