/*
 * Dagger factory for the ScreenLoadTracker. Each get() reads a StatsdTrackerFactory from its
 * provider and passes it to SplashModuleParams.provideUpdateRepository. A null result throws
 * NullPointerException. The factory itself does not cache; SplashComponentImpl wraps it in
 * SingleCheck, so one tracker exists per component.
 */
package app.splash.di;

import app.analytics.ScreenLoadTracker;
import app.analytics.StatsdTrackerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UpdateRepositoryFactory implements Factory<ScreenLoadTracker> {
  public final SplashModuleParams module;

  public final Provider<StatsdTrackerFactory> statsdTrackerFactory;

  public UpdateRepositoryFactory(SplashModuleParams module,
      Provider<StatsdTrackerFactory> statsdTrackerFactory) {
    this.module = module;
    this.statsdTrackerFactory = statsdTrackerFactory;
  }

  public static UpdateRepositoryFactory create(SplashModuleParams module,
      Provider<StatsdTrackerFactory> statsdTrackerFactory) {
    return new UpdateRepositoryFactory(module, statsdTrackerFactory);
  }

  public static ScreenLoadTracker provideUpdateRepository(SplashModuleParams module,
      StatsdTrackerFactory statsdTrackerFactory) {
    // The module method receives the StatsdTrackerFactory as is; only its return value is checked
    // for null.
    return Preconditions.checkNotNullFromProvides(module.provideUpdateRepository(statsdTrackerFactory));
  }

  @Override
  public ScreenLoadTracker get() {
    return provideUpdateRepository(module, statsdTrackerFactory.get());
  }
}
