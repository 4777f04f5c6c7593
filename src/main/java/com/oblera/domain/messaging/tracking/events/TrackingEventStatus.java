/*
 * Int constants for the progress state recorded on a tracking event. The @IntDef list lets lint
 * flag other ints at annotated sites.
 */
package com.oblera.domain.messaging.tracking.events;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Type annotation used to filter Status param from trackingEvents.
 */
@IntDef({TrackingEventStatus.STATUS_EXECUTING,
				TrackingEventStatus.STATUS_COMPLETED,
				TrackingEventStatus.STATUS_FAILED,
				TrackingEventStatus.STATUS_UNDEFINED})
@Retention(RetentionPolicy.SOURCE)
public @interface TrackingEventStatus {

	int STATUS_EXECUTING = 5;
	int STATUS_COMPLETED = 6;
	int STATUS_FAILED = 7;
	// STATUS_UNDEFINED (-1) is the preset for events whose status is settable and the fixed value
	// for the reply-bar event.
	int STATUS_UNDEFINED = -1;
}
