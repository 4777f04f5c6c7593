/*
 * Supplies LegacyCompatibleAuthInterceptor by calling the AppModule's providesAuthInterceptor on
 * each get(). The method takes no graph inputs, and the factory stores nothing besides the module.
 */
package se.alvotia.belarus.app.di;

import by.zalrezo.re.auth.interceptors.LegacyCompatibleAuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesAuthInterceptorFactory implements Factory<LegacyCompatibleAuthInterceptor> {
  private final AppModule module;

  public AppModule_ProvidesAuthInterceptorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LegacyCompatibleAuthInterceptor get() {
    return provideInstance(module);
  }

  public static LegacyCompatibleAuthInterceptor provideInstance(AppModule module) {
    return proxyProvidesAuthInterceptor(module);
  }

  public static AppModule_ProvidesAuthInterceptorFactory create(AppModule module) {
    return new AppModule_ProvidesAuthInterceptorFactory(module);
  }

  public static LegacyCompatibleAuthInterceptor proxyProvidesAuthInterceptor(AppModule instance) {
    // A null interceptor from the module fails immediately with this message, so consumers never
    // see null.
    return Preconditions.checkNotNull(instance.providesAuthInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
