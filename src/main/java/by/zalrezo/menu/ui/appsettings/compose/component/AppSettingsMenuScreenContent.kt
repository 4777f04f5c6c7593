/*
 * Renders the app settings menu screen from an AppSettingsMenuScreenState and forwards user
 * actions to handleAction. The top bar's back button sends BackPressed. The body fades between a
 * loader, shown while the item list is empty, and the item list. A keyed effect copies state
 * errors into remembered local state, and that local state drives an error overlay the user can
 * dismiss without sending any action.
 */
package by.zalrezo.menu.ui.appsettings.compose.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import by.zalrezo.compose.designsystem.animation.ZalrezoFadeAnimatedVisibility
import by.zalrezo.compose.designsystem.widgets.appbar.ZalrezoAppbarHideScreenType
import by.zalrezo.compose.ui.theme.widgets.ZalrezoErrorScreenContent
import by.zalrezo.compose.designsystem.widgets.appbar.ZalrezoAppBar
import by.zalrezo.resources.R

import app.theme.tokens.ZalrezoTheme
import scaffold.ZalrezoScaffold
import settingsmenu.Action as AppSettingsMenuAction
import settingsmenu.AppSettingsMenuScreenState

@Composable
internal fun AppSettingsMenuScreenContent(
    appSettingsMenuScreenState: AppSettingsMenuScreenState,
    handleAction: (AppSettingsMenuAction) -> Unit,
    modifier: Modifier = Modifier
) {
    var showError by remember { mutableStateOf(false) }
    // This starts as a placeholder Throwable and is only displayed after the effect has replaced
    // it with a real error.
    var error by remember { mutableStateOf(Throwable()) }

    // Shows the error overlay each time a new error arrives in the state
    LaunchedEffect(appSettingsMenuScreenState.error) {
        // A null error leaves everything unchanged, so an open overlay stays until it is
        // dismissed. The effect reruns only when the error value changes, so an equal error
        // arriving again does not reopen the overlay.
        appSettingsMenuScreenState.error?.let {
            error = it
            showError = true
        }
    }

    ZalrezoScaffold(
        modifier = Modifier
            .then(modifier)
            .testTag("MenuScreen"),
        topBar = {
            ZalrezoAppBar(
                title = stringResource(R.string.settings_title),
                hideScreenType = ZalrezoAppbarHideScreenType.BACK,
                onBackClick = {
                    handleAction.invoke(AppSettingsMenuAction.BackPressed)
                })
        },
        containerColor = ZalrezoTheme.colors.background.surface.primary,
        content = { paddings ->
            ZalrezoFadeAnimatedVisibility(
                visible = appSettingsMenuScreenState.items.isEmpty(),
                content = ComposableSingletons.fadeLoaderContent,
            )
            ZalrezoFadeAnimatedVisibility(
                visible = appSettingsMenuScreenState.items.isNotEmpty()
            ) {
                AppSettingsMenuItems(
                    appSettingsMenuScreenState = appSettingsMenuScreenState,
                    handleAction = handleAction,
                    modifier = Modifier.padding(paddings)
                )

                // This is nested inside the items block, so the overlay can appear only while the
                // item list is non-empty.
                ZalrezoFadeAnimatedVisibility(
                    visible = showError
                ) {
                    // Dismissing clears only the local showError flag. The state's error stays
                    // set, so the overlay returns only when a different error arrives.
                    ZalrezoErrorScreenContent(
                        error = error,
                        modifier = Modifier.padding(paddings),
                        buttonText = stringResource(R.string.back),
                        onButtonClick = { showError = false }
                    )
                }
            }
        }
    )
}
