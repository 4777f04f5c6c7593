/*
 * Messaging exception for a failed conversation deletion. Its only constructor requires the
 * underlying cause.
 */
package com.fenlelia.messaging.core.conversation.data.model.exceptions;

import com.oblera.domain.messaging.MessagingException;

public class DeleteConversationException extends MessagingException {
    public DeleteConversationException(final Throwable exception) {
        super(exception);
    }
}
