/*
 * Supplies DispatchersProvider by calling the module's no-argument provideDispatchersProvider on
 * every get(), with no other dependencies and no caching. get() and provideInstance both end in
 * proxyProvideDispatchersProvider, which is the only method that calls the module.
 */
package by.zalrezo.userpofile.di;

import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserProfileModule_ProvideDispatchersProviderFactory implements Factory<DispatchersProvider> {
  private final UserProfileModule module;

  public UserProfileModule_ProvideDispatchersProviderFactory(UserProfileModule module) {
    this.module = module;
  }

  @Override
  public DispatchersProvider get() {
    return provideInstance(module);
  }

  public static DispatchersProvider provideInstance(UserProfileModule module) {
    return proxyProvideDispatchersProvider(module);
  }

  public static UserProfileModule_ProvideDispatchersProviderFactory create(UserProfileModule module) {
    return new UserProfileModule_ProvideDispatchersProviderFactory(module);
  }

  public static DispatchersProvider proxyProvideDispatchersProvider(UserProfileModule instance) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(instance.provideDispatchersProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
