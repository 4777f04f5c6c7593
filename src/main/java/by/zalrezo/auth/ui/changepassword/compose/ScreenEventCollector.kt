/*
 * Turns password-screen effects into Android side effects. A successful change opens
 * SuccessActivity and finishes the current activity, and an error becomes snackbar text. emit
 * hands each effect to handleEvent, and showSnackbar suspends until the snackbar is dismissed, so
 * the next effect waits until then.
 */
package by.zalrezo.auth.ui.changepassword.compose

import android.app.Activity
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import by.zalrezo.auth.ui.successscreen.SuccessActivity
import by.zalrezo.auth.ui.successscreen.model.SuccessScreenType
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R
import app.format2.SpanFormatter
import kotlinx.coroutines.flow.FlowCollector
import password.change.PasswordScreenEffect

internal class ScreenEventCollector(
    private val context: Context, private val snackbarHostState: SnackbarHostState
): FlowCollector<PasswordScreenEffect> {

    override suspend fun emit(value: PasswordScreenEffect) {
        handleEvent(value)
    }

    private suspend fun handleEvent(event: PasswordScreenEffect) {
        when (event) {
            is PasswordScreenEffect.OpenSuccessPasswordScreen -> {
                // forceUpdate true picks RESET_PASSWORD, and false picks CHANGE_PASSWORD.
                val successTitle =
                    if (event.forceUpdate) SuccessScreenType.RESET_PASSWORD else SuccessScreenType.CHANGE_PASSWORD
                // The current screen is finished only when the context is an Activity; otherwise
                // it stays open behind the success screen.
                context.startActivity(
                    SuccessActivity.createIntent(
                        context, successTitle
                    )
                )
                (context as? Activity)?.finish()
            }

            is PasswordScreenEffect.ShowError -> {
                val error = event.error
                // A null error falls back to the general error string. Otherwise the text is
                // formatted with links routed to openWebLink, and toString reduces it to plain
                // text for the snackbar.
                val errorText = if (error == null) {
                    context.getString(R.string.error_general)
                } else SpanFormatter.buildSpannedText(error,
                    linkClickCallback = ::openWebLink).toString()
                snackbarHostState.showSnackbar(errorText)
            }
        }
    }

    /**
     * Reached only as the link callback passed to SpanFormatter; it opens the url in
     * WebViewActivity.
     */
    private fun openWebLink(url: String) {
        context.startActivity(WebViewActivity.createIntent(context, url))
    }
}
