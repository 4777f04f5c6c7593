/*
 * Immutable value holding the one handler behind DeleteAllMessagesDAO, rejecting null in its
 * constructor. Equality, hashing and toString depend only on that handler, and the create factory
 * in the abstract class is the caller of this constructor.
 */
package com.oblera.domain.messaging.database.dao.message;

import com.oblera.domain.messaging.database.dao.SingleDatabaseHandler;

final class AutoValue_DeleteAllMessagesDAO extends DeleteAllMessagesDAO {

  private final SingleDatabaseHandler singleDatabaseHandler;

  AutoValue_DeleteAllMessagesDAO(
      SingleDatabaseHandler singleDatabaseHandler) {
    if (singleDatabaseHandler == null) {
      throw new NullPointerException("Null singleDatabaseHandler");
    }
    this.singleDatabaseHandler = singleDatabaseHandler;
  }

  @Override
  SingleDatabaseHandler singleDatabaseHandler() {
    return singleDatabaseHandler;
  }

  @Override
  public String toString() {
    return "DeleteAllMessagesDAO{"
        + "singleDatabaseHandler=" + singleDatabaseHandler
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeleteAllMessagesDAO) {
      DeleteAllMessagesDAO that = (DeleteAllMessagesDAO) o;
      return (this.singleDatabaseHandler.equals(that.singleDatabaseHandler()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With a single field the result is simply 1000003 XOR the handler's hash.
    int h = 1;
    h *= 1000003;
    h ^= this.singleDatabaseHandler.hashCode();
    return h;
  }

}
