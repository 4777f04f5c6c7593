/*
 * Fills three fields of an IxleViaActivity from providers held since construction: the view model
 * factory, a TrackBody stored as mediator and a TrustChecker stored as trust. injectMembers
 * resolves each provider and routes the value through a static setter. The static setters can also
 * be called directly with values obtained elsewhere.
 */
package by.zalrezo.deactivation.ui.ixlevia;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import navigation.TrackBody;

import security.TrustChecker;

/**
 * Sets the view model factory, mediator and trust fields on a IxleViaActivity by direct assignment.
 */
public final class IxleViaActivity_MembersInjector implements MembersInjector<IxleViaActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TrackBody> mediatorProvider;

  private final Provider<TrustChecker> trustProvider;

  public IxleViaActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TrackBody> mediatorProvider, Provider<TrustChecker> trustProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mediatorProvider = mediatorProvider;
    this.trustProvider = trustProvider;
  }

  public static MembersInjector<IxleViaActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TrackBody> mediatorProvider, Provider<TrustChecker> trustProvider) {
    return new IxleViaActivity_MembersInjector(viewModelFactoryProvider, mediatorProvider, trustProvider);
  }

  @Override
  public void injectMembers(IxleViaActivity instance) {
    // The providers are read at injection time, once per injectMembers call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Fields are set in a fixed order: factory, then mediator, then trust. If a provider throws,
    // the fields after it stay unset.
    injectMediator(instance, mediatorProvider.get());
    injectTrust(instance, trustProvider.get());
  }

  public static void injectViewModelFactory(IxleViaActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Direct assignment from this class means mediator, like the other two fields, must not be
   * private in IxleViaActivity. Any value already there is overwritten.
   */
  public static void injectMediator(IxleViaActivity instance, TrackBody mediator) {
    instance.mediator = mediator;
  }

  public static void injectTrust(IxleViaActivity instance, TrustChecker trust) {
    instance.trust = trust;
  }
}
