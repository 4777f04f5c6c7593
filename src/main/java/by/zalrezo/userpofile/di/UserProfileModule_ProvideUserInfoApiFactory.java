/*
 * Supplies UserInfoApi by passing a NetworkApi from networkApiProvider to the module's
 * provideUserInfoApi. get() delegates to provideInstance, which resolves the NetworkApi and calls
 * proxyProvideUserInfoApi; that method alone calls the module and rejects null. Because nothing is
 * stored, each get() repeats the lookup and the module call.
 */
package by.zalrezo.userpofile.di;

import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.userinfo.backend.api.UserInfoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserProfileModule_ProvideUserInfoApiFactory implements Factory<UserInfoApi> {
  private final UserProfileModule module;

  private final Provider<NetworkApi> networkApiProvider;

  public UserProfileModule_ProvideUserInfoApiFactory(UserProfileModule module,
      Provider<NetworkApi> networkApiProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public UserInfoApi get() {
    return provideInstance(module, networkApiProvider);
  }

  public static UserInfoApi provideInstance(UserProfileModule module,
      Provider<NetworkApi> networkApiProvider) {
    return proxyProvideUserInfoApi(module, networkApiProvider.get());
  }

  public static UserProfileModule_ProvideUserInfoApiFactory create(UserProfileModule module,
      Provider<NetworkApi> networkApiProvider) {
    return new UserProfileModule_ProvideUserInfoApiFactory(module, networkApiProvider);
  }

  public static UserInfoApi proxyProvideUserInfoApi(UserProfileModule instance,
      NetworkApi networkApi) {
    // A null UserInfoApi from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserInfoApi(networkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
