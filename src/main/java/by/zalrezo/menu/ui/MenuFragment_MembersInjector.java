/*
 * Injects four dependencies into an already created MenuFragment. injectMembers pulls one value
 * from each stored provider and assigns it through a static helper per field, writing directly
 * into the fragment's fields. Those fields must therefore be reachable from this package. The
 * static helpers let a caller set a single field without a full injector, and create takes the
 * same arguments as the constructor.
 */
package by.zalrezo.menu.ui;

import androidx.lifecycle.ViewModelProvider;

import app.account.AccountInfo;
import app.mediator.FeatureProvider;

import auth4.LoginHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the MenuFragment fields viewModelProvider, mediator, authorizationApi and accountInfo from
 * their providers.
 */
public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  /**
   * Holds a provider of ViewModelProvider.Factory, whose value is written to the fragment's
   * viewModelProvider field.
   */
  private final Provider<ViewModelProvider.Factory> viewModelProvider;

  private final Provider<FeatureProvider> mediatorProvider;

  private final Provider<LoginHandler> authorizationApiProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  public MenuFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<FeatureProvider> mediatorProvider, Provider<LoginHandler> authorizationApiProvider,
      Provider<AccountInfo> accountInfoProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mediatorProvider = mediatorProvider;
    this.authorizationApiProvider = authorizationApiProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  public static MembersInjector<MenuFragment> create(
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<FeatureProvider> mediatorProvider, Provider<LoginHandler> authorizationApiProvider,
      Provider<AccountInfo> accountInfoProvider) {
    return new MenuFragment_MembersInjector(viewModelProvider, mediatorProvider, authorizationApiProvider, accountInfoProvider);
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    // Fields are set in this fixed order, each from a fresh provider call. If one provider throws,
    // the fields before it are already set and the ones after it stay untouched.
    injectViewModelProvider(instance, viewModelProvider.get());
    injectMediator(instance, mediatorProvider.get());
    injectAuthorizationApi(instance, authorizationApiProvider.get());
    injectAccountInfo(instance, accountInfoProvider.get());
  }

  public static void injectViewModelProvider(MenuFragment instance,
      ViewModelProvider.Factory viewModelProvider) {
    // Plain field assignment with no null check, so a null argument is stored as it is; the other
    // three helpers behave the same way.
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectMediator(MenuFragment instance, FeatureProvider mediator) {
    instance.mediator = mediator;
  }

  public static void injectAuthorizationApi(MenuFragment instance,
      LoginHandler authorizationApi) {
    instance.authorizationApi = authorizationApi;
  }

  public static void injectAccountInfo(MenuFragment instance, AccountInfo accountInfo) {
    instance.accountInfo = accountInfo;
  }
}
