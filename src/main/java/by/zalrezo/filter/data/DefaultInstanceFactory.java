/*
 * Supplies FilterDefaultsProvider objects, which take no dependencies, through one shared factory
 * object. That factory still hands out a new provider on every get().
 */
package by.zalrezo.filter.data;

import dagger.internal.Factory;

public final class DefaultInstanceFactory implements Factory<FilterDefaultsProvider> {
  @Override
  public FilterDefaultsProvider get() {
    return newInstance();
  }

  public static DefaultInstanceFactory create() {
    // The JVM initializes the holder class on first access, so INSTANCE is created once and
    // lazily. Every create() call returns that same factory.
    return InstanceHolder.INSTANCE;
  }

  public static FilterDefaultsProvider newInstance() {
    return new FilterDefaultsProvider();
  }

  public static final class InstanceHolder {
    public static final DefaultInstanceFactory INSTANCE = new DefaultInstanceFactory();
  }
}
