/*
 * Describes a hidden-highlight tracking event built through builder(). Its status is fixed, and
 * the caller supplies viewType along with the other fields.
 */
package com.oblera.domain.messaging.tracking.events;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class HighlightHiddenEvent implements MessagingBaseEvent {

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
     * This is fixed at 6 for every instance and absent from the Builder, so callers cannot change
     * it.
     */
    @Override
    public int status() { return 6; }

    abstract public int viewType();

    abstract public String extraTrackingData();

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

        /**
         * viewType has its own setter, unlike status, so every event carries the caller's value.
         */
        abstract public Builder viewType(int i);

        abstract public Builder extraTrackingData(String s);

        abstract public HighlightHiddenEvent build();
    }

    /**
     * Presets from to 0 but leaves viewType alone. As a primitive property with no preset,
     * viewType must be set before build() or building fails.
     */
    public static Builder builder() {
        return new AutoValue_HighlightHiddenEvent.Builder().from(0);
    }
}
