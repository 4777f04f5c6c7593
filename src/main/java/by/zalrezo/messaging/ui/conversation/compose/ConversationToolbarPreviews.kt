/*
 * Provides composable lambdas that draw the conversation toolbar and a placeholder with fixed
 * sample data, so they can be shown without a live conversation. Each value has the type
 * @Composable () -> Unit, so a caller must invoke it inside a composition.
 */
package by.zalrezo.messaging.ui.conversation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoPlaceholder
import app.messaging.model.ConversationParticipant
import app.messaging.model.PresenceState

object ConversationToolbarPreviews {

    /**
     * Fills the width and places the toolbar at the top start; every callback is an empty lambda,
     * so taps have no effect.
     */
    val toolbarLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The sample participant has an empty id and a null avatar URL, and showTooltip is
            // true.
            ConversationToolbar(
                participant = ConversationParticipant(
                    id = "",
                    name = "name",
                    avatarUrl = null,
                    isReviewPublished = false,
                    isNameTrusted = false,
                    allowReviews = false,
                    allowOffering = true
                ),
                presence = PresenceState(true, "1ч назад"),
                showTooltip = true,
                onUserClick = {},
                onActionsClick = {},
                onBackClick = {},
            )
        }
    }

    /**
     * Both placeholder lambdas draw the same 24 dp placeholder.
     */
    val placeholderLambda: @Composable () -> Unit = {
        ZalrezoPlaceholder(size = 24.dp)
    }

    val placeholderAltLambda: @Composable () -> Unit = {
        ZalrezoPlaceholder(size = 24.dp)
    }
}
