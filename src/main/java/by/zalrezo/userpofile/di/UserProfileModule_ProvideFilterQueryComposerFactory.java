/*
 * Supplies FilterQueryComposer from the module's no-argument provideFilterQueryComposer, with no
 * other dependencies and nothing cached between calls. get() goes through provideInstance to
 * proxyProvideFilterQueryComposer, which is the only method that calls the module.
 */
package by.zalrezo.userpofile.di;

import by.zalrezo.re.filter.FilterQueryComposer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserProfileModule_ProvideFilterQueryComposerFactory implements Factory<FilterQueryComposer> {
  private final UserProfileModule module;

  public UserProfileModule_ProvideFilterQueryComposerFactory(UserProfileModule module) {
    this.module = module;
  }

  @Override
  public FilterQueryComposer get() {
    return provideInstance(module);
  }

  public static FilterQueryComposer provideInstance(UserProfileModule module) {
    return proxyProvideFilterQueryComposer(module);
  }

  public static UserProfileModule_ProvideFilterQueryComposerFactory create(
      UserProfileModule module) {
    return new UserProfileModule_ProvideFilterQueryComposerFactory(module);
  }

  public static FilterQueryComposer proxyProvideFilterQueryComposer(UserProfileModule instance) {
    // A null from the module is turned into a NullPointerException with this message rather than
    // returned.
    return Preconditions.checkNotNull(instance.provideFilterQueryComposer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
