/*
 * Immutable tracking event recording that a view was presented, with item, partner and
 * conversation identifiers, a subject, the new-conversation flag and extra tracking data. Status
 * is fixed at STATUS_COMPLETED and messageId at null, so neither appears on the builder. All
 * remaining properties must be set to non-null values before build().
 */
package com.oblera.domain.messaging.tracking.events;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ViewPresentedEvent implements MessagingBaseEvent {

	@Override
	public abstract String itemId();

	@Override
	public abstract String itemType();

	@Override
	public abstract String partnerId();

	@Override
	public abstract String conversationId();

	@Override
	public String messageId() {
		return null;
	}

	public abstract Boolean isNewConversation();

	public abstract String subject();

	@Override
	public abstract int from();

	@Override
	public int status() {
		return TrackingEventStatus.STATUS_COMPLETED;
	}

	public abstract String extraTrackingData();

	/**
	 * The builder starts with from set to FROM_UNDEFINED (-1) so that callers may leave it out.
	 */
	public static Builder builder() {
		return new AutoValue_ViewPresentedEvent.Builder().from(TrackingEventFrom.FROM_UNDEFINED);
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

		public abstract Builder isNewConversation(Boolean isNewConversation);

		public abstract Builder from(int from);

		public abstract ViewPresentedEvent build();

		public abstract Builder extraTrackingData(String extraTrackingData);

	}

}
