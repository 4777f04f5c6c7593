/*
 * Int constants for which reply-bar action was tapped, used to annotate
 * ReplyBarActionClickedEvent.actionItem so lint can check the passed value.
 */
package com.oblera.domain.messaging.tracking.events;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Type annotation used to filter the actionItem from trackingEvents.
 */
@IntDef({TrackingReplyBarActionItem.ACTION_ITEM_SHARE_LOCATION,
				TrackingReplyBarActionItem.ACTION_ITEM_PICK_DOCUMENTS,
				TrackingReplyBarActionItem.ACTION_ITEM_CAMERA,
				TrackingReplyBarActionItem.ACTION_ITEM_UNDEFINED
})
@Retention(RetentionPolicy.SOURCE)
public @interface TrackingReplyBarActionItem {
	int ACTION_ITEM_SHARE_LOCATION = 0;
	int ACTION_ITEM_PICK_DOCUMENTS = 1;
	int ACTION_ITEM_CAMERA = 2;
	// -1 marks an unknown action, distinct from the real actions numbered 0 to 2.
	int ACTION_ITEM_UNDEFINED = -1;
}
