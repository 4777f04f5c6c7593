/*
 * Immutable holder for the configuration agent and content type provider used by the attachment
 * validation action, both required. Equality compares the two dependencies with their own equals,
 * and hashing combines their hashes.
 */
package com.oblera.domain.messaging.ui.actions;

import android.support.annotation.NonNull;

import com.oblera.domain.messaging.ConfigurationAgent;
import com.oblera.domain.messaging.attachment.ContentTypeProvider;

final class AutoValue_ValidateAttachments extends ValidateAttachments {

  private final ConfigurationAgent configurationAgent;
  private final ContentTypeProvider contentTypeProvider;

  AutoValue_ValidateAttachments(
      ConfigurationAgent configurationAgent,
      ContentTypeProvider contentTypeProvider) {
    // The checks run in order, so a null configurationAgent is reported before contentTypeProvider
    // is inspected.
    if (configurationAgent == null) {
      throw new NullPointerException("Null configurationAgent");
    }
    this.configurationAgent = configurationAgent;
    if (contentTypeProvider == null) {
      throw new NullPointerException("Null contentTypeProvider");
    }
    this.contentTypeProvider = contentTypeProvider;
  }

  @NonNull
  @Override
   ConfigurationAgent getConfigurationAgent() {
    return configurationAgent;
  }

  @NonNull
  @Override
   ContentTypeProvider getContentTypeProvider() {
    return contentTypeProvider;
  }

  @Override
  public String toString() {
    return "ValidateAttachments{"
        + "configurationAgent=" + configurationAgent + ", "
        + "contentTypeProvider=" + contentTypeProvider
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ValidateAttachments) {
      ValidateAttachments that = (ValidateAttachments) o;
      // Matches any ValidateAttachments through its getters, and both dependencies must be equal.
      return (this.configurationAgent.equals(that.getConfigurationAgent()))
           && (this.contentTypeProvider.equals(that.getContentTypeProvider()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // XORs the first hash into 1000003, multiplies by 1000003 with normal int overflow wrapping,
    // then XORs the second hash, so the result depends on which field holds which hash.
    int h = 1000003;
    h ^= this.configurationAgent.hashCode();
    h *= 1000003;
    h ^= this.contentTypeProvider.hashCode();
    return h;
  }

}
