/*
 * Hosts the app settings menu screen. It gets the view model from the supplied factory, renders
 * its state through the content composable and sends user actions back to the view model's
 * handleAction. One-shot effects from the view model are observed while the screen is in lifecycle
 * and turned into activity launches or finishes. The feature provider is read through the mediator
 * lambda only when an effect arrives.
 */
package by.zalrezo.menu.ui.appsettings.compose

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import by.zalrezo.compose.helpers.extensions.zalrezoObserveWithLifecycle
import by.zalrezo.deliverysettings.internal.DeliverySettingsActivity
import by.zalrezo.mycards.MyCardsFeatureApiImpl
import by.zalrezo.menu.ui.appsettings.AppSettingsMenuViewModel
import by.zalrezo.menu.ui.appsettings.compose.component.AppSettingsMenuScreenContent

import app.mediator.FeatureProvider

import settingsmenu.Action
import settingsmenu.Effect

@Composable
fun AppSettingsMenuScreen(
    getViewModelProvider: () -> ViewModelProvider.Factory,
    mediator: () -> FeatureProvider,
) {
    // viewModel() scopes the instance to the current ViewModelStoreOwner, so the factory is only
    // used when no instance exists yet; recompositions and configuration changes reuse the same
    // view model.
    val appSettingsViewModel = viewModel<AppSettingsMenuViewModel>(
        factory = getViewModelProvider.invoke()
    )

    // Collection pauses below STARTED, so state emitted while another screen is on top is picked
    // up on return.
    val state by appSettingsViewModel.state.collectAsStateWithLifecycle()

    // Fires on every ON_START, so Init is dispatched again each time the user comes back from a
    // screen launched below.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        appSettingsViewModel.handleAction(Action.Init)
    }

    AppSettingsMenuScreenContent(
        appSettingsMenuScreenState = state,
        handleAction = appSettingsViewModel::handleAction
    )

    // Runs in the same composition as the content, so effects are observed as long as the screen
    // is shown.
    appSettingsViewModel.HandleAppSettingsEvent(mediator)
}

@Composable
internal fun AppSettingsMenuViewModel.HandleAppSettingsEvent(mediator: () -> FeatureProvider) {
    val activity = LocalActivity.current
    // Navigation effects need a hosting activity
    if (activity == null) return

    events.zalrezoObserveWithLifecycle {
        when (it) {
            Effect.NavigateToPersonalData -> {
                activity.startActivity(
                    mediator().personalDataNavigator.personalDataSettings(context = activity)
                )
            }

            Effect.NavigateToContactInfo -> {
                activity.startActivity(
                    mediator().personalDataNavigator.createHelpIntent(activity)
                )
            }

            Effect.NavigateToSafety -> {
                activity.startActivity(
                    mediator().securityNavigator.security(activity)
                )
            }

            // Opens the same personalDataSettings intent as NavigateToPersonalData.
            Effect.NavigateToGeneralInfo -> {
                activity.startActivity(
                    mediator().personalDataNavigator.personalDataSettings(activity)
                )
            }

            Effect.NavigateToRequisites -> {
                activity.startActivity(
                    mediator().personalDataNavigator.createExportIntent(
                        context = activity
                    )
                )
            }

            Effect.NavigateToMelvoTia -> {
                activity.startActivity(
                    mediator().personalDataNavigator.createConsentIntent(
                        activity
                    )
                )
            }

            Effect.NavigateToPaymentInfo -> {
                activity.startActivity(
                    mediator().cards.createIntent(context = activity)
                )
            }

            // Unlike the other card entry, this intent is not taken from the mediator; a new
            // MyCardsFeatureApiImpl is built for each effect.
            Effect.NavigateToBazaarPayment -> {
                activity.startActivity(
                    MyCardsFeatureApiImpl().paymentByCardInfo(context = activity)
                )
            }

            // Uses the delivery settings activity's own intent builder directly rather than a
            // navigator.
            Effect.NavigateToBazaarDelivery -> {
                activity.startActivity(
                    DeliverySettingsActivity.newIntent(context = activity)
                )
            }

            Effect.NavigateToNotificationSettings -> {
                activity.startActivity(
                    mediator().registrationNavigator.settings(activity)
                )
            }

            Effect.NavigateToAppSettings -> {
                activity.startActivity(
                    mediator().personalDataNavigator.createDeleteIntent(
                        activity
                    )
                )
            }

            Effect.Finish -> {
                activity.finish()
            }

            // History is cleared with the application context before finish, so the call does not
            // depend on the activity that is closing.
            Effect.FinishWithLogout -> {
                mediator().searchLauncher.clearSearchHistory(activity.applicationContext)
                activity.finish()
            }
        }
    }
}
