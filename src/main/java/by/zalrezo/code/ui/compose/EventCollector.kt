/*
 * Turns each one-shot screen effect from a flow into an Android side effect: it finishes the
 * hosting activity (for one effect, after setting an OK result), opens an in-app web view, or
 * shows a snackbar. It is passed to a flow's collect, so emit runs once per effect, in order, on
 * the collecting coroutine.
 */
package by.zalrezo.code.ui.compose

import android.app.Activity
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import kotlinx.coroutines.flow.FlowCollector
import verification.ui.ScreenEffect

class EventCollector(
    private val ctx: Context,
    private val snackBarState: SnackbarHostState
) : FlowCollector<ScreenEffect> {

    /**
     * Handling suspends, so a snackbar holds back the next effect until the snackbar is dismissed
     * or times out.
     */
    override suspend fun emit(value: ScreenEffect) {
        handleEvent(value)
    }

    private suspend fun handleEvent(event: ScreenEffect) {
        // Effects that need an Activity are dropped silently when the context is not one, because
        // the safe cast yields null.
        when (event) {
            is ScreenEffect.CloseScreen -> (ctx as? Activity)?.finish()
            is ScreenEffect.ShowHelp -> (ctx as? Activity)?.let {
                it.setResult(Activity.RESULT_OK)
                it.finish()
            }

            is ScreenEffect.ShowKeyboard -> {
                ctx.startActivity(
                    WebViewActivity.createIntent(
                        ctx,
                        "https://support.classifieds.example/hc/ru"
                    )
                )
            }

            is ScreenEffect.OpenUrl -> ctx.startActivity(
                WebViewActivity.createIntent(ctx, event.url)
            )

            is ScreenEffect.ShowMessage ->snackBarState.showSnackbar(
                message = ctx.getString(event.messageRes)
            )
        }
    }
}
