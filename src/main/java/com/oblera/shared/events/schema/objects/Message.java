package com.oblera.shared.events.schema.objects;

import androidx.annotation.NonNull;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Representation of a Message for schemas.
 */
@SuppressWarnings("unused")
public class Message extends BaseContent {
    /**
     * The enum Origin.
     */
    public enum Origin {
        /**
         * API.
         */
        @SerializedName("api")
        API,
        /**
         * SMTP.
         */
        @SerializedName("smtp")
        SMTP
    }

    /**
     * The Body.
     */
    public String body;
    /**
     * The HTML body.
     */
    public String bodyHtml;
    /**
     * The Subject.
     */
    public String subject;

    /**
     * The Sender conversation id.
     */
    public String senderConversationId;
    /**
     * The Receiver conversation id.
     */
    public String receiverConversationId;
    /**
     * Originated from.
     */
    public Origin origin;

    /**
     * The content this message replies to.
     */
    public BaseContent inReplyTo;

    /**
     * The attachments.
     */
    public List<Attachment> attachments;
    /**
     * Flag for first message.
     */
    public boolean isFirstMessage;

    /**
     * Message type.
     */
    public SchemaObjectWithType messageType;

    /**
     * Instantiates a new Message.
     *
     * @param businessDomain the business domain
     * @param id             the id
     * @param postId         the ad the message replies to
     * @param fromUser       the sender conversation id
     * @param toUser         the receiver conversation id
     */
    public Message(@NonNull String businessDomain, @NonNull String id, @NonNull ClassifiedAd postId, @NonNull String fromUser, @NonNull String toUser) {
        // The ad is stored as inReplyTo, and fromUser and toUser fill the conversation id fields.
        super(businessDomain, "message", id);
        inReplyTo = postId;
        senderConversationId = fromUser;
        receiverConversationId = toUser;
    }

    /**
     * Instantiates a new Message.
     *
     * @param businessDomain the business domain
     * @param id         the id
     */
    public Message(@NonNull String businessDomain, @NonNull String id) {
        // This form leaves the reply target and the conversation ids null.
        super(businessDomain, "message", id);
    }
}
