/*
 * Holds the single database handler that DeleteAllPartnersDAO runs its delete through, rejects a
 * null handler at construction, and bases toString, equals and hashCode on that one value.
 */
package com.oblera.domain.messaging.database.dao.partner;

import com.oblera.domain.messaging.database.dao.SingleDatabaseHandler;

final class AutoValue_DeleteAllPartnersDAO extends DeleteAllPartnersDAO {

  private final SingleDatabaseHandler singleDatabaseHandler;

  AutoValue_DeleteAllPartnersDAO(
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
    return "DeleteAllPartnersDAO{"
        + "singleDatabaseHandler=" + singleDatabaseHandler
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any DeleteAllPartnersDAO is accepted here, not only this class, and the handler is read
    // through its accessor, so two instances are equal when their handlers are equal by the
    // handler's own equals.
    if (o instanceof DeleteAllPartnersDAO) {
      DeleteAllPartnersDAO that = (DeleteAllPartnersDAO) o;
      return (this.singleDatabaseHandler.equals(that.singleDatabaseHandler()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= singleDatabaseHandler.hashCode();
    return h;
  }

}
