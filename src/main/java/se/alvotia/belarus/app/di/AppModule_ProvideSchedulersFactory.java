/*
 * Supplies SchedulersProvider by calling the AppModule's provideSchedulers on every get(). It has
 * no graph dependencies and caches nothing.
 */
package se.alvotia.belarus.app.di;

import by.zalrezo.re.core.rx.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSchedulersFactory implements Factory<SchedulersProvider> {
  private final AppModule module;

  public AppModule_ProvideSchedulersFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SchedulersProvider get() {
    return provideInstance(module);
  }

  public static SchedulersProvider provideInstance(AppModule module) {
    return proxyProvideSchedulers(module);
  }

  public static AppModule_ProvideSchedulersFactory create(AppModule module) {
    return new AppModule_ProvideSchedulersFactory(module);
  }

  public static SchedulersProvider proxyProvideSchedulers(AppModule instance) {
    // A null from provideSchedulers fails immediately with this message rather than being passed
    // on.
    return Preconditions.checkNotNull(instance.provideSchedulers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
