/*
 * Supplies Android Resources by handing an AppProvider to the module's provideResources. get()
 * calls provideInstance, which resolves the AppProvider and passes it to proxyProvideResources,
 * where the module is called and its result checked for null. Nothing is cached, so the lookup and
 * the module call repeat on every get().
 */
package by.zalrezo.userpofile.di;

import android.content.res.Resources;

import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserProfileModule_ProvideResourcesFactory implements Factory<Resources> {
  private final UserProfileModule module;

  private final Provider<AppProvider> appProvider;

  public UserProfileModule_ProvideResourcesFactory(UserProfileModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Resources get() {
    return provideInstance(module, appProvider);
  }

  public static Resources provideInstance(UserProfileModule module,
      Provider<AppProvider> appProvider) {
    return proxyProvideResources(module, appProvider.get());
  }

  public static UserProfileModule_ProvideResourcesFactory create(UserProfileModule module,
      Provider<AppProvider> appProvider) {
    return new UserProfileModule_ProvideResourcesFactory(module, appProvider);
  }

  public static Resources proxyProvideResources(UserProfileModule instance,
      AppProvider appProvider) {
    // A null Resources from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideResources(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
