/*
 * Supplies SchedulersProvider from the module's no-argument provideSchedulers, holding only the
 * module and storing no result. get(), provideInstance and proxyProvideSchedulers form one chain,
 * so each request reaches the module once.
 */
package by.zalrezo.userpofile.di;

import by.zalrezo.re.core.rx.SchedulersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserProfileModule_ProvideSchedulersFactory implements Factory<SchedulersProvider> {
  private final UserProfileModule module;

  public UserProfileModule_ProvideSchedulersFactory(UserProfileModule module) {
    this.module = module;
  }

  @Override
  public SchedulersProvider get() {
    return provideInstance(module);
  }

  public static SchedulersProvider provideInstance(UserProfileModule module) {
    return proxyProvideSchedulers(module);
  }

  public static UserProfileModule_ProvideSchedulersFactory create(UserProfileModule module) {
    return new UserProfileModule_ProvideSchedulersFactory(module);
  }

  public static SchedulersProvider proxyProvideSchedulers(UserProfileModule instance) {
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSchedulers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
