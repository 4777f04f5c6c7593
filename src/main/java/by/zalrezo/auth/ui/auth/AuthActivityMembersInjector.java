/*
 * Fills five fields of an AuthActivity: the login handler, the social auth client factory, the
 * mediator, the permission manager and the view-model factory. Each static method performs one
 * plain assignment and returns nothing.
 */
package by.zalrezo.auth.ui.auth;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

import app.permissions.core.PermissionManager;

import auth4.LoginHandler;

import by.zalrezo.auth.ui.socialauth.SocialAuthClientFactory;

public final class AuthActivityMembersInjector {
  /**
   * Writes the LoginHandler into the authorization field even though the parameter is called
   * socialAuthRouter.
   */
  public static void injectSocialAuthRouter(AuthActivity instance, LoginHandler socialAuthRouter) {
    instance.authorization = socialAuthRouter;
  }

  public static void injectSocialAuthLauncher(AuthActivity instance,
      SocialAuthClientFactory socialAuthLauncher) {
    instance.zalrezoSocialAuthClientFactory = socialAuthLauncher;
  }

  public static void injectRouter(AuthActivity instance, FeatureProvider router) {
    instance.mediator = router;
  }

  public static void injectNavigator(AuthActivity instance, PermissionManager navigator) {
    instance.permissions = navigator;
  }

  public static void injectViewModelFactory(AuthActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
