/*
 * Concrete RegisterDeviceAgent holding a register repository, an unregister repository and an
 * AuthenticatedAgent. The constructor rejects any null argument, so the accessors always return a
 * value. equals, hashCode and toString all work from the three fields.
 */
package com.oblera.domain.messaging;

import com.oblera.domain.messaging.base.session.AuthenticatedAgent;
import com.oblera.domain.messaging.repositories.repository.RegisterDeviceRepository;
import com.oblera.domain.messaging.repositories.repository.UnregisterDeviceRepository;

final class AutoValue_RegisterDeviceAgent extends RegisterDeviceAgent {

  private final RegisterDeviceRepository registerDeviceRepository;
  private final UnregisterDeviceRepository unregisterDeviceRepository;
  private final AuthenticatedAgent authenticatedAgent;

  /**
   * Package-private and takes all three values at once; there is no builder.
   */
  AutoValue_RegisterDeviceAgent(
      RegisterDeviceRepository registerDeviceRepository,
      UnregisterDeviceRepository unregisterDeviceRepository,
      AuthenticatedAgent authenticatedAgent) {
    // Each argument is checked just before it is stored, and the first null found stops
    // construction with a message naming that field.
    if (registerDeviceRepository == null) {
      throw new NullPointerException("Null registerDeviceRepository");
    }
    this.registerDeviceRepository = registerDeviceRepository;
    if (unregisterDeviceRepository == null) {
      throw new NullPointerException("Null unregisterDeviceRepository");
    }
    this.unregisterDeviceRepository = unregisterDeviceRepository;
    if (authenticatedAgent == null) {
      throw new NullPointerException("Null authenticatedAgent");
    }
    this.authenticatedAgent = authenticatedAgent;
  }

  @Override
  RegisterDeviceRepository registerDeviceRepository() {
    return registerDeviceRepository;
  }

  @Override
  UnregisterDeviceRepository unregisterDeviceRepository() {
    return unregisterDeviceRepository;
  }

  @Override
  AuthenticatedAgent authenticatedAgent() {
    return authenticatedAgent;
  }

  @Override
  public String toString() {
    // Renders as RegisterDeviceAgent{registerDeviceRepository=..., unregisterDeviceRepository=...,
    // authenticatedAgent=...}.
    return "RegisterDeviceAgent{"
         + "registerDeviceRepository=" + registerDeviceRepository + ", "
         + "unregisterDeviceRepository=" + unregisterDeviceRepository + ", "
         + "authenticatedAgent=" + authenticatedAgent
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any RegisterDeviceAgent through its accessors, so equality depends only on
    // the three values and not on the concrete class.
    if (o instanceof RegisterDeviceAgent) {
      RegisterDeviceAgent that = (RegisterDeviceAgent) o;
      return (this.registerDeviceRepository.equals(that.registerDeviceRepository()))
           && (this.unregisterDeviceRepository.equals(that.unregisterDeviceRepository()))
           && (this.authenticatedAgent.equals(that.authenticatedAgent()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines the fields in declaration order, so swapping the two repositories would usually
    // give a different hash.
    int h = 1;
    h *= 1000003;
    h ^= registerDeviceRepository.hashCode();
    h *= 1000003;
    h ^= unregisterDeviceRepository.hashCode();
    h *= 1000003;
    h ^= authenticatedAgent.hashCode();
    return h;
  }

}
