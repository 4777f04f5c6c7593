/*
 * Supplies the app.analytics12.EventTracker produced by
 * AnalyticsModule.INSTANCE.provideRemoteConfig, which takes no inputs. getInstance returns one
 * shared factory held in InstanceHolder, and each get() asks the module again.
 */
package analytics.di;

public final class ConfigProvider implements dagger.internal.Factory<app.analytics12.EventTracker> {
  public static ConfigProvider getInstance() {
    return InstanceHolder.instance;
  }

  public static app.analytics12.EventTracker provideInstance() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideRemoteConfig());
  }

  @Override
  public app.analytics12.EventTracker get() {
    return provideInstance();
  }

  public static final class InstanceHolder {
    public static final ConfigProvider instance = new ConfigProvider();
  }
}
