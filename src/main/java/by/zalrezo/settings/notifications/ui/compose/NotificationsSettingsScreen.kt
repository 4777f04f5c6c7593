/*
 * Builds the notifications settings screen as a scaffold with a toolbar whose back button emits
 * BackClick, and a Box that stacks content, loader and error layers chosen by state fields. The
 * layers are checked independently, so several can show at once. For example, non-empty topics
 * with isInProgress true draws the progress screen over the list. One SnackbarHostState is shared
 * between the scaffold and NotificationsSettingsErrorSnackBar, which shows data.snackError and
 * reports dismissal. Every user action leaves through onAction.
 */
package by.zalrezo.settings.notifications.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoErrorScreen
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.resources.R
import designsystem.widgets.loader.ZalrezoProgressScreen
import notifications3.NotificationsAction
import notifications3.NotificationsState
import scaffold.ZalrezoScaffold as zalrezoScaffold
import scaffold.ToolbarNew as toolbarNew

@Composable
fun NotificationsSettingsScreen(
    data: NotificationsState,
    scrollToChannel: Long?,
    onAction: (NotificationsAction) -> Unit,
) {
    // remember keeps the same host state across recompositions, so a snackbar being shown is not
    // dropped when data changes.
    val snackbarHostState = remember { SnackbarHostState() }

    zalrezoScaffold(
        topBar = {
            toolbarNew(
                title = stringResource(R.string.notifications_settings_title),
                onButtonClick = {
                    onAction(NotificationsAction.BackClick)
                },
            )
        },
        contentWindowInsets = WindowInsets.systemBars,
        snackbarHostState = snackbarHostState,
        containerColor = ZalrezoTheme.colors.background.primary,
        content = { innerPadding ->
            Box(
                modifier = Modifier
                    .padding(innerPadding),
                contentAlignment = Alignment.TopStart,
            ) {
                // The list is only composed when there are topics. With an empty list, only the
                // loader or error layers can appear.
                if (data.topics.isNotEmpty()) {
                    // scrollToChannel is passed on unchanged as the selected channel id.
                    NotificationsSettingsScreenContent(
                        data = data,
                        selectedChannelId = scrollToChannel,
                        onAction = onAction,
                    )
                }
                // Composed after the content in the same Box, so it is drawn on top of it.
                if (data.isInProgress) {
                    ZalrezoProgressScreen()
                }
                data.error?.let {
                    // Drawn last with a 16dp inset, so it sits above both the content and the
                    // loader. Retry is sent back through onAction.
                    Box(
                        modifier = Modifier
                            .padding(16.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        ZalrezoErrorScreen(
                            exception = it as ZalrezoBackendException?,
                            onRetryClick = { onAction(NotificationsAction.Retry) },
                        )
                    }
                }
            }
        },
    )
    // The snackbar composable sits outside the scaffold content and shares its host state. Its
    // trailing lambda runs when the snackbar closes, and it emits OnSnackBarClosed.
    NotificationsSettingsErrorSnackBar(
        snackBarState = snackbarHostState,
        error = data.snackError,
    ) {
        onAction(NotificationsAction.OnSnackBarClosed)
    }
}
