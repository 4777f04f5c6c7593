/*
 * Turns each SecurityEffect from the view model into a one-off action on the hosting activity:
 * starting other activities, launching the MFA flow for a result, finishing the activity, or
 * hiding the MFA-disable sheet. Because the class is a FlowCollector, SecurityScreen passes it
 * straight to collect, and emit handles each effect in order on the collecting coroutine.
 * Navigation targets that come from the feature provider are resolved through the mediator lambda
 * each time an effect arrives.
 */
package by.zalrezo.security.ui.security.compose

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.mediator.FeatureProvider
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.BottomSheetState
import by.zalrezo.mfa.ui.description.MfaDescriptionActivity
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.security.ui.sessions.BrareNiaActivity
import by.zalrezo.security.ui.success.SecurityDeleteProfileSuccessActivity
import kotlinx.coroutines.flow.FlowCollector
import security.screen.SecurityEffect

internal class ScreenEventCollector(
    private val activity: Activity,
    private val mfaResult: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val mediator: () -> FeatureProvider,
    private val mfaDisableBottomSheetState: BottomSheetState
) : FlowCollector<SecurityEffect> {


    override suspend fun emit(value: SecurityEffect) {
        handleEvent(value)
    }

    private suspend fun handleEvent(event: SecurityEffect) {
        when (event) {
            is SecurityEffect.OpenChangePasswordScreen -> {
                // The mediator lambda is invoked per event, so the provider is read when the
                // effect is handled, not when the collector is built.
                activity.startActivity(mediator().activationNavigator.createHelpIntent(activity))
            }

            is SecurityEffect.OpenWebView -> {
                activity.startActivity(WebViewActivity.createIntent(activity, event.link))
            }

            is SecurityEffect.OpenMfaScreen -> mfaResult.launch(MfaDescriptionActivity.createIntent(activity))

            is SecurityEffect.CloseScreen -> activity.finish()
            is SecurityEffect.OpenLoginScreen -> {
                // The intents are started as one back stack. The first intent's NEW_TASK plus
                // CLEAR_TASK wipes the current task and puts the main screen at the bottom, and
                // the login intent, listed last, ends up on top. Back from login therefore returns
                // to the main screen.
                val intents = arrayOf(
                    mediator().mediatorApi.mainScreen(activity).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    },
                    mediator().activationNavigator.createLoginIntent(activity),
                )
                activity.startActivities(intents)
            }

            is SecurityEffect.CloseMfaDisableBottomSheet -> mfaDisableBottomSheetState.hide()
            is SecurityEffect.OpenSessionsScreen -> activity.startActivity(BrareNiaActivity.createIntent(activity))
            is SecurityEffect.OpenSuccessDeleteScreen -> activity.startActivity(
                SecurityDeleteProfileSuccessActivity.createIntent(
                    activity
                )
            )
        }
    }
}
