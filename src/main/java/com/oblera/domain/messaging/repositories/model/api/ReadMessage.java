/*
 * Request body that marks a message as read; read is fixed to true.
 */
package com.oblera.domain.messaging.repositories.model.api;

public class ReadMessage {

    public final boolean read;

    public ReadMessage() {
        read = true;
    }

    public static ReadMessage create() {
        return new ReadMessage();
    }
}
