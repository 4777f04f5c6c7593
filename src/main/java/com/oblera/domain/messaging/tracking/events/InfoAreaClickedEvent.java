/*
 * Describes a tracking event for a click on an info area, carrying the area's title, content and
 * show-more text alongside conversation and message identifiers. Unlike events that fix messageId
 * to null, this one takes messageId as a builder property.
 */
package com.oblera.domain.messaging.tracking.events;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class InfoAreaClickedEvent implements MessagingBaseEvent {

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
     * status is a caller-set property here rather than a fixed value, and builder() supplies -1
     * when the caller leaves it out.
     */
    @Override
    abstract public int status();

    abstract public String messageContent();

    abstract public String extraTrackingData();

    /**
     * Offers a setter for every abstract accessor above, including messageId, messageContent and
     * the three info-area texts.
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

        abstract public InfoAreaClickedEvent build();
    }

    /**
     * Presets from and status to -1 so build() accepts an event that sets neither. Later calls to
     * from or status replace these values.
     */
    public static Builder builder() {
        return new AutoValue_InfoAreaClickedEvent.Builder().from(-1).status(-1);
    }
}
