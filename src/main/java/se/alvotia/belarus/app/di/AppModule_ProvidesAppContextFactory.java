/*
 * Supplies the Context binding by passing the current Application to the AppModule's
 * providesAppContext. Each get() resolves the Application afresh through its provider and returns
 * the module's result. Caching, if any, must come from outside this factory.
 */
package se.alvotia.belarus.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.app.Application;

public final class AppModule_ProvidesAppContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvidesAppContextFactory(AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, appProvider);
  }

  public static Context provideInstance(AppModule module,
      Provider<Application> appProvider) {
    // Resolves the Application first. The module then decides which Context to hand back for it.
    return proxyProvidesAppContext(module, appProvider.get());
  }

  public static AppModule_ProvidesAppContextFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvidesAppContextFactory(module, appProvider);
  }

  public static Context proxyProvidesAppContext(AppModule instance,
      Application app) {
    // A null Context from the module fails immediately with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.providesAppContext(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
