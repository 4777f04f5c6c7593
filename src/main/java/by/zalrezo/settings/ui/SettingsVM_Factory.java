/*
 * Builds SettingsVM instances from five dependencies: resources, app locale, app provider, account
 * interactor and authorization API. get() delegates to provideInstance, which resolves each
 * provider once and passes the values to the SettingsVM constructor in a fixed order.
 * newSettingsVM does the same from ready values, and create wraps the providers into a factory.
 * Nothing is cached, so each get() yields a new view model.
 */
package by.zalrezo.settings.ui;

import android.content.res.Resources;

import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.auth.AuthorizationApi;
import by.zalrezo.re.core.locale.AppLocale;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsVM_Factory implements Factory<SettingsVM> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<AppLocale> appLocaleProvider;

  private final Provider<AppProvider> appProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<AuthorizationApi> authorizationApiProvider;

  public SettingsVM_Factory(Provider<Resources> resourcesProvider,
      Provider<AppLocale> appLocaleProvider, Provider<AppProvider> appProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AuthorizationApi> authorizationApiProvider) {
    this.resourcesProvider = resourcesProvider;
    this.appLocaleProvider = appLocaleProvider;
    this.appProvider = appProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.authorizationApiProvider = authorizationApiProvider;
  }

  @Override
  public SettingsVM get() {
    return provideInstance(
        resourcesProvider, appLocaleProvider, appProvider, accountInteractorProvider, authorizationApiProvider);
  }

  /**
   * The third parameter is named appProviderProvider here, but it is the same
   * Provider<AppProvider> that the appProvider field holds.
   */
  public static SettingsVM provideInstance(Provider<Resources> resourcesProvider,
      Provider<AppLocale> appLocaleProvider, Provider<AppProvider> appProviderProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AuthorizationApi> authorizationApiProvider) {
    // Arguments are evaluated left to right, so if one provider throws, the providers after it are
    // never asked; the order must match the SettingsVM constructor.
    return new SettingsVM(resourcesProvider.get(), appLocaleProvider.get(), appProviderProvider.get(), accountInteractorProvider.get(), authorizationApiProvider.get());
  }

  public static SettingsVM_Factory create(Provider<Resources> resourcesProvider,
      Provider<AppLocale> appLocaleProvider, Provider<AppProvider> appProviderProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AuthorizationApi> authorizationApiProvider) {
    return new SettingsVM_Factory(resourcesProvider, appLocaleProvider, appProviderProvider, accountInteractorProvider, authorizationApiProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold all five dependencies.
   */
  public static SettingsVM newSettingsVM(Resources resources, AppLocale appLocale,
      AppProvider appProvider, AccountInteractor accountInteractor,
      AuthorizationApi authorizationApi) {
    return new SettingsVM(resources, appLocale, appProvider, accountInteractor, authorizationApi);
  }
}
