/*
 * Supplies the logging.CrashReporter from AnalyticsModule.INSTANCE.provideCrashlytics, with no
 * dependencies. The factory is one shared object reached through getInstance, and a null from the
 * module throws.
 */
package analytics.di;

public final class ServiceProvider implements dagger.internal.Factory<logging.CrashReporter> {
  public static ServiceProvider getInstance() {
    return InstanceHolder.instance;
  }

  public static logging.CrashReporter provideInstance() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideCrashlytics());
  }

  @Override
  public logging.CrashReporter get() {
    return provideInstance();
  }

  public static final class InstanceHolder {
    public static final ServiceProvider instance = new ServiceProvider();
  }
}
