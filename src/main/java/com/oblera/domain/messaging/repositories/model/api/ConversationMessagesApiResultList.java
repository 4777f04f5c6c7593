/*
 * Wraps the message list under its own key "messages"; the no-arg constructor starts it as an
 * empty list.
 */
package com.oblera.domain.messaging.repositories.model.api;

import java.util.ArrayList;
import java.util.List;

public class ConversationMessagesApiResultList {

    public final List<MessageApiResult> messages;

    public ConversationMessagesApiResultList() {
        messages = new ArrayList<>();
    }
}
