/*
 * Lists the setters a caller chains to fill in a send-error row. SendMessageErrorModel implements
 * them, and each setter returns the builder for further calls.
 */
package app.messaging.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.messaging.ui.conversation.data.ConversationItem;

public interface SendMessageErrorModelBuilder {

    SendMessageErrorModelBuilder listener(@NonNull BaseMessageErrorModel.ErrorListener listener);

    SendMessageErrorModelBuilder item(@NonNull ConversationItem.MessageContent.ErrorContent.SendMessageError item);

    SendMessageErrorModelBuilder idText(@Nullable CharSequence idText);
}
