package com.oblera.shared.events.schema.objects;

import androidx.annotation.NonNull;

import com.oblera.shared.events.util.Preconditions;

/**
 * Representation of a NotificationContent.
 * Object of type “NotificationContent“: Contains the representation of a specific
 * notification and the content it refers to.
 */
@SuppressWarnings("unused")
public class NotificationContent extends BaseContent {
    /**
     * The Content.
     */
    public SchemaObjectWithId content;
    /**
     * The Channel.
     */
    public Channel channel;
    /**
     * The Subchannel.
     */
    public SubChannel subChannel;
    /**
     * The Title.
     */
        public String title;
    /** Identifier of where to send the notification (email address etc). */
        public String endpoint;
    /**
     * The Request id.
     */
    public String requestId;

    /**
     * Instantiates a new Notification content.
     *
     * @param businessDomain the business domain
     * @param id         the id
     * @param channel    the channel
     * @param contentId  the content, must not be null
     * @param requestId  the request id, must not be null
     */
    public NotificationContent(@NonNull String businessDomain, @NonNull String id, Channel channel, SchemaObjectWithId contentId, String requestId) {
        // Channel may be null, while content and requestId are checked and rejected when null,
        // before the fields are set.
        super(businessDomain, "notification", id);
        this.channel = channel;
        this.content = Preconditions.checkNotNull(contentId);
        this.requestId = Preconditions.checkNotNull(requestId);
    }

    /**
     * The enum Channel.
     */
    public enum Channel {
        /**
         * Sms channel.
         */
    Sms,
        /**
         * Email channel.
         */
    Email,
        /**
         * Mobile channel.
         */
    Mobile,
        /**
         * Browser channel.
         */
    Browser
}
    /**
     * The enum SubChannel.
     */
public enum SubChannel {
        /**
         * The constant names are the written values, so their casing matters.
         */
        Android,
        iOS,
        Chrome,
        Firefox,
        Opera,
        Safari
    }

    /**
     * The type MarketingMessage.
     */
    public static class MarketingMessage extends SchemaObjectWithId {

    /**
     * Instantiates a new MarketingMessage.
     *
     * @param businessDomain the business domain
     * @param id             the id
     */
        public MarketingMessage(@NonNull String businessDomain, String id) {
            // The type is "marketingmessage", written as one lower-case word; the id is not marked
            // NonNull.
            super(businessDomain, "marketingmessage", id);
        }
    }
}
