/*
 * Adapts MyCardsFeatureModule's provideDispatchers method to a Dagger Factory. get calls
 * provideInstance, which calls the proxy, which runs the module method each time and throws a
 * NullPointerException with a message if it returns null. Nothing is cached here; the component
 * wraps this factory in DoubleCheck to reuse one result.
 */
package by.zalrezo.mycards.di;

import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyCardsFeatureModule_ProvideDispatchersFactory implements Factory<DispatchersProvider> {
  private final MyCardsFeatureModule module;

  public MyCardsFeatureModule_ProvideDispatchersFactory(MyCardsFeatureModule module) {
    this.module = module;
  }

  @Override
  public DispatchersProvider get() {
    return provideInstance(module);
  }

  public static DispatchersProvider provideInstance(MyCardsFeatureModule module) {
    return proxyProvideDispatchers(module);
  }

  public static MyCardsFeatureModule_ProvideDispatchersFactory create(
      MyCardsFeatureModule module) {
    return new MyCardsFeatureModule_ProvideDispatchersFactory(module);
  }

  public static DispatchersProvider proxyProvideDispatchers(MyCardsFeatureModule instance) {
    return Preconditions.checkNotNull(instance.provideDispatchers(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
