/*
 * Holds a view-presented tracking event as an immutable value with eight fields. Values go in only
 * through the nested Builder and are then read, compared, hashed and printed field by field. The
 * event has no status or messageId, so from is the one property build() requires, and the other
 * seven may stay null. equals and hashCode cover the same eight fields, which keeps them
 * consistent with each other.
 */
package com.oblera.domain.messaging.tracking.events;

final class AutoValue_ViewPresentedEvent extends ViewPresentedEvent {

  private final String itemType;
  private final String itemId;
  private final String partnerId;
  private final String conversationId;
  private final String subject;
  /**
   * This is boxed, so null is possible alongside true and false.
   */
  private final Boolean isNewConversation;
  /**
   * This field is never unset, because build() refuses to construct the event unless from was
   * given.
   */
  private final int from;
  private final String extraTrackingData;

  /**
   * Reached only from Builder.build(), which has already checked that from is set.
   */
  private AutoValue_ViewPresentedEvent(String itemType, String itemId, String partnerId, String conversationId, String subject, Boolean isNewConversation, int from, String extraTrackingData) {
    this.itemType = itemType;
    this.itemId = itemId;
    this.partnerId = partnerId;
    this.conversationId = conversationId;
    this.subject = subject;
    this.isNewConversation = isNewConversation;
    this.from = from;
      this.extraTrackingData = extraTrackingData;
  }

  @Override
  public String itemType() {
    return itemType;
  }

  @Override
  public String itemId() {
    return itemId;
  }

  @Override
  public String partnerId() {
    return partnerId;
  }

  @Override
  public String conversationId() {
    return conversationId;
  }

  @Override
  public String subject() {
    return subject;
  }

  @Override
  public Boolean isNewConversation() {
    return isNewConversation;
  }

  @Override
  public int from() {
    return from;
  }

  @Override
  public String extraTrackingData() {
      return extraTrackingData;
  }

  @Override
  public String toString() {
    // String concatenation prints null reference fields as null; for example, an unset
    // conversationId gives conversationId=null.
    return "ViewPresentedEvent{"
        + "itemType=" + itemType + ", "
        + "itemId=" + itemId + ", "
        + "partnerId=" + partnerId + ", "
        + "conversationId=" + conversationId + ", "
        + "subject=" + subject + ", "
        + "isNewConversation=" + isNewConversation + ", "
        + "from=" + from + ", "
        + "extraTrackingData=" + extraTrackingData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any ViewPresentedEvent through its accessors. Null reference fields equal only null,
    // and from compares by value.
    if (o instanceof ViewPresentedEvent) {
      ViewPresentedEvent that = (ViewPresentedEvent) o;
      return ((this.itemType == null) ? (that.itemType() == null) : this.itemType.equals(that.itemType()))
          && ((this.itemId == null) ? (that.itemId() == null) : this.itemId.equals(that.itemId()))
          && ((this.partnerId == null) ? (that.partnerId() == null) : this.partnerId.equals(that.partnerId()))
          && ((this.conversationId == null) ? (that.conversationId() == null) : this.conversationId.equals(that.conversationId()))
          && ((this.subject == null) ? (that.subject() == null) : this.subject.equals(that.subject()))
          && ((this.isNewConversation == null) ? (that.isNewConversation() == null) : this.isNewConversation.equals(that.isNewConversation()))
          && (this.from == that.from())
          && ((this.extraTrackingData == null) ? (that.extraTrackingData() == null) : this.extraTrackingData.equals(that.extraTrackingData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field in declaration order, with nulls
    // adding 0. Example: if only from is set, to 5, then h is 1 times 1000003 seven times, XOR 5,
    // then times 1000003 once more, all with int wraparound.
    int h = 1;
    h *= 1000003;
    h ^= (itemType == null) ? 0 : this.itemType.hashCode();
    h *= 1000003;
    h ^= (itemId == null) ? 0 : this.itemId.hashCode();
    h *= 1000003;
    h ^= (partnerId == null) ? 0 : this.partnerId.hashCode();
    h *= 1000003;
    h ^= (conversationId == null) ? 0 : this.conversationId.hashCode();
    h *= 1000003;
    h ^= (subject == null) ? 0 : this.subject.hashCode();
    h *= 1000003;
    h ^= (isNewConversation == null) ? 0 : this.isNewConversation.hashCode();
    h *= 1000003;
    h ^= this.from;
    h *= 1000003;
    h ^= (extraTrackingData == null) ? 0 : this.extraTrackingData.hashCode();
    return h;
  }

  /**
   * Setters overwrite earlier values and return this. build() reads but never clears the stored
   * values, so a second call gives an equal event.
   */
  static final class Builder extends ViewPresentedEvent.Builder {
    private String itemType;
    private String itemId;
    private String partnerId;
    private String conversationId;
    private String subject;
    private Boolean isNewConversation;
    /**
     * This is Integer rather than int so that null marks a from never supplied; the int setter
     * means it cannot be unset again.
     */
    private Integer from;
    private String extraTrackingData;
    Builder() {
    }
    @Override
    public ViewPresentedEvent.Builder itemType(String itemType) {
      this.itemType = itemType;
      return this;
    }
    @Override
    public ViewPresentedEvent.Builder itemId(String itemId) {
      this.itemId = itemId;
      return this;
    }
    @Override
    public ViewPresentedEvent.Builder partnerId(String partnerId) {
      this.partnerId = partnerId;
      return this;
    }
    @Override
    public ViewPresentedEvent.Builder conversationId(String conversationId) {
      this.conversationId = conversationId;
      return this;
    }
    @Override
    public ViewPresentedEvent.Builder subject(String subject) {
      this.subject = subject;
      return this;
    }
    @Override
    public ViewPresentedEvent.Builder isNewConversation(Boolean isNewConversation) {
      this.isNewConversation = isNewConversation;
      return this;
    }
    @Override
    public ViewPresentedEvent.Builder from(int from) {
      this.from = from;
      return this;
    }
    @Override
    public ViewPresentedEvent.Builder extraTrackingData(String extraTrackingData) {
        this.extraTrackingData = extraTrackingData;
    return this;
}            
    @Override
    public ViewPresentedEvent build() {
      // Accumulates the names of unset required properties. With from unset, the exception message
      // is Missing required properties: from.
      String missing = "";
      if (this.from == null) {
        missing += " from";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing from cannot throw NullPointerException here, since a null from already threw
      // above.
      return new AutoValue_ViewPresentedEvent(
          this.itemType,
          this.itemId,
          this.partnerId,
          this.conversationId,
          this.subject,
          this.isNewConversation,
          this.from,
          this.extraTrackingData);
    }
  }

}
