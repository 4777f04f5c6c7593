/*
 * Static setters that store injected dependencies into MenuFragment fields, one field per method.
 * Because this class assigns them directly, those fields must be visible within this package.
 */
package by.zalrezo.menu.ui;

import androidx.lifecycle.ViewModelProvider;

import app.account.AccountInfo;

import app.mediator.FeatureProvider;

import auth4.LoginHandler;

public final class MenuFragmentInjector {
  /**
   * Stores the value as given, with no null check, so a null argument leaves the field null.
   */
  public static void injectConfig(MenuFragment instance, AccountInfo accountInfo) {
    instance.accountInfo = accountInfo;
  }

  public static void injectNavigator(MenuFragment instance, LoginHandler authorizationApi) {
    instance.authorizationApi = authorizationApi;
  }

  public static void injectRouter(MenuFragment instance, FeatureProvider mediator) {
    instance.mediator = mediator;
  }

  /**
   * Writes to the field viewModelProvider, not to a field named after the method.
   */
  public static void injectViewModelFactory(MenuFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelProvider = viewModelFactory;
  }
}
