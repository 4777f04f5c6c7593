/*
 * Immutable tracking event for opening a partner's profile, built with an AutoValue builder.
 * Unlike the view events, status, messageId and messageContent are real properties here, and
 * source records whether the username or the picture was used. build() throws if a required value
 * is unset, and reference setters reject null.
 */
package com.oblera.domain.messaging.tracking.events;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class OpenPartnerProfileEvent implements MessagingBaseEvent {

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

	public abstract int source();

	public abstract String extraTrackingData();

	public static Builder builder() {
		// Presets three int properties so that only the string and flag values are mandatory: from
		// becomes FROM_UNDEFINED (-1), status becomes STATUS_UNDEFINED (-1) and source becomes
		// OPEN_PARTNER_UNDEFINED (2).
		return new AutoValue_OpenPartnerProfileEvent.Builder()
						.from(TrackingEventFrom.FROM_UNDEFINED)
						.status(TrackingEventStatus.STATUS_UNDEFINED)
						.source(TrackingEventPartnerSource.OPEN_PARTNER_UNDEFINED);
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

		public abstract Builder source(int source);

		public abstract Builder status(int status);

		public abstract OpenPartnerProfileEvent build();

		public abstract Builder extraTrackingData(String extraTrackingData);

	}

}
