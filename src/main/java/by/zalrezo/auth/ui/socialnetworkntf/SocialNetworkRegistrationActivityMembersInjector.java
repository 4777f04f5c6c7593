/*
 * Sets the two fields SocialNetworkRegistrationActivity needs. injectFeatureProvider writes the
 * activity's mediator field and injectViewModelFactory writes its viewModelFactory field. The
 * setters touch separate fields, so they can be called in either order.
 */
package by.zalrezo.auth.ui.socialnetworkntf;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

public final class SocialNetworkRegistrationActivityMembersInjector {
  public static void injectFeatureProvider(SocialNetworkRegistrationActivity instance,
      FeatureProvider featureProvider) {
    instance.mediator = featureProvider;
  }

  public static void injectViewModelFactory(SocialNetworkRegistrationActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
