/*
 * Immutable value object holding twelve event properties: three required ints (source, from,
 * status) and nine nullable String or Boolean properties about a message, item, partner,
 * conversation and extra tracking data. Instances are created only through the nested Builder. Its
 * build method checks that the three ints were set, then hands every value unchanged to the
 * private constructor. equals, hashCode and toString all cover every property, so two separately
 * built events with the same values compare equal and hash alike.
 */
package com.oblera.domain.messaging.tracking.events;

final class AutoValue_OpenPartnerProfileEvent extends OpenPartnerProfileEvent {

  /**
   * Fields are final and assigned once in the constructor; the String and Boolean fields may be
   * null because the builder never checks them.
   */
  private final int source;
  private final String messageId;
  private final String messageContent;
  private final String itemType;
  private final String itemId;
  private final String partnerId;
  private final String conversationId;
  private final String subject;
  /**
   * Boxed Boolean, so this property has three states: true, false and null when never set.
   */
  private final Boolean isNewConversation;
  private final int from;
  private final int status;
  private final String extraTrackingData;

  /**
   * Private, so Builder.build is the only caller; values are stored as passed, with no copying or
   * validation.
   */
  private AutoValue_OpenPartnerProfileEvent(
      int source,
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
    this.source = source;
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
  public int source() {
    return source;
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
    // Lists every property as name=value in field order; null fields print as the text null.
    return "OpenPartnerProfileEvent{"
        + "source=" + source + ", "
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
    // The identity check is a shortcut. The instanceof test accepts any OpenPartnerProfileEvent,
    // not just this class, and reads the other side through its accessors, so equality is by
    // content. int fields compare with ==, and object fields use a null-safe equals where null
    // matches only null. A null argument fails instanceof and returns false.
    if (o == this) {
      return true;
    }
    if (o instanceof OpenPartnerProfileEvent) {
      OpenPartnerProfileEvent that = (OpenPartnerProfileEvent) o;
      return (this.source == that.source())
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
    // Starts at 1 and, for each property in field order, multiplies by 1000003 then XORs in that
    // property's hash: 0 for null, the value itself for ints. Overflow wraps silently. For source
    // 5 the first step gives 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006. Field order
    // matters, and fields equal under equals always contribute the same bits.
    int h = 1;
    h *= 1000003;
    h ^= this.source;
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
   * Setters each overwrite the previous value and return this builder for chaining. The int
   * properties are held as Integer so that null can mean never set.
   */
  static final class Builder extends OpenPartnerProfileEvent.Builder {
    /**
     * Stays null until source(int) is called; build rejects a null here.
     */
    private Integer source;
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
    public OpenPartnerProfileEvent.Builder source(int source) {
      this.source = source;
      return this;
    }
    @Override
    public OpenPartnerProfileEvent.Builder messageId(String messageId) {
      this.messageId = messageId;
      return this;
    }
    @Override
    public OpenPartnerProfileEvent.Builder messageContent(String messageContent) {
      this.messageContent = messageContent;
      return this;
    }
    @Override
    public OpenPartnerProfileEvent.Builder itemType(String itemType) {
      this.itemType = itemType;
      return this;
    }
    @Override
    public OpenPartnerProfileEvent.Builder itemId(String itemId) {
      this.itemId = itemId;
      return this;
    }
    @Override
    public OpenPartnerProfileEvent.Builder partnerId(String partnerId) {
      this.partnerId = partnerId;
      return this;
    }
    @Override
    public OpenPartnerProfileEvent.Builder conversationId(String conversationId) {
      this.conversationId = conversationId;
      return this;
    }
    @Override
    public OpenPartnerProfileEvent.Builder subject(String subject) {
      this.subject = subject;
      return this;
    }
    @Override
    public OpenPartnerProfileEvent.Builder isNewConversation(Boolean isNewConversation) {
      this.isNewConversation = isNewConversation;
      return this;
    }
    @Override
    public OpenPartnerProfileEvent.Builder from(int from) {
      this.from = from;
      return this;
    }
    @Override
    public OpenPartnerProfileEvent.Builder status(int status) {
      this.status = status;
      return this;
    }
    @Override
    public OpenPartnerProfileEvent.Builder extraTrackingData(String extraTrackingData) {
      this.extraTrackingData = extraTrackingData;
      return this;
    }
    @Override
    public OpenPartnerProfileEvent build() {
      // Collects the name of every unset required property before throwing, so one exception
      // reports all of them. For example, with source and status unset the message is "Missing
      // required properties: source status".
      String missing = "";
      if (source == null) {
        missing += " source";
      }
      if (from == null) {
        missing += " from";
      }
      if (status == null) {
        missing += " status";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The three Integer fields are unboxed here; the checks above guarantee none is null, which
      // would otherwise throw a NullPointerException. The builder keeps its state, so calling
      // build again returns an equal event.
      return new AutoValue_OpenPartnerProfileEvent(
          this.source,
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
