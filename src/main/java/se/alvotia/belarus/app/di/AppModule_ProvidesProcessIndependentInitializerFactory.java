/*
 * Supplies a ProcessIndependentInitializer by handing the Application from its provider to
 * AppModule's providesProcessIndependentInitializer. The call path is get, then provideInstance,
 * which resolves the Application, then the proxy method, which rejects null. create and the
 * constructor just keep references, so the Application is not requested until get runs.
 */
package se.alvotia.belarus.app.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.alvotia.belarus.app.initializer.ProcessIndependentInitializer;

public final class AppModule_ProvidesProcessIndependentInitializerFactory implements Factory<ProcessIndependentInitializer> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvidesProcessIndependentInitializerFactory(AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ProcessIndependentInitializer get() {
    return provideInstance(module, appProvider);
  }

  public static ProcessIndependentInitializer provideInstance(AppModule module,
      Provider<Application> appProvider) {
    return proxyProvidesProcessIndependentInitializer(module, appProvider.get());
  }

  public static AppModule_ProvidesProcessIndependentInitializerFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvidesProcessIndependentInitializerFactory(module, appProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException carrying the message, instead of
   * a null injected value.
   */
  public static ProcessIndependentInitializer proxyProvidesProcessIndependentInitializer(
      AppModule instance, Application app) {
    return Preconditions.checkNotNull(instance.providesProcessIndependentInitializer(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
