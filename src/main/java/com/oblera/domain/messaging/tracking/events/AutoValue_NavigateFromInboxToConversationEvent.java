/*
 * Holds an immutable set of eight tracking properties: seven object values that may each be null,
 * and a required int from. Callers fill the nested Builder through chained setters and then call
 * build, which rejects an unset from and hands every value to the private constructor. The
 * accessors return the stored fields unchanged. equals, hashCode and toString all read the same
 * eight fields, so two events built from equal values compare equal and hash alike.
 */
package com.oblera.domain.messaging.tracking.events;

final class AutoValue_NavigateFromInboxToConversationEvent extends NavigateFromInboxToConversationEvent {

  private final String itemType;
  private final String itemId;
  private final String partnerId;
  private final String conversationId;
  private final String subject;
  /**
   * Boxed, so this holds null, true or false; equals and hashCode treat null as a third state of
   * its own.
   */
  private final Boolean isNewConversation;
  /**
   * Primitive and never null; build guarantees a value was supplied before this is set.
   */
  private final int from;
  private final String extraTrackingData;

  /**
   * Private, and called in the shown code only from Builder.build; it stores each argument as
   * given with no null checks.
   */
  private AutoValue_NavigateFromInboxToConversationEvent(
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
    // Yields text such as NavigateFromInboxToConversationEvent{itemType=null, itemId=7, ...,
    // from=2, extraTrackingData=null}; a null field prints as the word null.
    return "NavigateFromInboxToConversationEvent{"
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
    // Accepts any NavigateFromInboxToConversationEvent, not only this class, and reads the other
    // side through its accessors. An object field matches when both sides are null or equals
    // holds, and from matches by value.
    if (o instanceof NavigateFromInboxToConversationEvent) {
      NavigateFromInboxToConversationEvent that = (NavigateFromInboxToConversationEvent) o;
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
    // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in that
    // field's hash, with null counting as 0; for example, a null itemType gives 1 * 1000003 ^ 0 =
    // 1000003 after the first step. The int overflows and wraps, so the result may be negative,
    // and the field list must stay in step with equals.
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
    // The int is mixed in directly: for from = 5, this XORs 5 into the running value.
    h$ ^= from;
    h$ *= 1000003;
    h$ ^= (extraTrackingData == null) ? 0 : this.extraTrackingData.hashCode();
    return h$;
  }

  static final class Builder extends NavigateFromInboxToConversationEvent.Builder {
    private String itemType;
    private String itemId;
    private String partnerId;
    private String conversationId;
    private String subject;
    private Boolean isNewConversation;
    /**
     * Boxed, unlike the value's int field, so that null can mark a from setter that was never
     * called.
     */
    private Integer from;
    private String extraTrackingData;
    /**
     * Every field starts null. Setters may be called in any order and more than once, and the last
     * call wins.
     */
    Builder() {
    }
    @Override
    public NavigateFromInboxToConversationEvent.Builder itemType(String itemType) {
      this.itemType = itemType;
      return this;
    }
    @Override
    public NavigateFromInboxToConversationEvent.Builder itemId(String itemId) {
      this.itemId = itemId;
      return this;
    }
    @Override
    public NavigateFromInboxToConversationEvent.Builder partnerId(String partnerId) {
      this.partnerId = partnerId;
      return this;
    }
    @Override
    public NavigateFromInboxToConversationEvent.Builder conversationId(String conversationId) {
      this.conversationId = conversationId;
      return this;
    }
    @Override
    public NavigateFromInboxToConversationEvent.Builder subject(String subject) {
      this.subject = subject;
      return this;
    }
    @Override
    public NavigateFromInboxToConversationEvent.Builder isNewConversation(Boolean isNewConversation) {
      this.isNewConversation = isNewConversation;
      return this;
    }
    @Override
    public NavigateFromInboxToConversationEvent.Builder from(int from) {
      this.from = from;
      return this;
    }
    @Override
    public NavigateFromInboxToConversationEvent.Builder extraTrackingData(String extraTrackingData) {
      this.extraTrackingData = extraTrackingData;
      return this;
    }
    @Override
    public NavigateFromInboxToConversationEvent build() {
      // Gathers the names of unset required properties. from is the only property checked, so
      // leaving it unset throws with the message "Missing required properties: from".
      String missing = "";
      if (this.from == null) {
        missing += " from";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // this.from is unboxed to int here, which cannot fail because the check above ruled out
      // null. The builder keeps its values, so a second build returns a new, equal instance.
      return new AutoValue_NavigateFromInboxToConversationEvent(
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
