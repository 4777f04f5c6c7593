/*
 * Describes a tracking event for copying a message's content to the clipboard. The copied text
 * travels in messageContent, together with conversation and message identifiers.
 */
package com.oblera.domain.messaging.tracking.events;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class MessageContentCopyToClipboardEvent implements MessagingBaseEvent {

    @Override
    abstract public String itemType();

    @Override
    abstract public String itemId();

    @Override
    abstract public String partnerId();

    @Override
    abstract public String conversationId();

    abstract public String subject();

    /**
     * messageId is a real property here, set through the builder, rather than fixed to null.
     */
    @Override
    abstract public String messageId();

    abstract public Boolean isNewConversation();

    abstract public String messageContent();

    @Override
    abstract public int from();

    @Override
    abstract public int status();

    abstract public String extraTrackingData();

    /**
     * There is one setter per abstract accessor, so every property above can be filled in before
     * build().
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

        abstract public Builder from(int i);

        abstract public Builder status(int i);

        abstract public Builder messageContent(String s);

        abstract public Builder extraTrackingData(String s);

        abstract public MessageContentCopyToClipboardEvent build();
    }

    /**
     * Defaults from and status to -1 so build() succeeds when neither is set. Calling either
     * setter later overrides the default.
     */
    public static Builder builder() {
        return new AutoValue_MessageContentCopyToClipboardEvent.Builder().from(-1).status(-1);
    }
}
