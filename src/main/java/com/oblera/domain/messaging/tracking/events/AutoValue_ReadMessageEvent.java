/*
 * Immutable value object carrying eleven properties: two required ints, from and status, and nine
 * nullable String or Boolean properties for message, item, partner, conversation and extra
 * tracking data. Callers fill a nested Builder and call build. build verifies that from and status
 * were set, then passes all values unchanged to the private constructor. equals, hashCode and
 * toString cover every property, so events built separately with identical values work
 * interchangeably as map keys and set members.
 */
package com.oblera.domain.messaging.tracking.events;

final class AutoValue_ReadMessageEvent extends ReadMessageEvent {

  /**
   * Only from and status are checked by the builder; every other field may be null.
   */
  private final String messageId;
  private final String messageContent;
  private final String itemType;
  private final String itemId;
  private final String partnerId;
  private final String conversationId;
  private final String subject;
  private final Boolean isNewConversation;
  private final int from;
  private final int status;
  private final String extraTrackingData;

  /**
   * Reached only from Builder.build, which performs the required-property check first.
   */
  private AutoValue_ReadMessageEvent(
      String messageId,
      String messageContent,
      String itemType,
      String itemId,
      String partnerId,
      String conversationId,
      String subject,
      Boolean isNewConversation,
      int from,
      int status,
      String extraTrackingData) {
    this.messageId = messageId;
    this.messageContent = messageContent;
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
  public String messageId() {
    return messageId;
  }

  @Override
  public String messageContent() {
    return messageContent;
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

  @Override
  public String toString() {
    // Output is name=value pairs in field order; nulls appear as the text null, and the message
    // content is included as stored.
    return "ReadMessageEvent{"
        + "messageId=" + messageId + ", "
        + "messageContent=" + messageContent + ", "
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
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ReadMessageEvent passes this test, and the other side is read through its accessors, so
    // equality is by content rather than by class. A null argument fails instanceof and returns
    // false. Ints use ==, and object fields match only when both are null or equals holds.
    if (o instanceof ReadMessageEvent) {
      ReadMessageEvent that = (ReadMessageEvent) o;
      return (this.messageId == null ? that.messageId() == null : this.messageId.equals(that.messageId()))
           && (this.messageContent == null ? that.messageContent() == null : this.messageContent.equals(that.messageContent()))
           && (this.itemType == null ? that.itemType() == null : this.itemType.equals(that.itemType()))
           && (this.itemId == null ? that.itemId() == null : this.itemId.equals(that.itemId()))
           && (this.partnerId == null ? that.partnerId() == null : this.partnerId.equals(that.partnerId()))
           && (this.conversationId == null ? that.conversationId() == null : this.conversationId.equals(that.conversationId()))
           && (this.subject == null ? that.subject() == null : this.subject.equals(that.subject()))
           && (this.isNewConversation == null ? that.isNewConversation() == null : this.isNewConversation.equals(that.isNewConversation()))
           && (this.from == that.from())
           && (this.status == that.status())
           && (this.extraTrackingData == null ? that.extraTrackingData() == null : this.extraTrackingData.equals(that.extraTrackingData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in the same order as equals: start at 1, multiply by 1000003, then XOR the
    // next property's hash. Null contributes 0 and ints contribute themselves; int overflow wraps.
    // With every object field null and from and status both 0, each XOR adds nothing, so the
    // result is 1000003 multiplied by itself repeatedly with wraparound.
    int h = 1;
    h *= 1000003;
    h ^= (messageId == null) ? 0 : this.messageId.hashCode();
    h *= 1000003;
    h ^= (messageContent == null) ? 0 : this.messageContent.hashCode();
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
    h ^= this.status;
    h *= 1000003;
    h ^= (extraTrackingData == null) ? 0 : this.extraTrackingData.hashCode();
    return h;
  }

  /**
   * Each setter overwrites the stored value and returns the builder for chaining. Object-typed
   * properties may be set to null.
   */
  static final class Builder extends ReadMessageEvent.Builder {
    private String messageId;
    private String messageContent;
    private String itemType;
    private String itemId;
    private String partnerId;
    private String conversationId;
    private String subject;
    private Boolean isNewConversation;
    /**
     * Integer rather than int so that null marks from as never set; status uses the same
     * convention.
     */
    private Integer from;
    private Integer status;
    private String extraTrackingData;
    Builder() {
    }
    @Override
    public ReadMessageEvent.Builder messageId(String messageId) {
      this.messageId = messageId;
      return this;
    }
    @Override
    public ReadMessageEvent.Builder messageContent(String messageContent) {
      this.messageContent = messageContent;
      return this;
    }
    @Override
    public ReadMessageEvent.Builder itemType(String itemType) {
      this.itemType = itemType;
      return this;
    }
    @Override
    public ReadMessageEvent.Builder itemId(String itemId) {
      this.itemId = itemId;
      return this;
    }
    @Override
    public ReadMessageEvent.Builder partnerId(String partnerId) {
      this.partnerId = partnerId;
      return this;
    }
    @Override
    public ReadMessageEvent.Builder conversationId(String conversationId) {
      this.conversationId = conversationId;
      return this;
    }
    @Override
    public ReadMessageEvent.Builder subject(String subject) {
      this.subject = subject;
      return this;
    }
    @Override
    public ReadMessageEvent.Builder isNewConversation(Boolean isNewConversation) {
      this.isNewConversation = isNewConversation;
      return this;
    }
    @Override
    public ReadMessageEvent.Builder from(int from) {
      this.from = from;
      return this;
    }
    @Override
    public ReadMessageEvent.Builder status(int status) {
      this.status = status;
      return this;
    }
    @Override
    public ReadMessageEvent.Builder extraTrackingData(String extraTrackingData) {
      this.extraTrackingData = extraTrackingData;
      return this;
    }
    @Override
    public ReadMessageEvent build() {
      // Names of unset required properties are appended one by one. If both are missing, the
      // exception reads "Missing required properties: from status".
      String missing = "";
      if (from == null) {
        missing += " from";
      }
      if (status == null) {
        missing += " status";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // from and status are unboxed here; the check above ensures neither is null. The builder
      // keeps its values, so repeated build calls return equal events.
      return new AutoValue_ReadMessageEvent(
          this.messageId,
          this.messageContent,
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
