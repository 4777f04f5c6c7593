/*
 * Concrete PartnerAgent holding a PartnerRepository and an ExecutionContext, both required to be
 * non-null. Equality and hash code are derived from the two.
 */
package com.oblera.domain.messaging;

import com.oblera.domain.messaging.base.ExecutionContext;
import com.oblera.domain.messaging.repositories.repository.PartnerRepository;

final class AutoValue_PartnerAgent extends PartnerAgent {

  private final PartnerRepository partnerRepository;
  private final ExecutionContext executionContext;

  AutoValue_PartnerAgent(
      PartnerRepository partnerRepository,
      ExecutionContext executionContext) {
    // The checks run in field order, so when both arguments are null the message names
    // partnerRepository.
    if (partnerRepository == null) {
      throw new NullPointerException("Null partnerRepository");
    }
    this.partnerRepository = partnerRepository;
    if (executionContext == null) {
      throw new NullPointerException("Null executionContext");
    }
    this.executionContext = executionContext;
  }

  @Override
  PartnerRepository partnerRepository() {
    return partnerRepository;
  }

  @Override
  ExecutionContext executionContext() {
    return executionContext;
  }

  @Override
  public String toString() {
    // Lists both fields in declaration order.
    return "PartnerAgent{"
         + "partnerRepository=" + partnerRepository + ", "
         + "executionContext=" + executionContext
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any PartnerAgent with an equal repository and execution context counts as equal; the values
    // are compared through its accessors.
    if (o instanceof PartnerAgent) {
      PartnerAgent that = (PartnerAgent) o;
      return (this.partnerRepository.equals(that.partnerRepository()))
           && (this.executionContext.equals(that.executionContext()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in each field in turn by multiplying by 1000003 and then xoring its hash, starting
    // with the repository.
    int h = 1;
    h *= 1000003;
    h ^= partnerRepository.hashCode();
    h *= 1000003;
    h ^= executionContext.hashCode();
    return h;
  }

}
