/*
 * Dagger factory for AppSettingsRepository. Each get() pulls preferences, call factory and
 * application provider from its three providers and passes them to
 * SplashModuleParams.provideAppSettingsRepository. A null return is rejected. The factory does not
 * cache, so each get() asks the module again; SplashComponentImpl wraps it in SingleCheck to keep
 * one repository per component.
 */
package app.splash.di;

import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.splash.data.AppSettingsRepository;

import app.core.ApplicationProvider;
import app.network2.CallFactoryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppSettingsRepositoryFactory implements Factory<AppSettingsRepository> {
  public final SplashModuleParams module;

  public final Provider<AppPreferences> preferences;

  public final Provider<CallFactoryProvider> callFactory;

  public final Provider<ApplicationProvider> application;

  public AppSettingsRepositoryFactory(SplashModuleParams module,
      Provider<AppPreferences> preferences, Provider<CallFactoryProvider> callFactory,
      Provider<ApplicationProvider> application) {
    this.module = module;
    this.preferences = preferences;
    this.callFactory = callFactory;
    this.application = application;
  }

  public static AppSettingsRepositoryFactory create(SplashModuleParams module,
      Provider<AppPreferences> preferences, Provider<CallFactoryProvider> callFactory,
      Provider<ApplicationProvider> application) {
    return new AppSettingsRepositoryFactory(module, preferences, callFactory, application);
  }

  public static AppSettingsRepository provideAppSettingsRepository(SplashModuleParams module,
      AppPreferences preferences, CallFactoryProvider callFactory, ApplicationProvider application) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module
        .provideAppSettingsRepository(preferences, callFactory, application));
  }

  @Override
  public AppSettingsRepository get() {
    // The three providers are read in argument order on every call, so any of them can throw
    // before the module is reached.
    return provideAppSettingsRepository(module, preferences.get(), callFactory.get(),
        application.get());
  }
}
