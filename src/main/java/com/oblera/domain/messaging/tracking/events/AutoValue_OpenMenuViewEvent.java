/*
 * Models an immutable event carrying eight properties, with the int from required and the other
 * seven optional and possibly null. Code sets values on the nested Builder and then calls build,
 * which throws if from is unset and otherwise passes every value to the private constructor.
 * Accessors return the fields unchanged. equals, hashCode and toString cover the same eight
 * fields, so events with equal values are interchangeable in sets and maps.
 */
package com.oblera.domain.messaging.tracking.events;

final class AutoValue_OpenMenuViewEvent extends OpenMenuViewEvent {

  private final String itemType;
  private final String itemId;
  private final String partnerId;
  private final String conversationId;
  private final String subject;
  /**
   * Boxed, so callers must handle null in addition to true and false.
   */
  private final Boolean isNewConversation;
  /**
   * Primitive, so it always has a value once the object exists.
   */
  private final int from;
  private final String extraTrackingData;

  /**
   * Reached only through Builder.build in the shown code; no argument is checked or altered.
   */
  private AutoValue_OpenMenuViewEvent(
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
    // Produces text such as OpenMenuViewEvent{itemType=null, ..., from=4, extraTrackingData=null},
    // with null fields printed as null.
    return "OpenMenuViewEvent{"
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
    // Works with any OpenMenuViewEvent, reading the other object via its accessors. Each object
    // field is equal when both are null or equals holds, and from is compared with ==.
    if (o instanceof OpenMenuViewEvent) {
      OpenMenuViewEvent that = (OpenMenuViewEvent) o;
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
    // Seeds the hash with 1, then for each field multiplies by 1000003 and XORs in the field's
    // hash, or 0 for null; for example, a null itemType leaves 1000003. Wrapping on overflow is
    // normal here, and the fields must match the set that equals compares.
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
    // XORs the raw int, so from = 3 flips the low two bits of the running value.
    h$ ^= from;
    h$ *= 1000003;
    h$ ^= (extraTrackingData == null) ? 0 : this.extraTrackingData.hashCode();
    return h$;
  }

  static final class Builder extends OpenMenuViewEvent.Builder {
    private String itemType;
    private String itemId;
    private String partnerId;
    private String conversationId;
    private String subject;
    private Boolean isNewConversation;
    /**
     * Integer instead of int, so build can tell that from was never set.
     */
    private Integer from;
    private String extraTrackingData;
    /**
     * All fields start null, setters can run in any order, and a repeated setter replaces the
     * earlier value.
     */
    Builder() {
    }
    @Override
    public OpenMenuViewEvent.Builder itemType(String itemType) {
      this.itemType = itemType;
      return this;
    }
    @Override
    public OpenMenuViewEvent.Builder itemId(String itemId) {
      this.itemId = itemId;
      return this;
    }
    @Override
    public OpenMenuViewEvent.Builder partnerId(String partnerId) {
      this.partnerId = partnerId;
      return this;
    }
    @Override
    public OpenMenuViewEvent.Builder conversationId(String conversationId) {
      this.conversationId = conversationId;
      return this;
    }
    @Override
    public OpenMenuViewEvent.Builder subject(String subject) {
      this.subject = subject;
      return this;
    }
    @Override
    public OpenMenuViewEvent.Builder isNewConversation(Boolean isNewConversation) {
      this.isNewConversation = isNewConversation;
      return this;
    }
    @Override
    public OpenMenuViewEvent.Builder from(int from) {
      this.from = from;
      return this;
    }
    @Override
    public OpenMenuViewEvent.Builder extraTrackingData(String extraTrackingData) {
      this.extraTrackingData = extraTrackingData;
      return this;
    }
    @Override
    public OpenMenuViewEvent build() {
      // Lists the missing required names after the prefix; with from unset, the message becomes
      // "Missing required properties: from".
      String missing = "";
      if (this.from == null) {
        missing += " from";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Safe to unbox this.from after the null check. The builder keeps its state, so calling
      // build again yields another equal event.
      return new AutoValue_OpenMenuViewEvent(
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
