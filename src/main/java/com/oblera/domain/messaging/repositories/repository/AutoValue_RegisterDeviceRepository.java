/*
 * Concrete immutable implementation of RegisterDeviceRepository: it holds the repository pattern
 * and the list of push data sources, gives them value equality, and supplies the Builder that
 * RegisterDeviceRepository.builder() returns. Setters reject null at once, and autoBuild reports
 * every property still unset before calling the private constructor.
 */
package com.oblera.domain.messaging.repositories.repository;

import com.oblera.domain.messaging.base.MessagingRepositoryPattern;
import com.oblera.domain.messaging.repositories.source.push.RegisterDeviceDataSource;
import java.util.List;

final class AutoValue_RegisterDeviceRepository extends RegisterDeviceRepository {

  private final MessagingRepositoryPattern repositoryPattern;

  private final List<RegisterDeviceDataSource> dataSources;

  /**
   * Private and unchecked: only autoBuild calls it, after both values are known to be non-null.
   * The list is stored as the reference the builder passed.
   */
  private AutoValue_RegisterDeviceRepository(
      MessagingRepositoryPattern repositoryPattern,
      List<RegisterDeviceDataSource> dataSources) {
    this.repositoryPattern = repositoryPattern;
    this.dataSources = dataSources;
  }

  @Override
  MessagingRepositoryPattern repositoryPattern() {
    return repositoryPattern;
  }

  @Override
  List<RegisterDeviceDataSource> dataSources() {
    return dataSources;
  }

  @Override
  public String toString() {
    return "RegisterDeviceRepository{"
        + "repositoryPattern=" + repositoryPattern + ", "
        + "dataSources=" + dataSources
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Two repositories are equal when their patterns and their data-source lists are equal, so
    // list order and each source's own equals decide the result.
    if (o instanceof RegisterDeviceRepository) {
      RegisterDeviceRepository that = (RegisterDeviceRepository) o;
      return (this.repositoryPattern.equals(that.repositoryPattern()))
           && (this.dataSources.equals(that.dataSources()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Both fields are non-null here, so hashCode is called on them directly. The multiply-then-XOR
    // order means the two fields do not contribute interchangeably.
    int h = 1;
    h *= 1000003;
    h ^= this.repositoryPattern.hashCode();
    h *= 1000003;
    h ^= this.dataSources.hashCode();
    return h;
  }

  static final class Builder extends RegisterDeviceRepository.Builder {
    private MessagingRepositoryPattern repositoryPattern;
    private List<RegisterDeviceDataSource> dataSources;
    Builder() {
    }
    @Override
    public RegisterDeviceRepository.Builder repositoryPattern(MessagingRepositoryPattern repositoryPattern) {
      if (repositoryPattern == null) {
        throw new NullPointerException("Null repositoryPattern");
      }
      this.repositoryPattern = repositoryPattern;
      return this;
    }
    @Override
    RegisterDeviceRepository.Builder dataSources(List<RegisterDeviceDataSource> dataSources) {
      if (dataSources == null) {
        throw new NullPointerException("Null dataSources");
      }
      this.dataSources = dataSources;
      return this;
    }
    @Override
    RegisterDeviceRepository autoBuild() {
      // Collects the name of every unset property rather than stopping at the first. For example,
      // a builder with neither set throws IllegalStateException "Missing required properties:
      // repositoryPattern dataSources".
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
      return new AutoValue_RegisterDeviceRepository(
          this.repositoryPattern,
          this.dataSources);
    }
  }
}
