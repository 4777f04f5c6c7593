/*
 * Supplies a UserInfoRepository to Dagger by handing five resolved dependencies to
 * UserProfileModule.provideUserInfoRepository. The constructor and create only store the module
 * and the providers, so no dependency is resolved until get() runs. get() delegates to
 * provideInstance, which pulls one value from each provider and passes them to
 * proxyProvideUserInfoRepository. That last step calls the module method and rejects a null
 * result, so the module must always return an object.
 */
package by.zalrezo.userpofile.di;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.subscriptions.repository.SubscriptionsRepository;
import by.zalrezo.userinfo.backend.UserInfoRepository;
import by.zalrezo.userinfo.backend.api.UserInfoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserProfileModule_ProvideUserInfoRepositoryFactory implements Factory<UserInfoRepository> {
  private final UserProfileModule module;

  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<UserInfoApi> userInfoApiProvider;

  private final Provider<SubscriptionsRepository> subscriptionsInteractorProvider;

  private final Provider<AppProvider> appProvider;

  private final Provider<AppLocale> appLocaleProvider;

  /**
   * The providers are kept unresolved, so building this factory never forces any dependency to be
   * created.
   */
  public UserProfileModule_ProvideUserInfoRepositoryFactory(UserProfileModule module,
      Provider<NetworkApi> networkApiProvider, Provider<UserInfoApi> userInfoApiProvider,
      Provider<SubscriptionsRepository> subscriptionsInteractorProvider,
      Provider<AppProvider> appProvider, Provider<AppLocale> appLocaleProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
    this.userInfoApiProvider = userInfoApiProvider;
    this.subscriptionsInteractorProvider = subscriptionsInteractorProvider;
    this.appProvider = appProvider;
    this.appLocaleProvider = appLocaleProvider;
  }

  @Override
  public UserInfoRepository get() {
    // Each call to get() resolves every provider again, so whether callers share one repository
    // depends on the scoping of those providers and the module method.
    return provideInstance(module, networkApiProvider, userInfoApiProvider, subscriptionsInteractorProvider, appProvider, appLocaleProvider);
  }

  public static UserInfoRepository provideInstance(UserProfileModule module,
      Provider<NetworkApi> networkApiProvider, Provider<UserInfoApi> userInfoApiProvider,
      Provider<SubscriptionsRepository> subscriptionsInteractorProvider,
      Provider<AppProvider> appProvider, Provider<AppLocale> appLocaleProvider) {
    // Java evaluates arguments left to right, so the providers are resolved in the order network
    // API, user info API, subscriptions repository, app provider, then locale. If one of them
    // throws, the providers after it are not called.
    return proxyProvideUserInfoRepository(module, networkApiProvider.get(), userInfoApiProvider.get(), subscriptionsInteractorProvider.get(), appProvider.get(), appLocaleProvider.get());
  }

  public static UserProfileModule_ProvideUserInfoRepositoryFactory create(UserProfileModule module,
      Provider<NetworkApi> networkApiProvider, Provider<UserInfoApi> userInfoApiProvider,
      Provider<SubscriptionsRepository> subscriptionsInteractorProvider,
      Provider<AppProvider> appProvider, Provider<AppLocale> appLocaleProvider) {
    return new UserProfileModule_ProvideUserInfoRepositoryFactory(module, networkApiProvider, userInfoApiProvider, subscriptionsInteractorProvider, appProvider, appLocaleProvider);
  }

  public static UserInfoRepository proxyProvideUserInfoRepository(UserProfileModule instance,
      NetworkApi networkApi, UserInfoApi api, SubscriptionsRepository subscriptionsInteractor,
      AppProvider appProvider, AppLocale appLocale) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null. Callers of get() therefore never receive null.
    return Preconditions.checkNotNull(instance.provideUserInfoRepository(networkApi, api, subscriptionsInteractor, appProvider, appLocale), "Cannot return null from a non-@Nullable @Provides method");
  }
}
