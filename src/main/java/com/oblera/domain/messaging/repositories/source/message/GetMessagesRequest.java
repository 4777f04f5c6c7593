/*
 * Immutable parameters for fetching messages, in one of two forms. The thread form carries a
 * conversation id, its last message id, an optional start message and a direction. The item form
 * carries an item type, item id and recipient. The public constructors chain to the private one,
 * which leaves the fields of the other form null and sets reverse to false unless it is given.
 * MessageParametersMapper turns the start id and reverse flag into query options, and
 * MessagesMemCache reads them to decide whether a request is for a first page.
 */
package com.oblera.domain.messaging.repositories.source.message;

public class GetMessagesRequest {
    private static final boolean NO_REVERSE = false;
    private final String userId;
    private final String conversationId;
    private final String conversationLastMessageId;
    private final String startMessageId;
    /**
     * False unless set through the five-argument constructor.
     */
    private final boolean reverse;

    private final String itemType;
    private final String itemId;
    private final String recipientId;

    private GetMessagesRequest(String userId, String conversationId, String conversationLastMessageId,
                               String startMessageId, boolean reverse, String itemType, String itemId, String recipientId) {
        this.userId = userId;
        this.conversationLastMessageId = conversationLastMessageId;
        this.startMessageId = startMessageId;
        this.reverse = reverse;
        this.itemType = itemType;
        this.itemId = itemId;
        this.recipientId = recipientId;
        this.conversationId = conversationId;
    }

    public GetMessagesRequest(String userId, String conversationId, String conversationLastMessageId,
                              String startMessageId, boolean reverse) {
        this(userId, conversationId, conversationLastMessageId, startMessageId, reverse, null, null, null);
    }

    /**
     * Item form: the conversation, last message and start message fields are null, and reverse is
     * false.
     */
    public GetMessagesRequest(String userId, String itemType, String itemId, String recipientId) {
        this(userId, null, null, null, NO_REVERSE, itemType, itemId, recipientId);
    }

    /**
     * Thread form for the latest page: no start message and no reverse.
     */
    public GetMessagesRequest(String userId, String conversationId, String conversationLastMessageId) {
        this(userId, conversationId, conversationLastMessageId, null, NO_REVERSE);
    }

    public String getUserId() {
        return userId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getConversationLastMessageId() {
        return conversationLastMessageId;
    }

    public String getStartMessageId() {
        return startMessageId;
    }

    public boolean isReverse() {
        return reverse;
    }

    public String getItemType() {
        return itemType;
    }

    public String getItemId() {
        return itemId;
    }

    public String getRecipientId() {
        return recipientId;
    }
}
