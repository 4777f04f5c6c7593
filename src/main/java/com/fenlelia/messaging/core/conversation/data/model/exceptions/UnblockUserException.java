/*
 * Messaging exception for a failed user unblock, created either with no arguments or wrapping the
 * Throwable that caused it.
 */
package com.fenlelia.messaging.core.conversation.data.model.exceptions;

import com.oblera.domain.messaging.MessagingException;

public class UnblockUserException extends MessagingException {
    public UnblockUserException() {
        super();
    }

    public UnblockUserException(final Throwable exception) {
        super(exception);
    }
}
