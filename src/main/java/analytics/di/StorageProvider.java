/*
 * Supplies the uuid.UuidCache from AnalyticsModule.INSTANCE.provideFbMetrics. One shared factory
 * is reached via getInstance, and a null result throws a NullPointerException.
 */
package analytics.di;

public final class StorageProvider implements dagger.internal.Factory<uuid.UuidCache> {
  public static StorageProvider getInstance() {
    return InstanceHolder.instance;
  }

  public static uuid.UuidCache provideInstance() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideFbMetrics());
  }

  @Override
  public uuid.UuidCache get() {
    return provideInstance();
  }

  public static final class InstanceHolder {
    public static final StorageProvider instance = new StorageProvider();
  }
}
