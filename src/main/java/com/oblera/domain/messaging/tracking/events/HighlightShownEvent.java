/*
 * Describes a shown-highlight tracking event built through builder(). Its status is fixed, and the
 * caller supplies viewType along with the other fields.
 */
package com.oblera.domain.messaging.tracking.events;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class HighlightShownEvent implements MessagingBaseEvent {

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
     * Every instance returns 6 here, and the Builder has no status setter, so callers cannot
     * change it.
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
         * viewType is the one builder property beyond the shared conversation fields, and it
         * carries the caller's value.
         */
        abstract public Builder viewType(int i);

        abstract public Builder extraTrackingData(String s);

        abstract public HighlightShownEvent build();
    }

    /**
     * Presets from to 0 only. viewType, a primitive with no preset, must be set before build() or
     * building fails.
     */
    public static Builder builder() {
        return new AutoValue_HighlightShownEvent.Builder().from(0);
    }
}
