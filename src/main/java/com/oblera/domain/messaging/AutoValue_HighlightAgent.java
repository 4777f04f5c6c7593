/*
 * Concrete HighlightAgent holding one non-null HighlightRepository, with value equality: two
 * agents are equal when their repositories are equal.
 */
package com.oblera.domain.messaging;

import com.oblera.domain.messaging.repositories.repository.HighlightRepository;

final class AutoValue_HighlightAgent extends HighlightAgent {

  private final HighlightRepository highlightRepository;

  AutoValue_HighlightAgent(
      HighlightRepository highlightRepository) {
    // Fails at construction, so highlightRepository() can never return null.
    if (highlightRepository == null) {
      throw new NullPointerException("Null highlightRepository");
    }
    this.highlightRepository = highlightRepository;
  }

  @Override
  HighlightRepository highlightRepository() {
    return highlightRepository;
  }

  @Override
  public String toString() {
    return "HighlightAgent{"
         + "highlightRepository=" + highlightRepository
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HighlightAgent) {
      HighlightAgent that = (HighlightAgent) o;
      return (this.highlightRepository.equals(that.highlightRepository()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Depends only on the repository, which keeps it consistent with equals.
    int h = 1;
    h *= 1000003;
    h ^= highlightRepository.hashCode();
    return h;
  }

}
