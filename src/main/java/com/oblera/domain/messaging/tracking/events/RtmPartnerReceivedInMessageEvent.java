/*
 * Immutable tracking event for a message received from a partner in real time, carrying item,
 * partner, conversation and message identifiers. Status and from are settable properties. There is
 * no message content, unlike the read-message event. All string and Boolean properties are
 * required and non-null at build().
 */
package com.oblera.domain.messaging.tracking.events;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RtmPartnerReceivedInMessageEvent implements MessagingBaseEvent {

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

	public abstract Boolean isNewConversation();

	public abstract String subject();

	@Override
	public abstract int from();

	public abstract String extraTrackingData();

	public static Builder builder() {
		// Defaults both from and status to -1 so that callers may omit them.
		return new AutoValue_RtmPartnerReceivedInMessageEvent.Builder()
						.from(TrackingEventFrom.FROM_UNDEFINED)
						.status(TrackingEventStatus.STATUS_UNDEFINED);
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

		public abstract Builder isNewConversation(Boolean isNewConversation);

		public abstract Builder from(int from);

		public abstract Builder status(int status);

		public abstract RtmPartnerReceivedInMessageEvent build();

		public abstract Builder extraTrackingData(String extraTrackingData);

	}

}
