/*
 * Immutable value holding the three handlers behind InsertConversationDAO, created only through
 * the nested Builder. InsertConversationDAO.builder() returns an empty Builder, each setter
 * rejects null, and build() verifies that all three are set before calling the private
 * constructor. equals, hashCode and toString cover all three handlers.
 */
package com.oblera.domain.messaging.database.dao.conversation;

import com.oblera.domain.messaging.database.dao.AtomicDatabaseHandler;
import com.oblera.domain.messaging.database.dao.ObservableDatabaseHandler;
import com.oblera.domain.messaging.database.dao.SingleDatabaseHandler;

final class AutoValue_InsertConversationDAO extends InsertConversationDAO {

  private final ObservableDatabaseHandler observableDatabaseHandler;

  private final AtomicDatabaseHandler atomicDatabaseHandler;

  private final SingleDatabaseHandler singleDatabaseHandler;

  /**
   * Private and without null checks: it relies on Builder.build having verified that every handler
   * was set, and the setters having already rejected null.
   */
  private AutoValue_InsertConversationDAO(
      ObservableDatabaseHandler observableDatabaseHandler,
      AtomicDatabaseHandler atomicDatabaseHandler,
      SingleDatabaseHandler singleDatabaseHandler) {
    this.observableDatabaseHandler = observableDatabaseHandler;
    this.atomicDatabaseHandler = atomicDatabaseHandler;
    this.singleDatabaseHandler = singleDatabaseHandler;
  }

  @Override
  ObservableDatabaseHandler observableDatabaseHandler() {
    return observableDatabaseHandler;
  }

  @Override
  AtomicDatabaseHandler atomicDatabaseHandler() {
    return atomicDatabaseHandler;
  }

  @Override
  SingleDatabaseHandler singleDatabaseHandler() {
    return singleDatabaseHandler;
  }

  @Override
  public String toString() {
    return "InsertConversationDAO{"
        + "observableDatabaseHandler=" + observableDatabaseHandler + ", "
        + "atomicDatabaseHandler=" + atomicDatabaseHandler + ", "
        + "singleDatabaseHandler=" + singleDatabaseHandler
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so any InsertConversationDAO with equal
    // handlers counts as equal regardless of its concrete class.
    if (o instanceof InsertConversationDAO) {
      InsertConversationDAO that = (InsertConversationDAO) o;
      return (this.observableDatabaseHandler.equals(that.observableDatabaseHandler()))
           && (this.atomicDatabaseHandler.equals(that.atomicDatabaseHandler()))
           && (this.singleDatabaseHandler.equals(that.singleDatabaseHandler()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-then-XOR scheme as the other DAO values, applied in the order observable,
    // atomic, single; the result depends on that order.
    int h = 1;
    h *= 1000003;
    h ^= this.observableDatabaseHandler.hashCode();
    h *= 1000003;
    h ^= this.atomicDatabaseHandler.hashCode();
    h *= 1000003;
    h ^= this.singleDatabaseHandler.hashCode();
    return h;
  }

  /**
   * Mutable collector of handlers; setters may be called in any order or repeatedly, the last
   * value wins, and each returns this for chaining.
   */
  static final class Builder extends InsertConversationDAO.Builder {
    private ObservableDatabaseHandler observableDatabaseHandler;
    private AtomicDatabaseHandler atomicDatabaseHandler;
    private SingleDatabaseHandler singleDatabaseHandler;
    Builder() {
    }
    @Override
    public InsertConversationDAO.Builder observableDatabaseHandler(ObservableDatabaseHandler observableDatabaseHandler) {
      // Rejecting null here makes the error point at the offending setter call instead of
      // surfacing later as a missing property in build.
      if (observableDatabaseHandler == null) {
        throw new NullPointerException("Null observableDatabaseHandler");
      }
      this.observableDatabaseHandler = observableDatabaseHandler;
      return this;
    }
    @Override
    public InsertConversationDAO.Builder atomicDatabaseHandler(AtomicDatabaseHandler atomicDatabaseHandler) {
      if (atomicDatabaseHandler == null) {
        throw new NullPointerException("Null atomicDatabaseHandler");
      }
      this.atomicDatabaseHandler = atomicDatabaseHandler;
      return this;
    }
    @Override
    public InsertConversationDAO.Builder singleDatabaseHandler(SingleDatabaseHandler singleDatabaseHandler) {
      if (singleDatabaseHandler == null) {
        throw new NullPointerException("Null singleDatabaseHandler");
      }
      this.singleDatabaseHandler = singleDatabaseHandler;
      return this;
    }
    @Override
    public InsertConversationDAO build() {
      // Collects the name of every unset property, each prefixed by a space, so one exception
      // lists all gaps; with only observableDatabaseHandler set the message is "Missing required
      // properties: atomicDatabaseHandler singleDatabaseHandler".
      String missing = "";
      if (observableDatabaseHandler == null) {
        missing += " observableDatabaseHandler";
      }
      if (atomicDatabaseHandler == null) {
        missing += " atomicDatabaseHandler";
      }
      if (singleDatabaseHandler == null) {
        missing += " singleDatabaseHandler";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The built object copies the three references into final fields, so later setter calls on
      // this builder do not change an instance already built.
      return new AutoValue_InsertConversationDAO(
          this.observableDatabaseHandler,
          this.atomicDatabaseHandler,
          this.singleDatabaseHandler);
    }
  }

}
