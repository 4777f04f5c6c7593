/*
 * Holds one success flag that is fixed in the constructor and read through isSuccess.
 */
package com.fenlelia.messaging.core.conversation.data.datasource.dto;

public class DeleteConversationDTO {
    private final boolean success;

    public DeleteConversationDTO(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
