/*
 * Assembles a UserInfoRepository for injection from six dependencies, each obtained through its
 * own Provider, and hands them to AVFeatureModule.provideUserInfoRepository. The path runs get() →
 * provideInstance → proxyProvideUserInfoRepository, and the static methods can also be called
 * without a factory object. Nothing is cached: every get() resolves all six providers again and
 * calls the module method once more.
 */
package by.zalrezo.adview.di;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;
import by.zalrezo.subscriptions.repository.SubscriptionsRepository;
import by.zalrezo.userinfo.backend.UserInfoRepository;
import by.zalrezo.userinfo.backend.api.UserInfoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AVFeatureModule_ProvideUserInfoRepositoryFactory
    implements Factory<UserInfoRepository>
{
  private final AVFeatureModule module;

  private final Provider<NetworkApi> networkApiProvider;

  private final Provider<UserInfoApi> userInfoApiProvider;

  private final Provider<SubscriptionsRepository> subscriptionsRepositoryProvider;

  private final Provider<AppProvider> appProvider;

  private final Provider<AppLocale> appLocaleProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * Takes providers rather than values, so no dependency is resolved until get() is called, and a
   * provider that fails only fails at that point.
   */
  public AVFeatureModule_ProvideUserInfoRepositoryFactory(AVFeatureModule module,
      Provider<NetworkApi> networkApiProvider, Provider<UserInfoApi> userInfoApiProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<AppProvider> appProvider, Provider<AppLocale> appLocaleProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
    this.userInfoApiProvider = userInfoApiProvider;
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
    this.appProvider = appProvider;
    this.appLocaleProvider = appLocaleProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UserInfoRepository get() {
    return provideInstance(module, networkApiProvider, userInfoApiProvider, subscriptionsRepositoryProvider, appProvider, appLocaleProvider, dispatchersProvider);
  }

  public static UserInfoRepository provideInstance(AVFeatureModule module,
      Provider<NetworkApi> networkApiProvider, Provider<UserInfoApi> userInfoApiProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<AppProvider> appProvider, Provider<AppLocale> appLocaleProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // Java evaluates arguments left to right, so the providers are resolved in this order:
    // NetworkApi, UserInfoApi, SubscriptionsRepository, AppProvider, AppLocale, then
    // DispatchersProvider. If one throws, the later ones are not asked and the module method is
    // not called.
    return proxyProvideUserInfoRepository(module, networkApiProvider.get(), userInfoApiProvider.get(), subscriptionsRepositoryProvider.get(), appProvider.get(), appLocaleProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it resolves nothing and only stores the
   * module and the six providers.
   */
  public static AVFeatureModule_ProvideUserInfoRepositoryFactory create(
      AVFeatureModule module, Provider<NetworkApi> networkApiProvider,
      Provider<UserInfoApi> userInfoApiProvider,
      Provider<SubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<AppProvider> appProvider, Provider<AppLocale> appLocaleProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new AVFeatureModule_ProvideUserInfoRepositoryFactory(module, networkApiProvider, userInfoApiProvider, subscriptionsRepositoryProvider, appProvider, appLocaleProvider, dispatchersProvider);
  }

  public static UserInfoRepository proxyProvideUserInfoRepository(AVFeatureModule instance,
      NetworkApi networkApi, UserInfoApi userInfoApi,
      SubscriptionsRepository subscriptionsRepository, AppProvider appProvider,
      AppLocale appLocale, DispatchersProvider dispatchers) {
    // A null repository from the module method makes checkNotNull throw a NullPointerException
    // with this message instead of returning it.
    return Preconditions.checkNotNull(instance.provideUserInfoRepository(networkApi, userInfoApi, subscriptionsRepository, appProvider, appLocale, dispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
