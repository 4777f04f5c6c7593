/*
 * Holds one immutable record of fourteen values describing an info area being seen in a message
 * conversation, plus a builder that assembles it. Callers set values on the nested Builder in any
 * order and then call build. build rejects the record unless from and status were set, and
 * otherwise passes everything to the private constructor. Once built, the object exposes the
 * stored values only through accessors, and equals, hashCode and toString all read the same
 * fourteen fields, so records with equal values act as one key in hash-based collections.
 */
package com.oblera.domain.messaging.tracking.events;

/**
 * Final, so no subclass can add state that equals and hashCode would ignore; every field is final
 * and assigned once in the constructor.
 */
final class AutoValue_InfoAreaSeenEvent extends InfoAreaSeenEvent {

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
   * Boxed, so it stays null when the builder never set it; equals and hashCode treat null as its
   * own value, distinct from false.
   */
  private final Boolean isNewConversation;

  /**
   * Primitive, unlike the reference fields: build refuses to run without it, so a built record
   * always carries a number, with 0 a legal value.
   */
  private final int from;

  private final int status;

  private final String extraTrackingData;

  /**
   * Reached only through Builder.build, which has already checked from and status; the other
   * twelve arguments are stored as given, null included, with no validation.
   */
  private AutoValue_InfoAreaSeenEvent(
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
   * Prints every field in declaration order and shows null as the text null, so the output reveals
   * which values were never set; message content and other text appear verbatim.
   */
  @Override
  public String toString() {
    return "InfoAreaSeenEvent{"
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

  /**
   * Uses exactly the fields that hashCode mixes, so records that are equal here also hash alike,
   * which hash-based collections rely on.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any InfoAreaSeenEvent, not only this class, and reads the other side through its
    // accessors, so a different implementation holding the same values compares equal.
    if (o instanceof InfoAreaSeenEvent) {
      InfoAreaSeenEvent that = (InfoAreaSeenEvent) o;
      // A reference field matches when both sides are null or equals holds; the two ints are
      // compared with ==, and the chain stops at the first mismatch.
      return ((this.infoAreaTitle == null) ? (that.infoAreaTitle() == null) : this.infoAreaTitle.equals(that.infoAreaTitle()))
          && ((this.infoAreaContent == null) ? (that.infoAreaContent() == null) : this.infoAreaContent.equals(that.infoAreaContent()))
          && ((this.infoAreaShowMoreText == null) ? (that.infoAreaShowMoreText() == null) : this.infoAreaShowMoreText.equals(that.infoAreaShowMoreText()))
          && ((this.messageId == null) ? (that.messageId() == null) : this.messageId.equals(that.messageId()))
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
    // For each field in turn, multiplies by 1000003 and then XORs in that field's hash, with null
    // adding 0, and int overflow wraps silently. Because earlier results are multiplied again by
    // later steps, position matters: the same string gives a different hash as title than as
    // content.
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
    // The ints are XORed in directly, so from equal to 0 adds nothing beyond the multiplication,
    // just like a null reference field.
    h ^= this.from;
    h *= 1000003;
    h ^= this.status;
    h *= 1000003;
    h ^= (extraTrackingData == null) ? 0 : this.extraTrackingData.hashCode();
    return h;
  }

  /**
   * Mutable collector of values; from and status are kept boxed here so that build can tell an
   * unset value from an explicit 0.
   */
  static final class Builder extends InfoAreaSeenEvent.Builder {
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
    private Integer from;
    private Integer status;
    private String extraTrackingData;
    /**
     * Package-private, so a builder can only be created from within this package; every field
     * starts null.
     */
    Builder() {
    }
    /**
     * Each setter overwrites the previous value, so the last call wins, and returns the builder
     * for chaining.
     */
    @Override
    public InfoAreaSeenEvent.Builder infoAreaTitle(String infoAreaTitle) {
      this.infoAreaTitle = infoAreaTitle;
      return this;
    }
    @Override
    public InfoAreaSeenEvent.Builder infoAreaContent(String infoAreaContent) {
      this.infoAreaContent = infoAreaContent;
      return this;
    }
    @Override
    public InfoAreaSeenEvent.Builder infoAreaShowMoreText(String infoAreaShowMoreText) {
      this.infoAreaShowMoreText = infoAreaShowMoreText;
      return this;
    }
    @Override
    public InfoAreaSeenEvent.Builder messageId(String messageId) {
      this.messageId = messageId;
      return this;
    }
    @Override
    public InfoAreaSeenEvent.Builder messageContent(String messageContent) {
      this.messageContent = messageContent;
      return this;
    }
    @Override
    public InfoAreaSeenEvent.Builder itemType(String itemType) {
      this.itemType = itemType;
      return this;
    }
    @Override
    public InfoAreaSeenEvent.Builder itemId(String itemId) {
      this.itemId = itemId;
      return this;
    }
    @Override
    public InfoAreaSeenEvent.Builder partnerId(String partnerId) {
      this.partnerId = partnerId;
      return this;
    }
    @Override
    public InfoAreaSeenEvent.Builder conversationId(String conversationId) {
      this.conversationId = conversationId;
      return this;
    }
    @Override
    public InfoAreaSeenEvent.Builder subject(String subject) {
      this.subject = subject;
      return this;
    }
    @Override
    public InfoAreaSeenEvent.Builder isNewConversation(Boolean isNewConversation) {
      this.isNewConversation = isNewConversation;
      return this;
    }
    /**
     * Stores the primitive boxed, so after this call the field is no longer null and passes the
     * required check.
     */
    @Override
    public InfoAreaSeenEvent.Builder from(int from) {
      this.from = from;
      return this;
    }
    @Override
    public InfoAreaSeenEvent.Builder status(int status) {
      this.status = status;
      return this;
    }
    @Override
    public InfoAreaSeenEvent.Builder extraTrackingData(String extraTrackingData) {
      this.extraTrackingData = extraTrackingData;
      return this;
    }
    /**
     * The builder is not cleared, so calling build again returns a new record holding the current
     * values.
     */
    @Override
    public InfoAreaSeenEvent build() {
      // Gathers the names of unset required fields, each with a leading space; with both missing,
      // the message reads "Missing required properties: from status".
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
      // Unboxing from and status here cannot fail, because the check above has rejected null for
      // both.
      return new AutoValue_InfoAreaSeenEvent(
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
