/*
 * Holds one immutable snapshot of a highlight-shown tracking event: nine values fixed at
 * construction and read back through the accessors of HighlightShownEvent. Instances come only
 * from the nested Builder, whose build step checks that viewType and from were set before calling
 * the private constructor. The other seven values may be null. Equality and hashing use every
 * field, so two events built from the same values compare equal and hash alike.
 */
package com.oblera.domain.messaging.tracking.events;

final class AutoValue_HighlightShownEvent extends HighlightShownEvent {
  /**
   * viewType and from are primitive ints, so once built they always hold a value; the Builder's
   * boxed copies are what allow "not set" to be detected.
   */
  private final int viewType;

  private final String itemType;

  private final String itemId;

  private final String partnerId;

  private final String conversationId;

  private final String subject;

  /**
   * Boxed Boolean, so besides true and false it can be null when the builder never set it; equals
   * and hashCode both treat null as a value of its own.
   */
  private final Boolean isNewConversation;

  private final int from;

  private final String extraTrackingData;

  /**
   * Private, so the only way in is Builder.build, after the viewType and from checks; string
   * arguments are stored as given, including null.
   */
  private AutoValue_HighlightShownEvent(
      int viewType,
      String itemType,
      String itemId,
      String partnerId,
      String conversationId,
      String subject,
      Boolean isNewConversation,
      int from,
      String extraTrackingData) {
    this.viewType = viewType;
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
  public int viewType() {
    return viewType;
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

  /**
   * String concatenation prints a null field as the text "null", so an unset subject appears as
   * "subject=null" rather than causing an error.
   */
  @Override
  public String toString() {
    return "HighlightShownEvent{"
        + "viewType=" + viewType + ", "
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
    // Accepts any HighlightShownEvent and compares through its accessors, not only this class.
    // Each reference field uses the null check first, so two nulls match and null never matches a
    // non-null value.
    if (o instanceof HighlightShownEvent) {
      HighlightShownEvent that = (HighlightShownEvent) o;
      return (this.viewType == that.viewType())
           && (this.itemType == null ? that.itemType() == null : this.itemType.equals(that.itemType()))
           && (this.itemId == null ? that.itemId() == null : this.itemId.equals(that.itemId()))
           && (this.partnerId == null ? that.partnerId() == null : this.partnerId.equals(that.partnerId()))
           && (this.conversationId == null ? that.conversationId() == null : this.conversationId.equals(that.conversationId()))
           && (this.subject == null ? that.subject() == null : this.subject.equals(that.subject()))
           && (this.isNewConversation == null ? that.isNewConversation() == null : this.isNewConversation.equals(that.isNewConversation()))
           && (this.from == that.from())
           && (this.extraTrackingData == null ? that.extraTrackingData() == null : this.extraTrackingData.equals(that.extraTrackingData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
    // the field's hash, with null adding 0; int overflow simply wraps. Example: with viewType 2,
    // the first step gives 1 * 1000003 = 1000003, and 1000003 ^ 2 = 1000001. Equal field values
    // always yield the same h, which matches equals.
    int h = 1;
    h *= 1000003;
    h ^= viewType;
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
    h ^= from;
    h *= 1000003;
    h ^= (extraTrackingData == null) ? 0 : this.extraTrackingData.hashCode();
    return h;
  }

  /**
   * Mutable and reusable: each setter overwrites the previous value and returns this for chaining,
   * and nothing is validated until build.
   */
  static final class Builder extends HighlightShownEvent.Builder {
    /**
     * Integer rather than int, so null marks a required value that was never set.
     */
    private Integer viewType;
    private String itemType;
    private String itemId;
    private String partnerId;
    private String conversationId;
    private String subject;
    private Boolean isNewConversation;
    private Integer from;
    private String extraTrackingData;
    Builder() {
    }
    @Override
    public HighlightShownEvent.Builder viewType(int viewType) {
      this.viewType = viewType;
      return this;
    }
    @Override
    public HighlightShownEvent.Builder itemType(String itemType) {
      this.itemType = itemType;
      return this;
    }
    @Override
    public HighlightShownEvent.Builder itemId(String itemId) {
      this.itemId = itemId;
      return this;
    }
    @Override
    public HighlightShownEvent.Builder partnerId(String partnerId) {
      this.partnerId = partnerId;
      return this;
    }
    @Override
    public HighlightShownEvent.Builder conversationId(String conversationId) {
      this.conversationId = conversationId;
      return this;
    }
    @Override
    public HighlightShownEvent.Builder subject(String subject) {
      this.subject = subject;
      return this;
    }
    @Override
    public HighlightShownEvent.Builder isNewConversation(Boolean isNewConversation) {
      this.isNewConversation = isNewConversation;
      return this;
    }
    @Override
    public HighlightShownEvent.Builder from(int from) {
      this.from = from;
      return this;
    }
    @Override
    public HighlightShownEvent.Builder extraTrackingData(String extraTrackingData) {
      this.extraTrackingData = extraTrackingData;
      return this;
    }
    @Override
    public HighlightShownEvent build() {
      // Builds the list of unset required names in the order viewType, from. If both are missing,
      // the message reads "Missing required properties: viewType from". Unset optional strings and
      // isNewConversation pass through as null.
      String missing = "";
      if (this.viewType == null) {
        missing += " viewType";
      }
      if (this.from == null) {
        missing += " from";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing this.viewType and this.from here cannot hit null, because the checks above have
      // already thrown in that case.
      return new AutoValue_HighlightShownEvent(
          this.viewType,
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
