/*
 * Value implementation of ConversationFooterModel holding one non-null ConversationRequest.
 * toString, equals and hashCode all derive from it, so two footers are equal exactly when their
 * requests are equal.
 */
package com.oblera.domain.messaging.ui.model;

import com.oblera.domain.messaging.repositories.source.ConversationRequest;

final class AutoValue_ConversationFooterModel extends ConversationFooterModel {

  private final ConversationRequest request;

  AutoValue_ConversationFooterModel(
      ConversationRequest request) {
    if (request == null) {
      throw new NullPointerException("Null request");
    }
    this.request = request;
  }

  @Override
  public ConversationRequest request() {
    return request;
  }

  @Override
  public String toString() {
    return "ConversationFooterModel{"
         + "request=" + request
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConversationFooterModel) {
      ConversationFooterModel that = (ConversationFooterModel) o;
      return (this.request.equals(that.request()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The result is (1 * 1000003) XOR request.hashCode(), with int overflow wrapping.
    int h = 1;
    h *= 1000003;
    h ^= request.hashCode();
    return h;
  }

}
