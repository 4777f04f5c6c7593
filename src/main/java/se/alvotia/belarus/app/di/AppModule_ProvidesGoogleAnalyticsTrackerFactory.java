/*
 * Supplies the analytics Tracker by passing the current Application to the AppModule's
 * providesGoogleAnalyticsTracker. Each get() resolves the Application afresh through its provider
 * and calls the module method again. This is the same Tracker type that the application injector
 * reads from its tracker provider.
 */
package se.alvotia.belarus.app.di;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.app.Application;

public final class AppModule_ProvidesGoogleAnalyticsTrackerFactory implements Factory<Tracker> {
  private final AppModule module;

  /**
   * Held as a provider and resolved only when get() runs, so the Application is not fetched at
   * construction time.
   */
  private final Provider<Application> appProvider;

  public AppModule_ProvidesGoogleAnalyticsTrackerFactory(AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Tracker get() {
    return provideInstance(module, appProvider);
  }

  public static Tracker provideInstance(AppModule module,
      Provider<Application> appProvider) {
    return proxyProvidesGoogleAnalyticsTracker(module, appProvider.get());
  }

  public static AppModule_ProvidesGoogleAnalyticsTrackerFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvidesGoogleAnalyticsTrackerFactory(module, appProvider);
  }

  public static Tracker proxyProvidesGoogleAnalyticsTracker(AppModule instance, Application app) {
    // A null Tracker from the module fails immediately with this message rather than being stored
    // in the application.
    return Preconditions.checkNotNull(instance.providesGoogleAnalyticsTracker(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
