/*
 * Turns one-shot events from the forgot-password view model into UI side effects: an error event
 * becomes a snackbar message, and a success event opens the next screen and closes the current
 * one. emit only delegates to handleEvent, so an instance can be passed straight to Flow.collect.
 * It keeps the Context and SnackbarHostState it was built with and uses them for every event.
 */
package by.zalrezo.auth.ui.forgetpassword.compose

import android.app.Activity
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import by.zalrezo.auth.ui.brameza.BrameZaActivity
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R
import app.format2.SpanFormatter
import contract.ForgetPasswordEvent
import kotlinx.coroutines.flow.FlowCollector

internal class EventCollector(
    private val context: Context,
    private val snackbarHostState: SnackbarHostState
) : FlowCollector<ForgetPasswordEvent> {

    override suspend fun emit(value: ForgetPasswordEvent) {
        handleEvent(value)
    }

    private suspend fun handleEvent(event: ForgetPasswordEvent) {
        when (event) {
            is ForgetPasswordEvent.SendError -> {
                val content = event.label
                // A non-null label is formatted with a link handler and then flattened to plain
                // text. A null label falls back to the general error string.
                val errorText = if (content != null) {
                    SpanFormatter.buildSpannedText(content) { link ->
                        openWebLink(context, link)
                    }.toString()
                } else {
                    context.getString(R.string.error_general)
                }

                // showSnackbar suspends until the snackbar is dismissed, so the next event is not
                // handled until then.
                snackbarHostState.showSnackbar(errorText)
            }

            is ForgetPasswordEvent.SuccessRequestResetPassword -> {
                context.startActivity(BrameZaActivity.createIntent(context, event.email))
                // The current screen is finished only when the context is an Activity; otherwise
                // the new screen opens on top of it.
                val activity = context as? Activity
                activity?.finish()
            }
        }
    }

    private fun openWebLink(context: Context, link: String) {
        context.startActivity(WebViewActivity.createIntent(context, link))
    }
}
