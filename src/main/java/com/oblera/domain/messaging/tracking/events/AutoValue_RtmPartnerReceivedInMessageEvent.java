/*
 * Holds one message-received tracking event as an immutable value with ten fields. The fields are
 * set once through the nested Builder and then read through accessor overrides. The nested
 * Builder's build() is the only way to reach the private constructor. build() insists only on from
 * and status; every other field may be left null. equals, hashCode and toString all work over the
 * same ten fields, so two events built from equal values are equal and share a hash.
 */
package com.oblera.domain.messaging.tracking.events;

final class AutoValue_RtmPartnerReceivedInMessageEvent extends RtmPartnerReceivedInMessageEvent {

  private final String itemType;
  private final String itemId;
  private final String partnerId;
  private final String conversationId;
  private final String subject;
  /**
   * This is a boxed Boolean, so besides true and false the event can carry null when the flag was
   * never set.
   */
  private final Boolean isNewConversation;
  /**
   * Primitive int fields cannot be null, and build() guarantees that from and status were set
   * before they get here.
   */
  private final int from;
  private final int status;
  private final String extraTrackingData;
  private final String messageId;

  /**
   * The constructor is private, so instances come only from Builder.build(), after its check for
   * required properties.
   */
  private AutoValue_RtmPartnerReceivedInMessageEvent(String itemType, String itemId, String partnerId, String conversationId, String subject, Boolean isNewConversation, int from, int status, String extraTrackingData, String messageId) {
    this.itemType = itemType;
    this.itemId = itemId;
    this.partnerId = partnerId;
    this.conversationId = conversationId;
    this.subject = subject;
    this.isNewConversation = isNewConversation;
    this.from = from;
      this.status = status;
      this.extraTrackingData = extraTrackingData;
      this.messageId = messageId;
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
  public String messageId() {
    return messageId;
  }

  @Override
  public String toString() {
    // Null fields print as the text null; for example, an unset subject yields subject=null.
    return "RtmPartnerReceivedInMessageEvent{"
        + "itemType=" + itemType + ", "
        + "itemId=" + itemId + ", "
        + "partnerId=" + partnerId + ", "
        + "conversationId=" + conversationId + ", "
        + "subject=" + subject + ", "
        + "isNewConversation=" + isNewConversation + ", "
        + "from=" + from + ", "
        + "status=" + status + ", "
        + "extraTrackingData=" + extraTrackingData + ", "
        + "messageId=" + messageId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any RtmPartnerReceivedInMessageEvent, not only this class, and reads the other side
    // through its accessors. Reference fields compare null-safely, so null equals only null, while
    // from and status compare with ==.
    if (o instanceof RtmPartnerReceivedInMessageEvent) {
      RtmPartnerReceivedInMessageEvent that = (RtmPartnerReceivedInMessageEvent) o;
      return ((this.itemType == null) ? (that.itemType() == null) : this.itemType.equals(that.itemType()))
          && ((this.itemId == null) ? (that.itemId() == null) : this.itemId.equals(that.itemId()))
          && ((this.partnerId == null) ? (that.partnerId() == null) : this.partnerId.equals(that.partnerId()))
          && ((this.conversationId == null) ? (that.conversationId() == null) : this.conversationId.equals(that.conversationId()))
          && ((this.subject == null) ? (that.subject() == null) : this.subject.equals(that.subject()))
          && ((this.isNewConversation == null) ? (that.isNewConversation() == null) : this.isNewConversation.equals(that.isNewConversation()))
          && (this.from == that.from())
          && (this.status == that.status())
          && ((this.extraTrackingData == null) ? (that.extraTrackingData() == null) : this.extraTrackingData.equals(that.extraTrackingData()))
          && ((this.messageId == null) ? (that.messageId() == null) : this.messageId.equals(that.messageId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in declaration order: multiply by 1000003, then XOR in the next field's
    // hash, with null contributing 0. Because order matters, swapping two field values usually
    // changes the result. Example: with every reference null, from=0 and status=0, h is 1
    // multiplied by 1000003 ten times with int wraparound, since XOR with 0 changes nothing.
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
    // Int fields are XORed in directly, so from=-1 flips every bit of h at this step.
    h ^= this.from;
    h *= 1000003;
    h ^= this.status;
    h *= 1000003;
    h ^= (extraTrackingData == null) ? 0 : this.extraTrackingData.hashCode();
    h *= 1000003;
    h ^= (messageId == null) ? 0 : this.messageId.hashCode();
    return h;
  }

  /**
   * Mutable collector for one event whose setters overwrite earlier values and return this for
   * chaining. build() reads the stored values but never clears them, so calling it twice yields
   * equal events.
   */
  static final class Builder extends RtmPartnerReceivedInMessageEvent.Builder {
    private String itemType;
    private String itemId;
    private String partnerId;
    private String conversationId;
    private String subject;
    private Boolean isNewConversation;
    /**
     * from and status are boxed Integer so that null can mark a value never set, which build()
     * checks. The setters take int, so once set these fields cannot go back to null.
     */
    private Integer from;
    private Integer status;
    private String extraTrackingData;
    private String messageId;
    Builder() {
    }
    @Override
    public RtmPartnerReceivedInMessageEvent.Builder itemType(String itemType) {
      this.itemType = itemType;
      return this;
    }
    @Override
    public RtmPartnerReceivedInMessageEvent.Builder itemId(String itemId) {
      this.itemId = itemId;
      return this;
    }
    @Override
    public RtmPartnerReceivedInMessageEvent.Builder partnerId(String partnerId) {
      this.partnerId = partnerId;
      return this;
    }
    @Override
    public RtmPartnerReceivedInMessageEvent.Builder conversationId(String conversationId) {
      this.conversationId = conversationId;
      return this;
    }
    @Override
    public RtmPartnerReceivedInMessageEvent.Builder subject(String subject) {
      this.subject = subject;
      return this;
    }
    @Override
    public RtmPartnerReceivedInMessageEvent.Builder isNewConversation(Boolean isNewConversation) {
      this.isNewConversation = isNewConversation;
      return this;
    }
    @Override
    public RtmPartnerReceivedInMessageEvent.Builder from(int from) {
      this.from = from;
      return this;
    }
    @Override
    public RtmPartnerReceivedInMessageEvent.Builder status(int status) {
      this.status = status;
      return this;
    }
    @Override
    public RtmPartnerReceivedInMessageEvent.Builder extraTrackingData(String extraTrackingData) {
        this.extraTrackingData = extraTrackingData;
    return this;
}
    @Override
    public RtmPartnerReceivedInMessageEvent.Builder messageId(String messageId) {
    this.messageId = messageId;
    return this;
}

    @Override
    public RtmPartnerReceivedInMessageEvent build() {
      // Collects the name of each unset required property, each with a leading space, so one
      // exception reports all of them. With neither set, the message reads Missing required
      // properties: from status.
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
      // Unboxing from and status here cannot throw NullPointerException, because the check above
      // already threw if either was null.
      return new AutoValue_RtmPartnerReceivedInMessageEvent(
          this.itemType,
          this.itemId,
          this.partnerId,
          this.conversationId,
          this.subject,
          this.isNewConversation,
          this.from,
          this.status,
          this.extraTrackingData,
          this.messageId);
    }
  }

}
