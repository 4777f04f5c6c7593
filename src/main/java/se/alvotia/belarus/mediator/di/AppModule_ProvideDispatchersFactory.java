/*
 * Supplies a DispatchersProvider from AppModule.provideDispatchers, which takes no other inputs.
 * get() calls the module every time, and the proxy throws NullPointerException if the module
 * returns null.
 */
package se.alvotia.belarus.mediator.di;

import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDispatchersFactory implements Factory<DispatchersProvider> {
  private final AppModule module;

  public AppModule_ProvideDispatchersFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DispatchersProvider get() {
    return provideInstance(module);
  }

  public static DispatchersProvider provideInstance(AppModule module) {
    return proxyProvideDispatchers(module);
  }

  public static AppModule_ProvideDispatchersFactory create(AppModule module) {
    return new AppModule_ProvideDispatchersFactory(module);
  }

  /**
   * Caching comes only from the caller: DaggerAppComponent wraps this factory in DoubleCheck, so
   * the module method runs once per component.
   */
  public static DispatchersProvider proxyProvideDispatchers(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDispatchers(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
