/*
 * Supplies the analytics.rudder.AnalyticsTracker from AnalyticsModule.INSTANCE.provideRudder,
 * which needs no arguments. getInstance returns one shared factory, and each get() repeats the
 * module call.
 */
package analytics.di;

public final class TrackerProvider implements dagger.internal.Factory<analytics.rudder.AnalyticsTracker> {
  public static TrackerProvider getInstance() {
    return InstanceHolder.instance;
  }

  public static analytics.rudder.AnalyticsTracker provideInstance() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideRudder());
  }

  @Override
  public analytics.rudder.AnalyticsTracker get() {
    return provideInstance();
  }

  /**
   * The holder class is initialized by the JVM on first use, so the one factory instance is
   * created lazily and only once.
   */
  public static final class InstanceHolder {
    public static final TrackerProvider instance = new TrackerProvider();
  }
}
