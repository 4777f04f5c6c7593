/*
 * Int constants naming the screen or path a tracking event came from. With SOURCE retention,
 * @IntDef only lets lint check int arguments and returns annotated with it; nothing of it remains
 * at runtime.
 */
package com.oblera.domain.messaging.tracking.events;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Type annotation used to filter FROM param from trackingEvents.
 */
@IntDef({TrackingEventFrom.FROM_CONVERSATION,
				TrackingEventFrom.FROM_INBOX,
				TrackingEventFrom.FROM_DIRECT_REPLY_MESSAGING_UI,
				TrackingEventFrom.FROM_DIRECT_REPLY_ANDROID_UI,
				TrackingEventFrom.FROM_INTEGRATION_VIEW,
				TrackingEventFrom.FROM_UNDEFINED})
@Retention(RetentionPolicy.SOURCE)
public @interface TrackingEventFrom {
	int FROM_CONVERSATION = 0;
	int FROM_INBOX = 1;
	int FROM_DIRECT_REPLY_MESSAGING_UI = 2;
	int FROM_DIRECT_REPLY_ANDROID_UI = 3;
	int FROM_INTEGRATION_VIEW = 4;
	// -1 sits outside the 0..4 range of the real origins; the event builders use it as their
	// preset from value.
	int FROM_UNDEFINED = -1;
}
