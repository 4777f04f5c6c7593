/*
 * Supplies DispatchersProvider by calling the AppModule's provideDispatchers on every get().
 * Nothing is cached here, and the method takes no inputs from the graph.
 */
package se.alvotia.belarus.app.di;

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

  public static DispatchersProvider proxyProvideDispatchers(AppModule instance) {
    // A null from provideDispatchers fails immediately with this message rather than being passed
    // on.
    return Preconditions.checkNotNull(instance.provideDispatchers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
