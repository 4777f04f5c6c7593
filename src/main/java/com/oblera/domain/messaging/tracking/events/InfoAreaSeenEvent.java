/*
 * Describes a tracking event for an info area being seen, carrying the area's title, content and
 * show-more text along with conversation and message identifiers. messageId is a real builder
 * property here, not a fixed null.
 */
package com.oblera.domain.messaging.tracking.events;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class InfoAreaSeenEvent implements MessagingBaseEvent {

    @Override
    abstract public String itemType();

    @Override
    abstract public String itemId();

    @Override
    abstract public String partnerId();

    @Override
    abstract public String conversationId();

    abstract public String subject();

    @Override
    abstract public String messageId();

    abstract public Boolean isNewConversation();

    abstract public String infoAreaTitle();

    abstract public String infoAreaContent();

    abstract public String infoAreaShowMoreText();

    @Override
    abstract public int from();

    /**
     * status is set by the caller rather than fixed, and builder() falls back to -1 when the
     * caller does not set it.
     */
    @Override
    abstract public int status();

    abstract public String messageContent();

    abstract public String extraTrackingData();

    /**
     * Has one setter per abstract accessor above, so messageId, messageContent and all three
     * info-area texts can be filled in.
     */
    @AutoValue.Builder
    public static abstract class Builder implements MessagingBaseEventBuilder {
        abstract public Builder itemType(String s);

        abstract public Builder itemId(String s);

        abstract public Builder partnerId(String s);

        abstract public Builder conversationId(String s);

        abstract public Builder subject(String s);

        abstract public Builder messageId(String s);

        abstract public Builder isNewConversation(Boolean b);

        abstract public Builder infoAreaTitle(String s);

        abstract public Builder infoAreaContent(String s);

        abstract public Builder infoAreaShowMoreText(String s);

        abstract public Builder from(int i);

        abstract public Builder status(int i);

        abstract public Builder messageContent(String s);

        abstract public Builder extraTrackingData(String s);

        abstract public InfoAreaSeenEvent build();
    }

    /**
     * Presets from and status to -1 so build() succeeds when a caller sets neither. Any later from
     * or status call overwrites these values.
     */
    public static Builder builder() {
        return new AutoValue_InfoAreaSeenEvent.Builder().from(-1).status(-1);
    }
}
