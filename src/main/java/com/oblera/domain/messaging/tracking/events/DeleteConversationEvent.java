/*
 * Describes a conversation-deletion tracking event whose concrete subclass holds the values.
 * Callers start from builder(), set fields, then call build().
 */
package com.oblera.domain.messaging.tracking.events;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class DeleteConversationEvent implements MessagingBaseEvent {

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

    @Override
    abstract public int status();

    abstract public String extraTrackingData();

    /**
     * This is not a builder property: every instance reports a null message id.
     */
    @Override
    public String messageId() { return null; }

    /**
     * There is one setter per abstract accessor above, and none for messageId, because that value
     * is fixed.
     */
    @AutoValue.Builder
    public static abstract class Builder implements MessagingBaseEventBuilder {
        abstract public Builder itemType(String s);

        abstract public Builder itemId(String s);

        abstract public Builder partnerId(String s);

        abstract public Builder conversationId(String s);

        abstract public Builder subject(String s);

        abstract public Builder isNewConversation(Boolean b);

        abstract public Builder from(int i);

        abstract public Builder status(int i);

        abstract public Builder extraTrackingData(String s);

        abstract public DeleteConversationEvent build();
    }

    /**
     * Presets from and status to -1 so build() does not fail when a caller omits them. Calling
     * from or status afterwards overwrites the preset.
     */
    public static Builder builder() {
        return new AutoValue_DeleteConversationEvent.Builder().from(-1).status(-1);
    }
}
