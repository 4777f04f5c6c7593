/*
 * Concrete value class behind LocationMessageClickListener.create. It stores the four
 * collaborators and rejects null for each one in the constructor. It implements the abstract
 * getters and derives toString, equals and hashCode from those four fields. Two listeners are
 * equal when each pair of collaborators is equal, whichever LocationMessageClickListener subclass
 * the other object is.
 */
package com.oblera.domain.messaging.ui.location;

import com.oblera.domain.messaging.ui.actions.LatLngUtil;
import com.oblera.domain.messaging.ui.utils.UriProviderWrapper;

final class AutoValue_LocationMessageClickListener extends LocationMessageClickListener {

  private final LocationMessageValidator locationMessageValidator;

  private final LatLngUtil latLngUtil;

  private final UriProviderWrapper uri;

  private final IntentOpener intentOpener;

  /**
   * Nulls are checked in declaration order, so the exception names the first null argument; equals
   * and hashCode rely on every field being non-null.
   */
  AutoValue_LocationMessageClickListener(
      LocationMessageValidator locationMessageValidator,
      LatLngUtil latLngUtil,
      UriProviderWrapper uri,
      IntentOpener intentOpener) {
    if (locationMessageValidator == null) {
      throw new NullPointerException("Null locationMessageValidator");
    }
    this.locationMessageValidator = locationMessageValidator;
    if (latLngUtil == null) {
      throw new NullPointerException("Null latLngUtil");
    }
    this.latLngUtil = latLngUtil;
    if (uri == null) {
      throw new NullPointerException("Null uri");
    }
    this.uri = uri;
    if (intentOpener == null) {
      throw new NullPointerException("Null intentOpener");
    }
    this.intentOpener = intentOpener;
  }

  @Override
  LocationMessageValidator getLocationMessageValidator() {
    return locationMessageValidator;
  }

  @Override
  LatLngUtil getLatLngUtil() {
    return latLngUtil;
  }

  @Override
  UriProviderWrapper getUri() {
    return uri;
  }

  @Override
  IntentOpener getIntentOpener() {
    return intentOpener;
  }

  @Override
  public String toString() {
    return "LocationMessageClickListener{"
         + "locationMessageValidator=" + locationMessageValidator + ", "
         + "latLngUtil=" + latLngUtil + ", "
         + "uri=" + uri + ", "
         + "intentOpener=" + intentOpener
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other object is read through its getters rather than its fields, so any
    // LocationMessageClickListener implementation can be compared.
    if (o instanceof LocationMessageClickListener) {
      LocationMessageClickListener that = (LocationMessageClickListener) o;
      return (this.locationMessageValidator.equals(that.getLocationMessageValidator()))
           && (this.latLngUtil.equals(that.getLatLngUtil()))
           && (this.uri.equals(that.getUri()))
           && (this.intentOpener.equals(that.getIntentOpener()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field's hash, so field order changes
    // the result; int overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= locationMessageValidator.hashCode();
    h *= 1000003;
    h ^= latLngUtil.hashCode();
    h *= 1000003;
    h ^= uri.hashCode();
    h *= 1000003;
    h ^= intentOpener.hashCode();
    return h;
  }

}
