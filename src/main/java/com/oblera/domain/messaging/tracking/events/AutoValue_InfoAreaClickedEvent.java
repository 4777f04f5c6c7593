/*
 * Holds one immutable snapshot of an info-area-clicked tracking event: fourteen values set once
 * and exposed through the accessors of InfoAreaClickedEvent. A nested Builder gathers the values
 * in any order. Its build step requires from and status and leaves the other twelve free to be
 * null, then passes all fourteen to the private constructor in declaration order. equals, hashCode
 * and toString each cover every field, so events with equal values behave as equal keys in
 * hash-based collections.
 */
package com.oblera.domain.messaging.tracking.events;

final class AutoValue_InfoAreaClickedEvent extends InfoAreaClickedEvent {
  /**
   * All text fields, including the info-area title, content and show-more text and the message id
   * and content, are optional and may be null.
   */
  private final String infoAreaTitle;

  private final String infoAreaContent;

  private final String infoAreaShowMoreText;

  private final String messageId;

  private final String messageContent;

  private final String itemType;

  private final String itemId;

  private final String partnerId;

  private final String conversationId;

  private final String subject;

  /**
   * Boxed Boolean, so it can be true, false or null; null is a distinct value for equality and
   * hashing.
   */
  private final Boolean isNewConversation;

  /**
   * from and status are primitive ints, so they always hold a number once built; both are required
   * by the Builder.
   */
  private final int from;

  private final int status;

  private final String extraTrackingData;

