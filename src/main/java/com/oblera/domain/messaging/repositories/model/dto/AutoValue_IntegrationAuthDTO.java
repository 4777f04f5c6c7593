/*
 * Immutable value holding a single required flow URL, with equality and hashing based only on that
 * URL.
 */
package com.oblera.domain.messaging.repositories.model.dto;

import android.support.annotation.NonNull;

final class AutoValue_IntegrationAuthDTO extends IntegrationAuthDTO {

  private final String flowUrl;

  AutoValue_IntegrationAuthDTO(
      String flowUrl) {
    // Null is rejected at construction, so the getter, equals and hashCode can dereference flowUrl
    // without checks.
    if (flowUrl == null) {
      throw new NullPointerException("Null flowUrl");
    }
    this.flowUrl = flowUrl;
  }

  @NonNull
  @Override
  public String getFlowUrl() {
    return flowUrl;
  }

  @Override
  public String toString() {
    return "IntegrationAuthDTO{"
        + "flowUrl=" + flowUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any IntegrationAuthDTO, not only this class, by reading the other's URL through its
    // getter.
    if (o instanceof IntegrationAuthDTO) {
      IntegrationAuthDTO that = (IntegrationAuthDTO) o;
      return (this.flowUrl.equals(that.getFlowUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from the constant 1000003 and XORs in the URL's hash, so equal URLs always give equal
    // hashes.
    int h = 1000003;
    h ^= flowUrl.hashCode();
    return h;
  }

}
