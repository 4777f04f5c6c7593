/*
 * Holds the three database handlers used by GetConversationListDAO as an immutable value,
 * rejecting null for each at construction. The abstract class's create factory calls this
 * constructor, and its query methods reach the handlers only through the overridden accessors.
 * Equality, hashing and toString all use every handler.
 */
package com.oblera.domain.messaging.database.dao.conversation;

import com.oblera.domain.messaging.database.dao.AtomicDatabaseHandler;
import com.oblera.domain.messaging.database.dao.FlowableDatabaseHandler;
import com.oblera.domain.messaging.database.dao.SingleDatabaseHandler;

final class AutoValue_GetConversationListDAO extends GetConversationListDAO {

  private final FlowableDatabaseHandler flowableDatabaseHandler;

  private final SingleDatabaseHandler singleDatabaseHandler;

  private final AtomicDatabaseHandler atomicDatabaseHandler;

  /**
   * Each handler is checked before it is stored, so a null fails fast with a NullPointerException
   * naming the first null argument in the order flowable, single, atomic; equals and hashCode
   * later dereference the fields without checks and rely on this.
   */
  AutoValue_GetConversationListDAO(
      FlowableDatabaseHandler flowableDatabaseHandler,
      SingleDatabaseHandler singleDatabaseHandler,
      AtomicDatabaseHandler atomicDatabaseHandler) {
    if (flowableDatabaseHandler == null) {
      throw new NullPointerException("Null flowableDatabaseHandler");
    }
    this.flowableDatabaseHandler = flowableDatabaseHandler;
    if (singleDatabaseHandler == null) {
      throw new NullPointerException("Null singleDatabaseHandler");
    }
    this.singleDatabaseHandler = singleDatabaseHandler;
    if (atomicDatabaseHandler == null) {
      throw new NullPointerException("Null atomicDatabaseHandler");
    }
    this.atomicDatabaseHandler = atomicDatabaseHandler;
  }

  @Override
  FlowableDatabaseHandler flowableDatabaseHandler() {
    return flowableDatabaseHandler;
  }

  @Override
  SingleDatabaseHandler singleDatabaseHandler() {
    return singleDatabaseHandler;
  }

  @Override
  AtomicDatabaseHandler atomicDatabaseHandler() {
    return atomicDatabaseHandler;
  }

  @Override
  public String toString() {
    return "GetConversationListDAO{"
        + "flowableDatabaseHandler=" + flowableDatabaseHandler + ", "
        + "singleDatabaseHandler=" + singleDatabaseHandler + ", "
        + "atomicDatabaseHandler=" + atomicDatabaseHandler
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check is against the abstract type and reads the other side through its accessors, so
    // any GetConversationListDAO with equal handlers compares equal.
    if (o instanceof GetConversationListDAO) {
      GetConversationListDAO that = (GetConversationListDAO) o;
      return (this.flowableDatabaseHandler.equals(that.flowableDatabaseHandler()))
           && (this.singleDatabaseHandler.equals(that.singleDatabaseHandler()))
           && (this.atomicDatabaseHandler.equals(that.atomicDatabaseHandler()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 then XORs in
    // that field's hash; int overflow wraps silently, and swapping two handlers with different
    // hashes usually changes the result.
    int h = 1;
    h *= 1000003;
    h ^= this.flowableDatabaseHandler.hashCode();
    h *= 1000003;
    h ^= this.singleDatabaseHandler.hashCode();
    h *= 1000003;
    h ^= this.atomicDatabaseHandler.hashCode();
    return h;
  }

}
