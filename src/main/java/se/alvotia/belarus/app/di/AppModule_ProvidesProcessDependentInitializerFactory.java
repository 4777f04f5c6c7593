/*
 * Supplies a ProcessDependentInitializer by passing the Application from its provider to
 * AppModule's providesProcessDependentInitializer. get goes through provideInstance, which
 * resolves the Application and calls the proxy method. The proxy method turns a null result into a
 * NullPointerException. Construction only stores the module and provider.
 */
package se.alvotia.belarus.app.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import se.alvotia.belarus.app.initializer.ProcessDependentInitializer;

public final class AppModule_ProvidesProcessDependentInitializerFactory implements Factory<ProcessDependentInitializer> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvidesProcessDependentInitializerFactory(AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ProcessDependentInitializer get() {
    return provideInstance(module, appProvider);
  }

  public static ProcessDependentInitializer provideInstance(AppModule module,
      Provider<Application> appProvider) {
    return proxyProvidesProcessDependentInitializer(module, appProvider.get());
  }

  public static AppModule_ProvidesProcessDependentInitializerFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvidesProcessDependentInitializerFactory(module, appProvider);
  }

  /**
   * Fails with NullPointerException and the given message if the module returns null.
   */
  public static ProcessDependentInitializer proxyProvidesProcessDependentInitializer(
      AppModule instance, Application app) {
    return Preconditions.checkNotNull(instance.providesProcessDependentInitializer(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
