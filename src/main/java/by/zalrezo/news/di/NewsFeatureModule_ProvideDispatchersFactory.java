/*
 * Produces a DispatchersProvider straight from the module, with no other inputs. Every get calls
 * provideDispatchers again, so whether callers share one instance depends on the module or on a
 * memoizing wrapper around this factory; a null result throws NullPointerException.
 */
package by.zalrezo.news.di;

import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsFeatureModule_ProvideDispatchersFactory implements Factory<DispatchersProvider> {
  private final NewsFeatureModule module;

  public NewsFeatureModule_ProvideDispatchersFactory(NewsFeatureModule module) {
    this.module = module;
  }

  @Override
  public DispatchersProvider get() {
    return provideInstance(module);
  }

  public static DispatchersProvider provideInstance(NewsFeatureModule module) {
    return proxyProvideDispatchers(module);
  }

  public static NewsFeatureModule_ProvideDispatchersFactory create(NewsFeatureModule module) {
    return new NewsFeatureModule_ProvideDispatchersFactory(module);
  }

  public static DispatchersProvider proxyProvideDispatchers(NewsFeatureModule instance) {
    return Preconditions.checkNotNull(instance.provideDispatchers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
