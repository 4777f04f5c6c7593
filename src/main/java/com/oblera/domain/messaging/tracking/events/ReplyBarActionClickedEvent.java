/*
 * Immutable tracking event for tapping an action in the reply bar. Its only property is
 * actionItem, constrained by TrackingReplyBarActionItem. Every other MessagingBaseEvent method
 * returns a fixed value, and its builder does not implement MessagingBaseEventBuilder.
 */
package com.oblera.domain.messaging.tracking.events;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ReplyBarActionClickedEvent implements MessagingBaseEvent {

	@Override
	public String itemId() {
		return null;
	}

	@Override
	public String itemType() {
		return null;
	}

	@Override
	public String partnerId() {
		return null;
	}

	@TrackingReplyBarActionItem
	public abstract int actionItem();

	@Override
	public int status() {
		return TrackingEventStatus.STATUS_UNDEFINED;
	}

	@Override
	public String conversationId() {
		return null;
	}

	@Override
	public String messageId() {
		return null;
	}

	/**
	 * Returns 0, which has the same value as TrackingEventFrom.FROM_CONVERSATION, not
	 * FROM_UNDEFINED (-1).
	 */
	@Override
	public int from() {
		return 0;
	}

	/**
	 * actionItem has no preset value, so build() throws unless actionItem(...) is called first.
	 */
	public static Builder builder() {
		return new AutoValue_ReplyBarActionClickedEvent.Builder();
	}

	@AutoValue.Builder
	public static abstract class Builder {

		public abstract Builder actionItem(@TrackingReplyBarActionItem int actionItem);

		public abstract ReplyBarActionClickedEvent build();

	}
}
