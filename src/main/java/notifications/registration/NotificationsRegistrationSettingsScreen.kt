/*
 * Renders the notification-category settings screen used during registration. It is a scaffold
 * with a back-arrow toolbar and a body that fades between category content, a loading view and an
 * error view, depending on the state. User intents leave the screen only through handleAction. The
 * toolbar arrow and the system back press share one handler, which chooses Finish or EmptyFinish
 * by isActionEnabled. The three fade layers are stacked in one Box, so more than one can show at
 * once if the state sets more than one of categories, loading and error.
 */
package notifications.registration

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.basic.ArrowLeft
import icons.IconHolderB
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.animation.ZalrezoFadeAnimatedVisibility
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsVerticalPadding
import by.zalrezo.compose.ui.theme.widgets.ZalrezoBackPressHandler
import by.zalrezo.compose.ui.theme.widgets.ZalrezoErrorScreen
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import notification.registration.NotificationRegistrationAction
import notification.registration.NotificationRegistrationScreenState
import scaffold.CustomToolbar as ZalrezoCustomToolbar
import scaffold.ZalrezoScaffold
import ui.typography.bold
import ui.typography.withoutFontPadding

/**
 * Holds no state of its own. Everything comes from state and the two flags, and every user intent
 * is reported through handleAction.
 */
@Composable
internal fun NotificationsRegistrationSettingsScreen(
    state: NotificationRegistrationScreenState,
    isContentVisible: Boolean,
    isActionEnabled: Boolean,
    handleAction: (action: NotificationRegistrationAction) -> Unit,
) {
    // Both exits use this one lambda, so the arrow and the system back always send the same
    // action. When enabled, Finish carries the unselected ids, and isUnselectedAll compares
    // counts: 3 unselected of 3 categories gives true, and 0 of 0 also gives true.
    val onBackAction = {
        if (isActionEnabled) {
            handleAction(
                NotificationRegistrationAction.Finish(
                    ids = state.unselectedCategories,
                    isUnselectedAll = state.unselectedCategories.size == state.categories.size
                )
            )
        } else {
            handleAction(
                NotificationRegistrationAction.EmptyFinish
            )
        }
    }
    // The system-bar insets reach the body as innerPadding, which the Box applies so the layers
    // sit below the toolbar and clear of the bars.
    ZalrezoScaffold(
        topBar = {
            RegistrationNotificationSettingsToolbar(
                onBackClick = onBackAction
            )
        },
        contentWindowInsets = WindowInsets.systemBars,
        content = { innerPadding ->
            ZalrezoBackPressHandler(onBackPressed = onBackAction)
            Box(
                modifier = Modifier.padding(innerPadding),
                contentAlignment = Alignment.TopStart,
            ) {
                // Shown only while categories is non-empty. isContentVisible is passed on as
                // hideSelectAll, and isActionEnabled as isContinueFlow.
                ZalrezoFadeAnimatedVisibility(
                    visible = state.categories.isNotEmpty(),
                    content = {
                        SettingsScreenContent(
                            disclaimer = state.disclaimer,
                            categories = state.categories,
                            unselectedCategories = state.unselectedCategories,
                            isAllSelected = state.selectedAll,
                            hideSelectAll = isContentVisible,
                            isContinueFlow = isActionEnabled,
                            handleAction = handleAction
                        )
                    }
                )

                // The loading layer uses a shared lambda from NotificationRegistrationLambdas
                // instead of an inline body.
                ZalrezoFadeAnimatedVisibility(
                    state.loading,
                    content = NotificationRegistrationLambdas.fadeVisibilityLambda
                )

                // Visible whenever error is non-null, independent of the loading and categories
                // layers.
                ZalrezoFadeAnimatedVisibility(
                    state.error != null,
                    content = {
                        Box(contentAlignment = Alignment.TopStart) {
                            // Retry has two outcomes: with actions enabled it sends RetryInit,
                            // otherwise BackFromError.
                            ZalrezoErrorScreen(
                                exception = state.error,
                                onRetryClick = {
                                    if (isActionEnabled) {
                                        handleAction(
                                            NotificationRegistrationAction.RetryInit
                                        )
                                    } else {
                                        handleAction(
                                            NotificationRegistrationAction.BackFromError
                                        )
                                    }
                                })
                        }
                    }
                )
            }
        }
    )
}

@Composable
private fun RegistrationNotificationSettingsToolbar(
    onBackClick: () -> Unit
) {
    // The end padding is 32dp against 8dp at the start, because the arrow box adds its own 8dp
    // inner padding on the leading side.
    ZalrezoCustomToolbar(
        PaddingValues(start = 8.dp, top = 16.dp, end = 32.dp, bottom = 16.dp),
        content = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Modifier order matters here. clip comes before clickable so the press ripple
                // follows the medium shape, and the 8dp padding after clickable widens the tap
                // area around the icon. ignoreParentsVerticalPadding is given the same 8dp.
                Box(
                    modifier = Modifier
                        .ignoreParentsVerticalPadding(
                            padding = 8.dp
                        )
                        .clip(ZalrezoTheme.shapes.medium.shape)
                        .clickable { onBackClick() }
                        .padding(8.dp), contentAlignment = Alignment.TopStart
                ) {
                    ZalrezoImageNew(
                        IconHolderB.ArrowLeft,
                        tint = ZalrezoTheme.colors.icon.neutral.primary,
                    )
                }
                // Fixed 32dp gap between the back arrow and the title.
                ZalrezoBackgroundSpacer(32.dp)

                // The title is bold with font padding removed, so it lines up with the top-aligned
                // arrow in the Row.
                zalrezoText(
                    text = stringResource(R.string.notifications_registration_settings_title),
                    style = ZalrezoTheme
                        .typography
                        .title
                        .bold()
                        .withoutFontPadding(),
                )
            }
        },
        backgroundColor = ZalrezoTheme.colors.background.primary,
        elevation = 0.dp
    )
}
