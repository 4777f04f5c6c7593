/*
 * Wraps one flag that reports whether a conversation deletion succeeded.
 */
package com.oblera.domain.messaging.repositories.model.dto;

public class DeleteConversationDTO {

    private final boolean success;

    public DeleteConversationDTO(final boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
