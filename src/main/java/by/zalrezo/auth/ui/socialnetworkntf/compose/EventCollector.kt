/*
 * Turns each one-off effect from the sign-up flow into an Android action: launching the
 * notification settings screen for a result, showing a snackbar, finishing the host activity,
 * opening web pages or showing a popup. As a FlowCollector it is handed to collect, so emit runs
 * once per effect, in order. Because showSnackbar suspends until the snackbar is dismissed, later
 * effects wait behind it. The feature provider and balloon window are fetched through functions at
 * each event, so current values are used.
 */
package by.zalrezo.auth.ui.socialnetworkntf.compose

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material3.SnackbarHostState
import app.format2.SpanFormatter
import app.mediator.FeatureProvider
import app.socialnetwork.mvi.SignUpEffect
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R
import com.skydoves.balloon.compose.BalloonWindow
import kotlinx.coroutines.flow.FlowCollector

class EventCollector(
    private val context: Context,
    private val loginLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val mediatorFunc: () -> FeatureProvider,
    private val snackBarState: SnackbarHostState,
    private val balloonWindowFunc: () -> BalloonWindow?
) : FlowCollector<SignUpEffect> {

    override suspend fun emit(value: SignUpEffect) {
        handleEvent(value)
    }

    private suspend fun handleEvent(event: SignUpEffect) {
        when (event) {

            is SignUpEffect.OpenNotificationSettingsScreen -> {
                // The result of this launch comes back to the launcher's callback in the screen,
                // which sends the chosen notification settings back to the view model; ids become
                // a LongArray so they fit an intent extra.
                val intent = mediatorFunc().registrationNavigator.registration(
                    context,
                    event.notificationUnselectedIds.toLongArray(),
                    event.ntfChecked
                )
                loginLauncher.launch(intent)
            }

            is SignUpEffect.ShowError -> {
                // The error text goes through SpanFormatter with a link handler that opens tapped
                // links in WebViewActivity; toString drops the spans because showSnackbar takes
                // plain text, and a null error falls back to the general error string.
                val message = event.error?.let {
                    SpanFormatter.buildSpannedText(it) { context.openLink(it) }.toString()
                } ?: context.getString(R.string.error_general)
                snackBarState.showSnackbar(message)
            }

            SignUpEffect.FinishWithSuccess -> {
                // The safe cast makes this a no-op for a non-Activity context; the result is set
                // before finish so the caller receives RESULT_OK.
                val activity = (context as? Activity)
                activity?.setResult(Activity.RESULT_OK)
                activity?.let { it.finish() }
            }

            SignUpEffect.Finish -> {
                (context as? Activity)?.finish()
            }

            is SignUpEffect.OpenPrivacyScreen -> {
                context.startActivity(
                    WebViewActivity.createIntent(
                        context,
                        "https://www.marketplace.example/docs/agreements-and-rules?pageId=agreements"
                    )
                )
            }

            SignUpEffect.ShowEditSuccessPopup -> {
                // Stays null until the popup reports its window, so an effect arriving earlier
                // shows nothing.
                balloonWindowFunc()?.showAlignBottom()
            }

        }
    }

    private fun Context.openLink(url: String) {
        startActivity(WebViewActivity.createIntent(this, url))
    }
}
