/*
 * Holds the atomic and single database handlers behind UpdatePartnerDAO, checks both for null at
 * construction, and builds equals, hashCode and toString from the two values.
 */
package com.oblera.domain.messaging.database.dao.partner;

import com.oblera.domain.messaging.database.dao.AtomicDatabaseHandler;
import com.oblera.domain.messaging.database.dao.SingleDatabaseHandler;

final class AutoValue_UpdatePartnerDAO extends UpdatePartnerDAO {

  private final AtomicDatabaseHandler atomicDatabaseHandler;
  private final SingleDatabaseHandler singleDatabaseHandler;

  AutoValue_UpdatePartnerDAO(
      AtomicDatabaseHandler atomicDatabaseHandler,
      SingleDatabaseHandler singleDatabaseHandler) {
    // Each handler is checked before it is stored; a null in either argument throws
    // NullPointerException and no instance is produced.
    if (atomicDatabaseHandler == null) {
      throw new NullPointerException("Null atomicDatabaseHandler");
    }
    this.atomicDatabaseHandler = atomicDatabaseHandler;
    if (singleDatabaseHandler == null) {
      throw new NullPointerException("Null singleDatabaseHandler");
    }
    this.singleDatabaseHandler = singleDatabaseHandler;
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
    return "UpdatePartnerDAO{"
        + "atomicDatabaseHandler=" + atomicDatabaseHandler + ", "
        + "singleDatabaseHandler=" + singleDatabaseHandler
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdatePartnerDAO) {
      UpdatePartnerDAO that = (UpdatePartnerDAO) o;
      return (this.atomicDatabaseHandler.equals(that.atomicDatabaseHandler()))
           && (this.singleDatabaseHandler.equals(that.singleDatabaseHandler()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the two handler hashes with the constant 1000003 in wrapping int arithmetic, so the
    // first hash is multiplied and the second only XORed in; with both hashes 0, h is 1000003 *
    // 1000003, which wraps to -721379959.
    int h = 1000003;
    h ^= atomicDatabaseHandler.hashCode();
    h *= 1000003;
    h ^= singleDatabaseHandler.hashCode();
    return h;
  }

}
