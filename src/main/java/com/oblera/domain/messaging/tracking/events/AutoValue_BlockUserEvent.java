/*
 * Immutable BlockUserEvent holding nine tracking values, created only through its nested Builder
 * because the constructor is private. The Builder collects values in any order, and build checks
 * that from and status were set before copying everything into a new instance. equals, hashCode
 * and toString cover all nine fields and treat a null object field as a value in its own right.
 */
package com.oblera.domain.messaging.tracking.events;

final class AutoValue_BlockUserEvent extends BlockUserEvent {

  private final String itemType;

  private final String itemId;

  private final String partnerId;

  private final String conversationId;

  private final String subject;

  /**
   * Boxed, so null is kept apart from false in equals and hashCode.
   */
  private final Boolean isNewConversation;

  /**
   * from and status are primitives here; the Builder's boxed copies are what let build detect that
   * they were never set.
   */
  private final int from;

  private final int status;

  private final String extraTrackingData;

  /**
   * Private: instances come only from Builder.build, after from and status have been checked.
   */
  private AutoValue_BlockUserEvent(
      final String itemType,
      final String itemId,
      final String partnerId,
      final String conversationId,
      final String subject,
      final Boolean isNewConversation,
      final int from,
      final int status,
      final String extraTrackingData) {
    this.itemType = itemType;
    this.itemId = itemId;
    this.partnerId = partnerId;
    this.conversationId = conversationId;
    this.subject = subject;
    this.isNewConversation = isNewConversation;
    this.from = from;
    this.status = status;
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
  public int status() {
    return status;
  }

  @Override
  public String extraTrackingData() {
    return extraTrackingData;
  }

  /**
   * Null fields print as the text null, for example subject=null.
   */
  @Override
  public String toString() {
    return "BlockUserEvent{"
        + "itemType=" + itemType + ", "
        + "itemId=" + itemId + ", "
        + "partnerId=" + partnerId + ", "
        + "conversationId=" + conversationId + ", "
        + "subject=" + subject + ", "
        + "isNewConversation=" + isNewConversation + ", "
        + "from=" + from + ", "
        + "status=" + status + ", "
        + "extraTrackingData=" + extraTrackingData
        + "}";
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BlockUserEvent) {
      final BlockUserEvent that = (BlockUserEvent) o;
      // Each object field is compared null-safely, so two events with a null subject are equal on
      // that field; from and status compare by value. Any BlockUserEvent is accepted and read
      // through its accessors.
      return (this.itemType == null
              ? that.itemType() == null : this.itemType.equals(that.itemType()))
          && (this.itemId == null
              ? that.itemId() == null : this.itemId.equals(that.itemId()))
          && (this.partnerId == null
              ? that.partnerId() == null : this.partnerId.equals(that.partnerId()))
          && (this.conversationId == null
              ? that.conversationId() == null : this.conversationId.equals(that.conversationId()))
          && (this.subject == null
              ? that.subject() == null : this.subject.equals(that.subject()))
          && (this.isNewConversation == null
              ? that.isNewConversation() == null
              : this.isNewConversation.equals(that.isNewConversation()))
          && (this.from == that.from())
          && (this.status == that.status())
          && (this.extraTrackingData == null
              ? that.extraTrackingData() == null
              : this.extraTrackingData.equals(that.extraTrackingData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Nulls contribute 0 and the two int fields are XORed in directly; for example, with every
    // object field null and from and status both zero, the result is 1 multiplied by 1000003 nine
    // times, with int overflow wrapping.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (itemType == null) ? 0 : itemType.hashCode();
    h$ *= 1000003;
    h$ ^= (itemId == null) ? 0 : itemId.hashCode();
    h$ *= 1000003;
    h$ ^= (partnerId == null) ? 0 : partnerId.hashCode();
    h$ *= 1000003;
    h$ ^= (conversationId == null) ? 0 : conversationId.hashCode();
    h$ *= 1000003;
    h$ ^= (subject == null) ? 0 : subject.hashCode();
    h$ *= 1000003;
    h$ ^= (isNewConversation == null) ? 0 : isNewConversation.hashCode();
    h$ *= 1000003;
    h$ ^= from;
    h$ *= 1000003;
    h$ ^= status;
    h$ *= 1000003;
    h$ ^= (extraTrackingData == null) ? 0 : extraTrackingData.hashCode();
    return h$;
  }

  /**
   * Mutable collector of event values; every setter overwrites any earlier value and returns the
   * same Builder for chaining, and object fields may stay null.
   */
  static final class Builder extends BlockUserEvent.Builder {
    private String itemType;
    private String itemId;
    private String partnerId;
    private String conversationId;
    private String subject;
    private Boolean isNewConversation;
    /**
     * Integer rather than int, so an unset value stays null and can be reported by build.
     */
    private Integer from;
    private Integer status;
    private String extraTrackingData;
    @Override
    public BlockUserEvent.Builder itemType(final String itemType) {
      this.itemType = itemType;
      return this;
    }
    @Override
    public BlockUserEvent.Builder itemId(final String itemId) {
      this.itemId = itemId;
      return this;
    }
    @Override
    public BlockUserEvent.Builder partnerId(final String partnerId) {
      this.partnerId = partnerId;
      return this;
    }
    @Override
    public BlockUserEvent.Builder conversationId(final String conversationId) {
      this.conversationId = conversationId;
      return this;
    }
    @Override
    public BlockUserEvent.Builder subject(final String subject) {
      this.subject = subject;
      return this;
    }
    @Override
    public BlockUserEvent.Builder isNewConversation(final Boolean isNewConversation) {
      this.isNewConversation = isNewConversation;
      return this;
    }
    @Override
    public BlockUserEvent.Builder from(final int from) {
      this.from = from;
      return this;
    }
    @Override
    public BlockUserEvent.Builder status(final int status) {
      this.status = status;
      return this;
    }
    @Override
    public BlockUserEvent.Builder extraTrackingData(final String extraTrackingData) {
      this.extraTrackingData = extraTrackingData;
      return this;
    }
    @Override
    public BlockUserEvent build() {
      // Names of unset required values are appended, each with a leading space; with neither set
      // the message is "Missing required properties: from status". The other seven values are
      // never checked.
      String missing = "";
      if (this.from == null) {
        missing += " from";
      }
      if (this.status == null) {
        missing += " status";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // from and status are unboxed here, which the checks above keep from failing on null.
      return new AutoValue_BlockUserEvent(
          this.itemType,
          this.itemId,
          this.partnerId,
          this.conversationId,
          this.subject,
          this.isNewConversation,
          this.from,
          this.status,
          this.extraTrackingData);
    }
  }

}
