/*
 * Messaging exception for a failed user block, created either with no arguments or wrapping the
 * underlying cause.
 */
package com.fenlelia.messaging.core.conversation.data.model.exceptions;

import com.oblera.domain.messaging.MessagingException;

public class BlockUserException extends MessagingException {
    public BlockUserException() {
        super();
    }

    public BlockUserException(final Throwable exception) {
        super(exception);
    }
}
