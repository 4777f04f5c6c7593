/*
 * Describes a tracking event for opening a conversation from the inbox. status and messageId are
 * fixed, so callers set only the remaining fields.
 */
package com.oblera.domain.messaging.tracking.events;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class NavigateFromInboxToConversationEvent implements MessagingBaseEvent {

    @Override
    abstract public String itemType();

    @Override
    abstract public String itemId();

    @Override
    abstract public String partnerId();

    @Override
    abstract public String conversationId();

    abstract public String subject();

    abstract public Boolean isNewConversation();

    @Override
    abstract public int from();

    /**
     * This is always 6 and missing from the Builder, so no caller can alter it.
     */
    @Override
    public int status() { return 6; }

    abstract public String extraTrackingData();

    /**
     * This is always null, and there is no messageId setter.
     */
    @Override
    public String messageId() { return null; }

    @AutoValue.Builder
    public static abstract class Builder implements MessagingBaseEventBuilder {
        abstract public Builder itemType(String s);

        abstract public Builder itemId(String s);

        abstract public Builder partnerId(String s);

        abstract public Builder conversationId(String s);

        abstract public Builder subject(String s);

        abstract public Builder isNewConversation(Boolean b);

        abstract public Builder from(int i);

        abstract public Builder extraTrackingData(String s);

        abstract public NavigateFromInboxToConversationEvent build();
    }

    /**
     * Presets from to 1, the only default this builder applies; a later from call by the caller
     * replaces it.
     */
    public static Builder builder() {
        return new AutoValue_NavigateFromInboxToConversationEvent.Builder().from(1);
    }
}
