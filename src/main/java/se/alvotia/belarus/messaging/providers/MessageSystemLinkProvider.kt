/*
 * Resolves a clicked message link to an app action through the deeplinks backend and starts the
 * matching activity. onLinkClicked launches a coroutine on the IO dispatcher and wraps the backend
 * call in result, so a failure is logged instead of thrown. It builds an intent from the action,
 * or a web-view intent for the raw link, then switches to Main to start it.
 */
package se.alvotia.belarus.messaging.providers

import android.content.Context

import by.zalrezo.deeplinks.backend.DeeplinksApi
import by.zalrezo.re.core.kotlin.extensions.result
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import by.zalrezo.sharedmodels.entity.deeplinks.Link
import by.zalrezo.re.ui.widget.webview.WebViewActivity

import com.oblera.domain.messaging.ui.utils.MessagingSystemMessageLinkProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import se.alvotia.belarus.mediator.MediatorZalrezo

import timber.log.Timber

class MessageSystemLinkProvider(private val deeplinksApi: DeeplinksApi) : MessagingSystemMessageLinkProvider {
    val dispatchersProvider = DispatchersProvider()

    /**
     * SupervisorJob keeps one failed click coroutine from cancelling the scope for later clicks.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + dispatchersProvider.io)

    override fun onLinkClicked(context: Context, link: String) {
        coroutineScope.launch {
            val intentResult = result(dispatchersProvider.io) {
                deeplinksApi.getAction(Link(link)).actionData
            }

            if (intentResult.isFailure) {
                Timber.e(intentResult.exceptionOrNull())
            }

            // Falls back to opening the link in a web view when no app action resolves
            val intent = intentResult.getOrNull()?.let { action ->
                MediatorZalrezo.actions().intent(action, context)
            } ?: WebViewActivity.openUrl(context, link)

            // startActivity is called on the Main dispatcher, only after the backend call has
            // finished.
            withContext(dispatchersProvider.Main) {
                context.startActivity(intent)
            }
        }
    }
}
