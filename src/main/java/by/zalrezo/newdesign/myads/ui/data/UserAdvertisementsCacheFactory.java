/*
 * Dagger factory for UserAdvertisementsCache, which needs no dependencies; create() hands out one
 * shared factory, while get() builds a new cache on every call.
 */
package by.zalrezo.newdesign.myads.ui.data;

import dagger.internal.Factory;

public final class UserAdvertisementsCacheFactory implements Factory<UserAdvertisementsCache> {
  @Override
  public UserAdvertisementsCache get() {
    return newInstance();
  }

  public static UserAdvertisementsCacheFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserAdvertisementsCache newInstance() {
    return new UserAdvertisementsCache();
  }

  /**
   * The JVM initializes this holder on first access, so INSTANCE is created only when create()
   * first runs.
   */
  public static final class InstanceHolder {
    public static final UserAdvertisementsCacheFactory INSTANCE = new UserAdvertisementsCacheFactory();
  }
}
