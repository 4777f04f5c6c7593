/*
 * Immutable request to reply in a conversation, holding the text and an attachment list, and
 * building the form body for sending it. produceFields always includes the message text. It adds a
 * path and a MIME type only from the first attachment, so any other attachments add no fields.
 */
package com.oblera.domain.messaging.repositories.source.message;

import com.oblera.domain.messaging.model.Attachment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReplyMessageRequest {

    private final String userId;
    private final String conversationId;
    private final String lastMessageId;
    private final String message;
    private final List<Attachment> messageAttachments;

    public ReplyMessageRequest(String userId, String conversationId, String lastMessageId, String message) {
        // Uses a new empty list, so the attachment count is zero.
        this(userId, conversationId, lastMessageId, message, new ArrayList<Attachment>());
    }

    public ReplyMessageRequest(String userId, String conversationId, String lastMessageId, String message, List<Attachment> messageAttachments) {
        this.userId = userId;
        this.conversationId = conversationId;
        this.lastMessageId = lastMessageId;
        this.message = message;
        this.messageAttachments = messageAttachments;
    }

    public String getUserId() {
        return userId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getLastMessageId() {
        return lastMessageId;
    }

    public String getMessage() {
        return message;
    }

    public List<Attachment> getMessageAttachments() {
        return messageAttachments;
    }

    public int getAttachmentsCount() {
        // A null attachment list counts as zero.
        return messageAttachments != null ? messageAttachments.size() : 0;
    }

    /**
     * Example: text 'hi' with two attachments gives three entries: the message, plus the path and
     * content type of the first attachment. The message value is null if none was given.
     */
    public Map<String, String> produceFields() {
        Map<String, String> bodyFields = new HashMap<>();
        bodyFields.put("message", getMessage());
        if (getAttachmentsCount() > 0) {
            bodyFields.put("attachmentPath", getMessageAttachments().get(0).getPath());
            bodyFields.put("attachmentContentType", getMessageAttachments().get(0).getContentType().getMimeType());

        }
        return bodyFields;
    }
}