  /**
   * Private, reachable only from Builder.build; the argument order must match the field order used
   * in build, because the thirteen String and Boolean slots and the two ints are not checked by
   * name.
   */
  private AutoValue_InfoAreaClickedEvent(
      String infoAreaTitle,
      String infoAreaContent,
      String infoAreaShowMoreText,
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
    this.infoAreaTitle = infoAreaTitle;
    this.infoAreaContent = infoAreaContent;
    this.infoAreaShowMoreText = infoAreaShowMoreText;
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
  public String infoAreaTitle() {
    return infoAreaTitle;
  }

  @Override
  public String infoAreaContent() {
    return infoAreaContent;
  }

  @Override
  public String infoAreaShowMoreText() {
    return infoAreaShowMoreText;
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

  /**
   * Fields appear in declaration order separated by ", ", and null references print as "null", so
   * a message-only event still yields a full string.
   */
  @Override
  public String toString() {
    return "InfoAreaClickedEvent{"
        + "infoAreaTitle=" + infoAreaTitle + ", "
        + "infoAreaContent=" + infoAreaContent + ", "
        + "infoAreaShowMoreText=" + infoAreaShowMoreText + ", "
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
    // Takes any InfoAreaClickedEvent and reads the other side through its accessors. Reference
    // fields compare with equals after a null guard, so two nulls count as equal. from and status
    // compare with ==, and the && chain stops at the first mismatch.
    if (o instanceof InfoAreaClickedEvent) {
      InfoAreaClickedEvent that = (InfoAreaClickedEvent) o;
      return (this.infoAreaTitle == null ? that.infoAreaTitle() == null : this.infoAreaTitle.equals(that.infoAreaTitle()))
           && (this.infoAreaContent == null ? that.infoAreaContent() == null : this.infoAreaContent.equals(that.infoAreaContent()))
           && (this.infoAreaShowMoreText == null ? that.infoAreaShowMoreText() == null : this.infoAreaShowMoreText.equals(that.infoAreaShowMoreText()))
           && (this.messageId == null ? that.messageId() == null : this.messageId.equals(that.messageId()))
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
    // Mixes the fields in declaration order by multiplying by 1000003 and then XORing each field
    // hash, with a null field adding 0 and int overflow wrapping. Example: with infoAreaTitle
    // null, the first step leaves 1 * 1000003 ^ 0 = 1000003. Because the same fields feed equals,
    // equal events always share a hash.
    int h = 1;
    h *= 1000003;
    h ^= (infoAreaTitle == null) ? 0 : this.infoAreaTitle.hashCode();
    h *= 1000003;
    h ^= (infoAreaContent == null) ? 0 : this.infoAreaContent.hashCode();
    h *= 1000003;
    h ^= (infoAreaShowMoreText == null) ? 0 : this.infoAreaShowMoreText.hashCode();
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
    // Primitive ints are XORed in directly, so a from or status of 0 leaves h unchanged at that
    // step apart from the multiplication.
    h ^= from;
    h *= 1000003;
    h ^= status;
    h *= 1000003;
    h ^= (extraTrackingData == null) ? 0 : this.extraTrackingData.hashCode();
    return h;
  }

  /**
   * Collects values with no checks; each setter replaces any earlier value and returns this, so
   * calls can be chained and repeated, with the last value kept.
   */
  static final class Builder extends InfoAreaClickedEvent.Builder {
    private String infoAreaTitle;
    private String infoAreaContent;
    private String infoAreaShowMoreText;
    private String messageId;
    private String messageContent;
    private String itemType;
    private String itemId;
    private String partnerId;
    private String conversationId;
    private String subject;
    private Boolean isNewConversation;
    /**
     * Integer, unlike the int fields of the event, so null can signal that from or status was
     * never supplied.
     */
    private Integer from;
    private Integer status;
    private String extraTrackingData;
    Builder() {
    }
    @Override
    public InfoAreaClickedEvent.Builder infoAreaTitle(String infoAreaTitle) {
      this.infoAreaTitle = infoAreaTitle;
      return this;
    }
    @Override
    public InfoAreaClickedEvent.Builder infoAreaContent(String infoAreaContent) {
      this.infoAreaContent = infoAreaContent;
      return this;
    }
    @Override
    public InfoAreaClickedEvent.Builder infoAreaShowMoreText(String infoAreaShowMoreText) {
      this.infoAreaShowMoreText = infoAreaShowMoreText;
      return this;
    }
    @Override
    public InfoAreaClickedEvent.Builder messageId(String messageId) {
      this.messageId = messageId;
      return this;
    }
    @Override
    public InfoAreaClickedEvent.Builder messageContent(String messageContent) {
      this.messageContent = messageContent;
      return this;
    }
    @Override
    public InfoAreaClickedEvent.Builder itemType(String itemType) {
      this.itemType = itemType;
      return this;
    }
    @Override
    public InfoAreaClickedEvent.Builder itemId(String itemId) {
      this.itemId = itemId;
      return this;
    }
    @Override
    public InfoAreaClickedEvent.Builder partnerId(String partnerId) {
      this.partnerId = partnerId;
      return this;
    }
    @Override
    public InfoAreaClickedEvent.Builder conversationId(String conversationId) {
      this.conversationId = conversationId;
      return this;
    }
    @Override
    public InfoAreaClickedEvent.Builder subject(String subject) {
      this.subject = subject;
      return this;
    }
    @Override
    public InfoAreaClickedEvent.Builder isNewConversation(Boolean isNewConversation) {
      this.isNewConversation = isNewConversation;
      return this;
    }
    @Override
    public InfoAreaClickedEvent.Builder from(int from) {
      this.from = from;
      return this;
    }
    @Override
    public InfoAreaClickedEvent.Builder status(int status) {
      this.status = status;
      return this;
    }
    @Override
    public InfoAreaClickedEvent.Builder extraTrackingData(String extraTrackingData) {
      this.extraTrackingData = extraTrackingData;
      return this;
    }
    @Override
    public InfoAreaClickedEvent build() {
      // Appends the name of each unset required value, from first and then status. With neither
      // set, the exception text is "Missing required properties: from status"; with only status
      // missing it is "Missing required properties: status".
      String missing = "";
      if (this.from == null) {
        missing += " from";
      }
      if (this.status == null) {
        missing += " status";
      }
      // Nothing is built when a required value is absent, so callers must set both from and status
      // before calling build.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // this.from and this.status unbox to int here; the null checks above guarantee neither is
      // null at this point.
      return new AutoValue_InfoAreaClickedEvent(
          this.infoAreaTitle,
          this.infoAreaContent,
          this.infoAreaShowMoreText,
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
