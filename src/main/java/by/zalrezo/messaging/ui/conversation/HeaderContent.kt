/*
 * Renders the conversation's ad header from the view model's LiveData UI state. It passes the ad
 * data and a click handler that sends an open-ad event through the fragment.
 */
package by.zalrezo.messaging.ui.conversation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import by.zalrezo.messaging.base.backend.entity.AdInfoStatus
import by.zalrezo.messaging.ui.conversation.view.MessageHeaderContent as ConversationAdHeader
import by.zalrezo.messaging.ui.conversation.data.ConversationEvent

class HeaderContent(private val fragment: ConversationFragment) {
    @Composable
    operator fun invoke() {
        val uiState = fragment.viewModel.uiState.observeAsState()
        // Any state other than Content2, or no value yet, gives null ad data.
        val adInfo = (uiState.value as? ConversationVM.ViewState.Content2)?.adData
        // The ad can be opened only when it is active or has no status
        val onAdClick: (() -> Unit)? =
            if (adInfo != null && adInfo.status == AdInfoStatus.ACTIVE || adInfo != null && adInfo.status == null) {
                { fragment.executeOneTimeAction(ConversationEvent.OpenAd(adInfo.id)) }
            } else {
                // A null handler is passed when there is no ad or its status is set but is not
                // ACTIVE.
                null
            }
        ConversationAdHeader(adInfo, onAdClick)
    }
}
