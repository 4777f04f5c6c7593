/*
 * Immutable tracking event carrying an optional conversation id, created only through its Builder
 * because the constructor is private. Equality and hashing treat a null id as a valid value.
 */
package com.oblera.domain.messaging.tracking.events;

import android.support.annotation.Nullable;

final class AutoValue_NotificationDismissedEvent extends NotificationDismissedEvent {

  private final String conversationId;

  private AutoValue_NotificationDismissedEvent(
      @Nullable String conversationId) {
    this.conversationId = conversationId;
  }

  @Nullable
  @Override
  public String conversationId() {
    return conversationId;
  }

  @Override
  public String toString() {
    return "NotificationDismissedEvent{"
        + "conversationId=" + conversationId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NotificationDismissedEvent) {
      NotificationDismissedEvent that = (NotificationDismissedEvent) o;
      // Null-safe comparison: two events with null ids are equal, and a null id never equals a
      // non-null one.
      return (this.conversationId == null) ? (that.conversationId() == null) : this.conversationId.equals(that.conversationId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // A null id adds 0, so an event without an id hashes to exactly 1000003.
    h ^= (conversationId == null) ? 0 : this.conversationId.hashCode();
    return h;
  }

  /**
   * Mutable builder; if conversationId is never set, build produces an event with a null id, and
   * each build call creates a new event from the current value.
   */
  static final class Builder extends NotificationDismissedEvent.Builder {
    private String conversationId;
    Builder() {
    }
    @Override
    public NotificationDismissedEvent.Builder conversationId(@Nullable String conversationId) {
      this.conversationId = conversationId;
      // Returns itself so calls can be chained.
      return this;
    }
    @Override
    public NotificationDismissedEvent build() {
      return new AutoValue_NotificationDismissedEvent(
          this.conversationId);
    }
  }

}
