/*
 * Concrete immutable implementation of UnregisterDeviceRepository, mirroring the register
 * counterpart in this package. It stores the repository pattern and the unregister data sources
 * and compares and hashes by both. Its Builder validates input twice: on each setter and again in
 * autoBuild.
 */
package com.oblera.domain.messaging.repositories.repository;

import com.oblera.domain.messaging.base.MessagingRepositoryPattern;
import com.oblera.domain.messaging.repositories.source.push.UnregisterDeviceDataSource;
import java.util.List;

final class AutoValue_UnregisterDeviceRepository extends UnregisterDeviceRepository {

  private final MessagingRepositoryPattern repositoryPattern;

  private final List<UnregisterDeviceDataSource> dataSources;

  /**
   * Only autoBuild reaches this constructor, so its arguments have already been checked for null
   * and no check is repeated here.
   */
  private AutoValue_UnregisterDeviceRepository(
      MessagingRepositoryPattern repositoryPattern,
      List<UnregisterDeviceDataSource> dataSources) {
    this.repositoryPattern = repositoryPattern;
    this.dataSources = dataSources;
  }

  @Override
  MessagingRepositoryPattern repositoryPattern() {
    return repositoryPattern;
  }

  @Override
  List<UnregisterDeviceDataSource> dataSources() {
    return dataSources;
  }

  @Override
  public String toString() {
    return "UnregisterDeviceRepository{"
        + "repositoryPattern=" + repositoryPattern + ", "
        + "dataSources=" + dataSources
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any UnregisterDeviceRepository and reads its values through the accessors, so
    // equality does not depend on the concrete class.
    if (o instanceof UnregisterDeviceRepository) {
      UnregisterDeviceRepository that = (UnregisterDeviceRepository) o;
      return (this.repositoryPattern.equals(that.repositoryPattern()))
           && (this.dataSources.equals(that.dataSources()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.repositoryPattern.hashCode();
    h *= 1000003;
    h ^= this.dataSources.hashCode();
    return h;
  }

  static final class Builder extends UnregisterDeviceRepository.Builder {
    private MessagingRepositoryPattern repositoryPattern;
    private List<UnregisterDeviceDataSource> dataSources;
    Builder() {
    }
    /**
     * A null pattern fails right here with NullPointerException instead of surfacing later as a
     * missing property.
     */
    @Override
    public UnregisterDeviceRepository.Builder repositoryPattern(MessagingRepositoryPattern repositoryPattern) {
      if (repositoryPattern == null) {
        throw new NullPointerException("Null repositoryPattern");
      }
      this.repositoryPattern = repositoryPattern;
      return this;
    }
    /**
     * Package-private, so callers outside this package cannot set the list directly.
     */
    @Override
    UnregisterDeviceRepository.Builder dataSources(List<UnregisterDeviceDataSource> dataSources) {
      if (dataSources == null) {
        throw new NullPointerException("Null dataSources");
      }
      this.dataSources = dataSources;
      return this;
    }
    @Override
    UnregisterDeviceRepository autoBuild() {
      // Unset properties are appended one by one, so the message names all of them. With only the
      // pattern set, it reads "Missing required properties: dataSources".
      String missing = "";
      if (repositoryPattern == null) {
        missing += " repositoryPattern";
      }
      if (dataSources == null) {
        missing += " dataSources";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UnregisterDeviceRepository(
          this.repositoryPattern,
          this.dataSources);
    }
  }
}
