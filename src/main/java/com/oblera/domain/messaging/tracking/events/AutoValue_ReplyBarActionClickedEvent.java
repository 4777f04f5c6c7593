/*
 * Immutable value object wrapping a single int, actionItem, built through a Builder that refuses
 * to build until actionItem has been set. equals, hashCode and toString depend only on that int.
 */
package com.oblera.domain.messaging.tracking.events;

final class AutoValue_ReplyBarActionClickedEvent extends ReplyBarActionClickedEvent {

  private final int actionItem;

  private AutoValue_ReplyBarActionClickedEvent(
      int actionItem) {
    this.actionItem = actionItem;
  }

  @Override
  public int actionItem() {
    return actionItem;
  }

  @Override
  public String toString() {
    return "ReplyBarActionClickedEvent{"
        + "actionItem=" + actionItem
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReplyBarActionClickedEvent) {
      ReplyBarActionClickedEvent that = (ReplyBarActionClickedEvent) o;
      // Any ReplyBarActionClickedEvent with the same actionItem is equal, whichever class
      // implements it.
      return (this.actionItem == that.actionItem());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For actionItem 2 this yields (1 * 1000003) ^ 2 = 1000001.
    int h = 1;
    h *= 1000003;
    h ^= this.actionItem;
    return h;
  }

  static final class Builder extends ReplyBarActionClickedEvent.Builder {
    /**
     * Boxed so build can tell an unset value (null) from an explicitly set 0.
     */
    private Integer actionItem;
    Builder() {
    }
    @Override
    public ReplyBarActionClickedEvent.Builder actionItem(int actionItem) {
      this.actionItem = actionItem;
      return this;
    }
    @Override
    public ReplyBarActionClickedEvent build() {
      String missing = "";
      if (actionItem == null) {
        missing += " actionItem";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ReplyBarActionClickedEvent(
          this.actionItem);
    }
  }

}
