/*
 * Supplies the AppProvider binding by having the AppModule build it from the Application. Each
 * get() resolves the Application through its provider and passes it to provideAppProvdider. The
 * result is not cached here, so any reuse must come from scoping applied around this factory.
 */
package se.alvotia.belarus.app.di;

import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.app.Application;

public final class AppModule_ProvideAppProvdiderFactory implements Factory<AppProvider> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideAppProvdiderFactory(AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppProvider get() {
    return provideInstance(module, appProvider);
  }

  public static AppProvider provideInstance(AppModule module,
      Provider<Application> appProvider) {
    // The Application is fetched on every call rather than stored, so its provider's own behaviour
    // decides which instance arrives.
    return proxyProvideAppProvdider(module, appProvider.get());
  }

  public static AppModule_ProvideAppProvdiderFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideAppProvdiderFactory(module, appProvider);
  }

  public static AppProvider proxyProvideAppProvdider(AppModule instance,
      Application app) {
    // A null from the module method fails at once with this message, so null never reaches
    // dependents.
    return Preconditions.checkNotNull(instance.provideAppProvdider(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
