/*
 * Holds composable lambdas as properties of a singleton object, so each lambda is built once when
 * the object is first loaded and the same instance is returned on every read. The two spacer
 * lambdas draw identical 18.dp avatar placeholders, and the preview lambda renders a conversation
 * row from fixed sample data.
 */
package by.zalrezo.messaging.ui.inbox.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.messaging.model2.ConversationData

import by.zalrezo.compose.ui.theme.widgets.ZalrezoAvatarPlaceholder
import by.zalrezo.messaging.base.dto.Message
import by.zalrezo.messaging.ui.inbox.data.InboxItem

/**
 * Composable lambdas used by [ConversationItem], created once and shared between invocations.
 */
internal object ConversationItemSingletons {
    @JvmStatic
    val spacerLambdaB =
        @Composable {
            ZalrezoAvatarPlaceholder(18.dp)
        }

    /**
     * Same body as spacerLambdaB, but the two are separate lambda instances and are not the same
     * object.
     */
    @JvmStatic
    val spacerLambdaA =
        @Composable {
            ZalrezoAvatarPlaceholder(18.dp)
        }

    /** Preview lambdas */
    @JvmStatic
    val conversationItemPreviewLambda =
        @Composable {
            // Selection mode is off and both callbacks are empty, so tapping the previewed row
            // does nothing.
            ConversationItem(
                modifier = Modifier,
                conversation =
                    InboxItem.Conversation(
                        false,
                        data =
                            ConversationData(
                                "",
                                null,
                                "Rick Sanchez",
                                "avatar",
                                "Picklz Rick",
                                "where is my Morty?",
                                "11:00",
                                "ad_image_url",
                                1,
                                null,
                                null,
                                Message.Status.DELIVERED,
                                3,
                                false,
                                false,
                                false,
                                false,
                                false,
                            ),
                    ),
                isSelectionMode = false,
                onSelect = {},
                onConversationClick = {},
            )
        }
}
