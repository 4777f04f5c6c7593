/*
 * Immutable push-notification payload holding a message text, sender name, recipient id and unread
 * counter, assembled only through the nested Builder since the constructor is private. isCompleted
 * decides whether the payload is specific enough for a targeted notification, and a counter-only
 * instance serves as the generic alternative.
 */
package com.oblera.domain.messaging.notifications;

import com.oblera.crossdomain.StringUtils;

public class MessagingNotification {

    private final String message;
    private final String fromUserName;
    private final String toUserId;
    private final long counter;

    private MessagingNotification(String message, String counterpartPublicName, String toUserId, long counter) {
        this.message = message;
        this.fromUserName = counterpartPublicName;
        this.toUserId = toUserId;
        this.counter = counter;
    }


    /**
     * True only when message, sender name and recipient id are all non-empty according to
     * StringUtils; counter is not checked, so a builder given only withCounter(3) yields false.
     */
    public boolean isCompleted() {
        boolean containsMessage = !StringUtils.isEmpty(message);
        boolean containsFromUserName = !StringUtils.isEmpty(fromUserName);
        boolean containsToUserId = !StringUtils.isEmpty(toUserId);

        return containsMessage && containsFromUserName && containsToUserId;
    }

    public long getCounter() {
        return counter;
    }

    public String getMessage() {
        return message;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public String getToUserId() {
        return toUserId;
    }

    public static Builder builder(){
        return new Builder();
    }

    public static class Builder {
        /**
         * Unset fields keep these empty-string defaults instead of null, and counter stays 0.
         */
        private String message = "";
        private String fromUserName = "";
        private String toUserId = "";
        private long counter = 0;

        public Builder withMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder withFromUserName(String fromUserName) {
            this.fromUserName = fromUserName;
            return this;
        }

        /**
         * Sets toUserId, the recipient id that NotificationCenter later compares with the current
         * session id.
         */
        public Builder withToUserName(String toUserId) {
            this.toUserId = toUserId;
            return this;
        }

        public Builder withCounter(long counter) {
            this.counter = counter;
            return this;
        }

        public MessagingNotification build() {
            return new MessagingNotification(message, fromUserName, toUserId, counter);
        }
    }
}
