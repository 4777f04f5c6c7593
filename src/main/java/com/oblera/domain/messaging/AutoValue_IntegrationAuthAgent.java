/*
 * Concrete IntegrationAuthAgent that stores a repository, a mapper and an AuthenticatedAgent, and
 * compares by value. Instances come only from the nested Builder, because the constructor is
 * private. Each setter rejects null, and build checks that all three values were set before
 * calling the constructor. Equality, hash code and toString use all three fields.
 */
package com.oblera.domain.messaging;

import com.oblera.domain.messaging.base.session.AuthenticatedAgent;
import com.fenlelia.messaging.core.integration.data.model.IntegrationAuthMapper;
import com.oblera.domain.messaging.repositories.repository.IntegrationAuthRepository;

final class AutoValue_IntegrationAuthAgent extends IntegrationAuthAgent {

  private final IntegrationAuthRepository integrationAuthRepository;
  private final IntegrationAuthMapper integrationAuthMapper;
  private final AuthenticatedAgent authenticatedAgent;

  /**
   * Does no null checks of its own; the Builder's setters and build guard every argument.
   */
  private AutoValue_IntegrationAuthAgent(
      IntegrationAuthRepository integrationAuthRepository,
      IntegrationAuthMapper integrationAuthMapper,
      AuthenticatedAgent authenticatedAgent) {
    this.integrationAuthRepository = integrationAuthRepository;
    this.integrationAuthMapper = integrationAuthMapper;
    this.authenticatedAgent = authenticatedAgent;
  }

  @Override
  IntegrationAuthRepository integrationAuthRepository() {
    return integrationAuthRepository;
  }

  @Override
  IntegrationAuthMapper integrationAuthMapper() {
    return integrationAuthMapper;
  }

  @Override
  AuthenticatedAgent authenticatedAgent() {
    return authenticatedAgent;
  }

  @Override
  public String toString() {
    return "IntegrationAuthAgent{"
         + "integrationAuthRepository=" + integrationAuthRepository + ", "
         + "integrationAuthMapper=" + integrationAuthMapper + ", "
         + "authenticatedAgent=" + authenticatedAgent
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any IntegrationAuthAgent, not just this class, and compares through its accessor
    // methods.
    if (o instanceof IntegrationAuthAgent) {
      IntegrationAuthAgent that = (IntegrationAuthAgent) o;
      // Fields are never null once built, so these equals calls cannot throw.
      return (this.integrationAuthRepository.equals(that.integrationAuthRepository()))
           && (this.integrationAuthMapper.equals(that.integrationAuthMapper()))
           && (this.authenticatedAgent.equals(that.authenticatedAgent()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in as h = (h * 1000003) ^ field.hashCode(), so the order of the fields
    // changes the result.
    int h = 1;
    h *= 1000003;
    h ^= integrationAuthRepository.hashCode();
    h *= 1000003;
    h ^= integrationAuthMapper.hashCode();
    h *= 1000003;
    h ^= authenticatedAgent.hashCode();
    return h;
  }

  /**
   * Collects the three properties in any order; calling the same setter again replaces the earlier
   * value.
   */
  static final class Builder extends IntegrationAuthAgent.Builder {
    private IntegrationAuthRepository integrationAuthRepository;
    private IntegrationAuthMapper integrationAuthMapper;
    private AuthenticatedAgent authenticatedAgent;
    /**
     * Package-private; IntegrationAuthAgent.builder() is the entry point.
     */
    Builder() {
    }
    @Override
    public IntegrationAuthAgent.Builder integrationAuthRepository(IntegrationAuthRepository integrationAuthRepository) {
      // Null is rejected at the setter, so a field that is still null at build time was never set.
      if (integrationAuthRepository == null) {
        throw new NullPointerException("Null integrationAuthRepository");
      }
      this.integrationAuthRepository = integrationAuthRepository;
      return this;
    }
    @Override
    public IntegrationAuthAgent.Builder integrationAuthMapper(IntegrationAuthMapper integrationAuthMapper) {
      if (integrationAuthMapper == null) {
        throw new NullPointerException("Null integrationAuthMapper");
      }
      this.integrationAuthMapper = integrationAuthMapper;
      return this;
    }
    @Override
    public IntegrationAuthAgent.Builder authenticatedAgent(AuthenticatedAgent authenticatedAgent) {
      if (authenticatedAgent == null) {
        throw new NullPointerException("Null authenticatedAgent");
      }
      this.authenticatedAgent = authenticatedAgent;
      return this;
    }
    @Override
    public IntegrationAuthAgent build() {
      // Gathers every missing property into one message; for example, with only the mapper set it
      // reads "Missing required properties: integrationAuthRepository authenticatedAgent".
      String missing = "";
      if (this.integrationAuthRepository == null) {
        missing += " integrationAuthRepository";
      }
      if (this.integrationAuthMapper == null) {
        missing += " integrationAuthMapper";
      }
      if (this.authenticatedAgent == null) {
        missing += " authenticatedAgent";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_IntegrationAuthAgent(
          this.integrationAuthRepository,
          this.integrationAuthMapper,
          this.authenticatedAgent);
    }
  }

}
