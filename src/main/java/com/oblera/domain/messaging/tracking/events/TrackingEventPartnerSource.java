package com.oblera.domain.messaging.tracking.events;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Type to indicate the origin of an Open Partner Source (profile) action
 */
@IntDef({TrackingEventPartnerSource.PARTNER_USERNAME, TrackingEventPartnerSource.PARTNER_PROFILE_PICTURE, TrackingEventPartnerSource.OPEN_PARTNER_UNDEFINED})
@Retention(RetentionPolicy.SOURCE)
public @interface TrackingEventPartnerSource {
  // OPEN_PARTNER_UNDEFINED is 2, not -1 as in the other tracking types, and is the
  // OpenPartnerProfileEvent builder default.
  int PARTNER_USERNAME = 0;
  int PARTNER_PROFILE_PICTURE = 1;
  int OPEN_PARTNER_UNDEFINED = 2;
}
