/*
 * Value implementation of IntegrationIcon pairing a non-null integration name with an int drawable
 * resource id. Equality and hash use both fields, comparing the name by equals and the id by ==.
 */
package com.oblera.domain.messaging.ui.model;

final class AutoValue_IntegrationIcon extends IntegrationIcon {

  private final String integrationName;

  private final int integrationIcon;

  AutoValue_IntegrationIcon(
      String integrationName,
      int integrationIcon) {
    if (integrationName == null) {
      throw new NullPointerException("Null integrationName");
    }
    this.integrationName = integrationName;
    // The icon id is a primitive and gets no check, so zero or any other int is accepted.
    this.integrationIcon = integrationIcon;
  }

  @Override
  public String getIntegrationName() {
    return integrationName;
  }

  @Override
  public int getIntegrationIcon() {
    return integrationIcon;
  }

  @Override
  public String toString() {
    return "IntegrationIcon{"
         + "integrationName=" + integrationName + ", "
         + "integrationIcon=" + integrationIcon
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IntegrationIcon) {
      IntegrationIcon that = (IntegrationIcon) o;
      return (this.integrationName.equals(that.getIntegrationName()))
           && (this.integrationIcon == that.getIntegrationIcon());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With name hash n and icon i the result is ((1000003 ^ n) * 1000003) ^ i, wrapping on
    // overflow.
    int h = 1;
    h *= 1000003;
    h ^= integrationName.hashCode();
    h *= 1000003;
    h ^= integrationIcon;
    return h;
  }

}
