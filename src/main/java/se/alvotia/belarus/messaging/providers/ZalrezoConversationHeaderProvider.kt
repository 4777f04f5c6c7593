/*
 * Supplies the messaging screen with a fixed conversation header built from string resources, and
 * opens a web page when the header is tapped.
 */
package se.alvotia.belarus.messaging.providers

import android.app.Application
import android.view.View

import by.zalrezo.re.core.backend.BackendUrls
import by.zalrezo.re.ui.widget.webview.WebViewActivity

import com.oblera.domain.messaging.base.Optional
import com.fenlelia.messaging.core.conversation.data.model.ConversationItem
import com.oblera.domain.messaging.ui.model.ConversationHeaderModel
import com.oblera.domain.messaging.ui.utils.ConversationHeaderProvider

import io.reactivex.Single

import se.alvotia.belarus.R

class ZalrezoConversationHeaderProvider(val application: Application): ConversationHeaderProvider {

    override fun provideConversationHeaderModel(
        conversationItem: ConversationItem?,
        conversationId: String?,
        partnerId: String?
    ): Single<Optional<ConversationHeaderModel>> {
        // Always emits exactly one present Optional; the three texts come from resources, and the
        // item and both ids are passed through as given, including null.
        return Single.just<Optional<ConversationHeaderModel>>(
            Optional.of(
                ConversationHeaderModel(
                    application.getString(R.string.mc_conversation_header_title),
                    application.getString(R.string.mc_conversation_header_content),
                    application.getString(R.string.mc_conversation_header_link),
                    conversationItem = conversationItem,
                    conversationId = conversationId,
                    partnerId = partnerId
                )
            )
        )
    }

    /**
     * Opens the backend warning URL in a web view using the clicked view's context; does nothing
     * when the view or its context is null, and the model argument is not read.
     */
    override fun onHeaderClicked(view: View?, conversationHeaderModel: ConversationHeaderModel?) {
        view?.context?.let {
            it.startActivity(WebViewActivity.openUrl(it, BackendUrls.WARN_URL))
        }
    }
}
