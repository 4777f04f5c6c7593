/*
 * Immutable tracking event for reading a message, carrying the message id and content along with
 * the item, partner and conversation identifiers. Status is a settable property rather than fixed.
 * The builder presets from and status, and build() throws if any other value is missing, because
 * no property is marked nullable.
 */
package com.oblera.domain.messaging.tracking.events;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ReadMessageEvent implements MessagingBaseEvent {

	@Override
	public abstract String itemId();

	@Override
	public abstract String itemType();

	@Override
	public abstract String partnerId();

	@Override
	public abstract int status();

	@Override
	public abstract String conversationId();

	@Override
	public abstract String messageId();

	public abstract String messageContent();

	public abstract Boolean isNewConversation();

	public abstract String subject();

	@Override
	public abstract int from();

	public abstract String extraTrackingData();

	public static Builder builder() {
		// Both from and status start at -1 (FROM_UNDEFINED and STATUS_UNDEFINED) until the caller
		// overrides them.
		return new AutoValue_ReadMessageEvent.Builder().from(TrackingEventFrom.FROM_UNDEFINED).status(TrackingEventStatus.STATUS_UNDEFINED);
	}

	@AutoValue.Builder
	public static abstract class Builder implements MessagingBaseEventBuilder {

		@Override
		public abstract Builder itemId(String itemId);

		@Override
		public abstract Builder itemType(String itemType);

		@Override
		public abstract Builder partnerId(String partnerId);

		@Override
		public abstract Builder conversationId(String conversationId);

		@Override
		public abstract Builder subject(String subject);

		public abstract Builder messageId(String messageId);

		public abstract Builder messageContent(String messageContent);

		public abstract Builder isNewConversation(Boolean isNewConversation);

		public abstract Builder from(int from);

		public abstract Builder status(int status);

		public abstract ReadMessageEvent build();

		public abstract Builder extraTrackingData(String extraTrackingData);

	}

}
