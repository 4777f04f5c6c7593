/*
 * Builds MenuForm objects for Dagger from six providers of their collaborators. The factory keeps
 * the providers, and each call to get resolves all six at that moment. It passes the results to
 * the MenuForm constructor in a fixed order: resources, authorization, account interactor,
 * counters, promo, locale. Nothing is cached here, so every get yields a new MenuForm, and any
 * reuse depends on how the caller wraps this factory. Static helpers offer the same construction
 * without a factory object, either from providers or from ready objects.
 */
package by.zalrezo.menu.ui.data;

import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.menu.data.CounterRepository;
import by.zalrezo.promo.data.PromoRepository;
import by.zalrezo.re.core.auth.AuthorizationApi;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.resources.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuForm_Factory implements Factory<MenuForm> {
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<AuthorizationApi> authorizationProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<CounterRepository> countersRepositoryProvider;

  private final Provider<PromoRepository> promoRepositoryProvider;

  private final Provider<AppLocale> appLocaleProvider;

  /**
   * The providers are stored as given, with no null check, so a null provider only fails later
   * when get dereferences it.
   */
  public MenuForm_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<AuthorizationApi> authorizationProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<CounterRepository> countersRepositoryProvider,
      Provider<PromoRepository> promoRepositoryProvider,
      Provider<AppLocale> appLocaleProvider) {
    this.resourcesProvider = resourcesProvider;
    this.authorizationProvider = authorizationProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.countersRepositoryProvider = countersRepositoryProvider;
    this.promoRepositoryProvider = promoRepositoryProvider;
    this.appLocaleProvider = appLocaleProvider;
  }

  @Override
  public MenuForm get() {
    // Delegates to the static provideInstance, so get and that method build a MenuForm in exactly
    // the same way.
    return provideInstance(resourcesProvider, authorizationProvider, accountInteractorProvider, countersRepositoryProvider, promoRepositoryProvider, appLocaleProvider);
  }

  public static MenuForm provideInstance(Provider<ResourcesProvider> resourcesProvider,
      Provider<AuthorizationApi> authorizationProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<CounterRepository> countersRepositoryProvider,
      Provider<PromoRepository> promoRepositoryProvider, Provider<AppLocale> appLocaleProvider) {
    // Each provider's get runs once per MenuForm, from left to right; if one throws, the later
    // providers are not asked and no MenuForm is made.
    return new MenuForm(resourcesProvider.get(), authorizationProvider.get(), accountInteractorProvider.get(), countersRepositoryProvider.get(), promoRepositoryProvider.get(), appLocaleProvider.get());
  }

  public static MenuForm_Factory create(Provider<ResourcesProvider> resourcesProvider,
      Provider<AuthorizationApi> authorizationProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<CounterRepository> countersRepositoryProvider,
      Provider<PromoRepository> promoRepositoryProvider, Provider<AppLocale> appLocaleProvider) {
    return new MenuForm_Factory(resourcesProvider, authorizationProvider, accountInteractorProvider, countersRepositoryProvider, promoRepositoryProvider, appLocaleProvider);
  }

  /**
   * Skips providers entirely: the caller supplies dependencies that are already built, and they
   * reach the constructor unchanged.
   */
  public static MenuForm newMenuForm(ResourcesProvider resourcesProvider,
      AuthorizationApi authorizationApi, AccountInteractor accountInteractor,
      CounterRepository countersRepository, PromoRepository promoRepository, AppLocale appLocale) {
    return new MenuForm(resourcesProvider, authorizationApi, accountInteractor, countersRepository, promoRepository, appLocale);
  }
}
