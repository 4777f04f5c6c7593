package by.zalrezo.menu.ui;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.menu.analytics.MenuTracker;
import by.zalrezo.re.core.auth.AuthorizationApi;
import by.zalrezo.re.mediator.Mediator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the MenuFragment fields viewModelProvider, mediator, tracker and authorizationApi from
 * their providers.
 */
public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelProvider;

  private final Provider<Mediator> mediatorProvider;

  private final Provider<MenuTracker> trackerProvider;

  private final Provider<AuthorizationApi> authorizationApiProvider;

  public MenuFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<Mediator> mediatorProvider, Provider<MenuTracker> trackerProvider,
      Provider<AuthorizationApi> authorizationApiProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mediatorProvider = mediatorProvider;
    this.trackerProvider = trackerProvider;
    this.authorizationApiProvider = authorizationApiProvider;
  }

  public static MembersInjector<MenuFragment> create(
      Provider<ViewModelProvider.Factory> viewModelProvider, Provider<Mediator> mediatorProvider,
      Provider<MenuTracker> trackerProvider, Provider<AuthorizationApi> authorizationApiProvider) {
    return new MenuFragment_MembersInjector(viewModelProvider, mediatorProvider, trackerProvider, authorizationApiProvider);
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    // Fields are assigned in this fixed order; a provider that throws leaves the fields after it
    // unset.
    injectViewModelProvider(instance, viewModelProvider.get());
    injectMediator(instance, mediatorProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectAuthorizationApi(instance, authorizationApiProvider.get());
  }

  /**
   * The static setters let a caller assign one field directly without going through the providers.
   */
  public static void injectViewModelProvider(MenuFragment instance,
      ViewModelProvider.Factory viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectMediator(MenuFragment instance, Mediator mediator) {
    instance.mediator = mediator;
  }

  public static void injectTracker(MenuFragment instance, MenuTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectAuthorizationApi(MenuFragment instance,
      AuthorizationApi authorizationApi) {
    instance.authorizationApi = authorizationApi;
  }
}
