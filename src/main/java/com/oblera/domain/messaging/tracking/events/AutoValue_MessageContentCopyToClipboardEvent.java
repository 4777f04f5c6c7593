/*
 * Stores an immutable set of eleven values describing message content copied to the clipboard,
 * assembled through the nested Builder. The builder accepts values in any order. build checks that
 * from and status were given, throws IllegalStateException if not, and otherwise hands all values
 * to the private constructor. The built object answers only through accessors, and its equals,
 * hashCode and toString read the same eleven fields.
 */
package com.oblera.domain.messaging.tracking.events;

/**
 * Final, with all-final fields, so an instance never changes after construction and its hash stays
 * fixed while it is held in a set or map.
 */
final class AutoValue_MessageContentCopyToClipboardEvent extends MessageContentCopyToClipboardEvent {

  private final String messageId;

  private final String messageContent;

  private final String itemType;

  private final String itemId;

  private final String partnerId;

  private final String conversationId;

  private final String subject;

  /**
   * May be null if never set; equals and hashCode keep null as its own value, distinct from false.
   */
  private final Boolean isNewConversation;

  /**
   * Always present once built, because build requires it; 0 is accepted like any other int.
   */
  private final int from;

  private final int status;

  private final String extraTrackingData;

  /**
   * Called only from Builder.build, after from and status are checked; the other nine arguments
   * may be null and are stored as passed.
   */
  private AutoValue_MessageContentCopyToClipboardEvent(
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

  /**
   * Lists all eleven fields in order, writing null as null, and includes the full message content.
   */
  @Override
  public String toString() {
    return "MessageContentCopyToClipboardEvent{"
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

  /**
   * Compares the same fields that hashCode mixes, so equal records always hash alike.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any MessageContentCopyToClipboardEvent implementation and reads its values through
    // the accessors; null and foreign types fall through to false.
    if (o instanceof MessageContentCopyToClipboardEvent) {
      MessageContentCopyToClipboardEvent that = (MessageContentCopyToClipboardEvent) o;
      return ((this.messageId == null) ? (that.messageId() == null) : this.messageId.equals(that.messageId()))
          && ((this.messageContent == null) ? (that.messageContent() == null) : this.messageContent.equals(that.messageContent()))
          && ((this.itemType == null) ? (that.itemType() == null) : this.itemType.equals(that.itemType()))
          && ((this.itemId == null) ? (that.itemId() == null) : this.itemId.equals(that.itemId()))
          && ((this.partnerId == null) ? (that.partnerId() == null) : this.partnerId.equals(that.partnerId()))
          && ((this.conversationId == null) ? (that.conversationId() == null) : this.conversationId.equals(that.conversationId()))
          && ((this.subject == null) ? (that.subject() == null) : this.subject.equals(that.subject()))
          && ((this.isNewConversation == null) ? (that.isNewConversation() == null) : this.isNewConversation.equals(that.isNewConversation()))
          && (this.from == that.from())
          && (this.status == that.status())
          && ((this.extraTrackingData == null) ? (that.extraTrackingData() == null) : this.extraTrackingData.equals(that.extraTrackingData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field, multiplies by 1000003 and XORs in the field's hash, or 0 for null, letting
    // int overflow wrap. With every reference field null and from and status both 0, no XOR
    // changes anything, so the result is 1 multiplied by 1000003 eleven times, modulo 2^32.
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
    // from and status enter as raw ints, so a value of 0 affects the hash only as a null string
    // would.
    h ^= this.from;
    h *= 1000003;
    h ^= this.status;
    h *= 1000003;
    h ^= (extraTrackingData == null) ? 0 : this.extraTrackingData.hashCode();
    return h;
  }

  /**
   * Holds values while a record is assembled; from and status are Integer so an unset value stays
   * null and differs from 0.
   */
  static final class Builder extends MessageContentCopyToClipboardEvent.Builder {
    private String messageId;
    private String messageContent;
    private String itemType;
    private String itemId;
    private String partnerId;
    private String conversationId;
    private String subject;
    private Boolean isNewConversation;
    private Integer from;
    private Integer status;
    private String extraTrackingData;
    Builder() {
    }
    @Override
    public MessageContentCopyToClipboardEvent.Builder messageId(String messageId) {
      this.messageId = messageId;
      return this;
    }
    @Override
    public MessageContentCopyToClipboardEvent.Builder messageContent(String messageContent) {
      this.messageContent = messageContent;
      return this;
    }
    @Override
    public MessageContentCopyToClipboardEvent.Builder itemType(String itemType) {
      this.itemType = itemType;
      return this;
    }
    @Override
    public MessageContentCopyToClipboardEvent.Builder itemId(String itemId) {
      this.itemId = itemId;
      return this;
    }
    @Override
    public MessageContentCopyToClipboardEvent.Builder partnerId(String partnerId) {
      this.partnerId = partnerId;
      return this;
    }
    @Override
    public MessageContentCopyToClipboardEvent.Builder conversationId(String conversationId) {
      this.conversationId = conversationId;
      return this;
    }
    @Override
    public MessageContentCopyToClipboardEvent.Builder subject(String subject) {
      this.subject = subject;
      return this;
    }
    @Override
    public MessageContentCopyToClipboardEvent.Builder isNewConversation(Boolean isNewConversation) {
      this.isNewConversation = isNewConversation;
      return this;
    }
    /**
     * Boxes the argument, so from counts as set for build from this call onward.
     */
    @Override
    public MessageContentCopyToClipboardEvent.Builder from(int from) {
      this.from = from;
      return this;
    }
    @Override
    public MessageContentCopyToClipboardEvent.Builder status(int status) {
      this.status = status;
      return this;
    }
    @Override
    public MessageContentCopyToClipboardEvent.Builder extraTrackingData(String extraTrackingData) {
      this.extraTrackingData = extraTrackingData;
      return this;
    }
    /**
     * Leaves the builder untouched, so repeated calls give separate records with whatever values
     * are set at that moment.
     */
    @Override
    public MessageContentCopyToClipboardEvent build() {
      // Collects each absent required name with a leading space; with only status unset, the
      // exception reads "Missing required properties: status".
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
      // Unboxing from and status here relies on the check above having rejected null.
      return new AutoValue_MessageContentCopyToClipboardEvent(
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
