package se.alvotia.belarus.app.di;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.alvotia.belarus.app.MApplication;

/**
 * The Tracker is made from the MApplication on each get(). This is the same Tracker type that
 * MApplication_MembersInjector sets into the app.
 */
public final class AppModule_ProvidesGoogleAnalyticsTrackerFactory implements Factory<Tracker> {
  private final AppModule module;

  private final Provider<MApplication> appProvider;

  public AppModule_ProvidesGoogleAnalyticsTrackerFactory(AppModule module,
      Provider<MApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Tracker get() {
    return provideInstance(module, appProvider);
  }

  public static Tracker provideInstance(AppModule module,
      Provider<MApplication> appProvider) {
    return proxyProvidesGoogleAnalyticsTracker(module, appProvider.get());
  }

  public static AppModule_ProvidesGoogleAnalyticsTrackerFactory create(AppModule module,
      Provider<MApplication> appProvider) {
    return new AppModule_ProvidesGoogleAnalyticsTrackerFactory(module, appProvider);
  }

  public static Tracker proxyProvidesGoogleAnalyticsTracker(AppModule instance, MApplication app) {
    return Preconditions.checkNotNull(instance.providesGoogleAnalyticsTracker(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
