/*
 * Wraps the message list for the "_embedded" key; the list is created empty and never replaced.
 */
package com.fenlelia.messaging.core.conversation.data.datasource.dto;

import java.util.ArrayList;
import java.util.List;

public class ConversationMessagesApiResultList {
    public final List<MessageApiResult> messages = new ArrayList<>();
}
