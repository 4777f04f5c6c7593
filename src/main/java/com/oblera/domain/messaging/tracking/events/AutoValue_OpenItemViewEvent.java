/*
 * Represents an immutable event with eight properties, where only the int from must be supplied
 * and the other seven may be left null. Instances come only from the nested Builder: its setters
 * record values in any order, and build checks that from was set before calling the private
 * constructor. Accessors return the stored values as they are. equals, hashCode and toString all
 * use the same eight fields, which keeps equal events hashing identically.
 */
package com.oblera.domain.messaging.tracking.events;

final class AutoValue_OpenItemViewEvent extends OpenItemViewEvent {

  private final String itemType;
  private final String itemId;
  private final String partnerId;
  private final String conversationId;
  private final String subject;
  /**
   * Nullable Boolean, so equality distinguishes null from false.
   */
  private final Boolean isNewConversation;
  /**
   * Stored as an int, so it cannot be null once built.
   */
  private final int from;
  private final String extraTrackingData;

  /**
   * Only Builder.build calls this in the shown code; arguments are stored as given, with nulls
   * allowed everywhere except from, which is a primitive.
   */
  private AutoValue_OpenItemViewEvent(
      String itemType,
      String itemId,
      String partnerId,
      String conversationId,
      String subject,
      Boolean isNewConversation,
      int from,
      String extraTrackingData) {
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
    // Renders each field as name=value in declaration order, for example
    // OpenItemViewEvent{itemType=null, ..., from=0, extraTrackingData=null}.
    return "OpenItemViewEvent{"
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
    // Compares against any OpenItemViewEvent through its accessors, so another subclass with the
    // same values is equal. Both sides null counts as a match for each object field.
    if (o instanceof OpenItemViewEvent) {
      OpenItemViewEvent that = (OpenItemViewEvent) o;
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
    // For each field in declaration order, multiplies the running value by 1000003 and XORs in the
    // field's hash, using 0 for null; after the first field is null the value is 1000003. Int
    // overflow wraps silently, and this field order and set must match equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (itemType == null) ? 0 : this.itemType.hashCode();
    h$ *= 1000003;
    h$ ^= (itemId == null) ? 0 : this.itemId.hashCode();
    h$ *= 1000003;
    h$ ^= (partnerId == null) ? 0 : this.partnerId.hashCode();
    h$ *= 1000003;
    h$ ^= (conversationId == null) ? 0 : this.conversationId.hashCode();
    h$ *= 1000003;
    h$ ^= (subject == null) ? 0 : this.subject.hashCode();
    h$ *= 1000003;
    h$ ^= (isNewConversation == null) ? 0 : this.isNewConversation.hashCode();
    h$ *= 1000003;
    // The int contributes its own value as its hash.
    h$ ^= from;
    h$ *= 1000003;
    h$ ^= (extraTrackingData == null) ? 0 : this.extraTrackingData.hashCode();
    return h$;
  }

  static final class Builder extends OpenItemViewEvent.Builder {
    private String itemType;
    private String itemId;
    private String partnerId;
    private String conversationId;
    private String subject;
    private Boolean isNewConversation;
    /**
     * Boxed so that null means from was never set, which build reports.
     */
    private Integer from;
    private String extraTrackingData;
    /**
     * Starts with all fields null; each setter overwrites its field and returns this for chaining.
     */
    Builder() {
    }
    @Override
    public OpenItemViewEvent.Builder itemType(String itemType) {
      this.itemType = itemType;
      return this;
    }
    @Override
    public OpenItemViewEvent.Builder itemId(String itemId) {
      this.itemId = itemId;
      return this;
    }
    @Override
    public OpenItemViewEvent.Builder partnerId(String partnerId) {
      this.partnerId = partnerId;
      return this;
    }
    @Override
    public OpenItemViewEvent.Builder conversationId(String conversationId) {
      this.conversationId = conversationId;
      return this;
    }
    @Override
    public OpenItemViewEvent.Builder subject(String subject) {
      this.subject = subject;
      return this;
    }
    @Override
    public OpenItemViewEvent.Builder isNewConversation(Boolean isNewConversation) {
      this.isNewConversation = isNewConversation;
      return this;
    }
    @Override
    public OpenItemViewEvent.Builder from(int from) {
      this.from = from;
      return this;
    }
    @Override
    public OpenItemViewEvent.Builder extraTrackingData(String extraTrackingData) {
      this.extraTrackingData = extraTrackingData;
      return this;
    }
    @Override
    public OpenItemViewEvent build() {
      // Accumulates a space-prefixed name for each missing required property; only from is
      // checked, so the exception reads "Missing required properties: from".
      String missing = "";
      if (this.from == null) {
        missing += " from";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing this.from cannot fail here because of the null check. The builder is not cleared,
      // so later builds reuse the values last set.
      return new AutoValue_OpenItemViewEvent(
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
