/*
 * Supplies the analytics.firebase.AnalyticsLogger from AnalyticsModule.INSTANCE.provideFirebase,
 * which takes no arguments. getInstance returns a single shared factory, and every get() calls the
 * module again.
 */
package analytics.di;

public final class RepositoryProvider implements dagger.internal.Factory<analytics.firebase.AnalyticsLogger> {
  public static RepositoryProvider getInstance() {
    return InstanceHolder.instance;
  }

  public static analytics.firebase.AnalyticsLogger provideInstance() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideFirebase());
  }

  @Override
  public analytics.firebase.AnalyticsLogger get() {
    return provideInstance();
  }

  public static final class InstanceHolder {
    public static final RepositoryProvider instance = new RepositoryProvider();
  }
}
