/*
 * Sets the two injectable fields of a DeeplinksActivity that already exists. injectMembers pulls a
 * value from each provider and writes it into the activity, the view-model factory first and the
 * mediator second. The static inject methods let a caller set a single field with a value it
 * already has.
 */
package by.zalrezo.deeplinks.ui;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeeplinksActivity_MembersInjector implements MembersInjector<DeeplinksActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider;

  private final Provider<FeatureProvider> mediatorProvider;

  public DeeplinksActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
      Provider<FeatureProvider> mediatorProvider) {
    this.viewModelProviderFactoryProvider = viewModelProviderFactoryProvider;
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<DeeplinksActivity> create(
      Provider<ViewModelProvider.Factory> viewModelProviderFactoryProvider,
      Provider<FeatureProvider> mediatorProvider) {
    return new DeeplinksActivity_MembersInjector(viewModelProviderFactoryProvider, mediatorProvider);
  }

  /**
   * Each provider is called once per injection, so a provider that returns new objects gives every
   * activity its own instances.
   */
  @Override
  public void injectMembers(DeeplinksActivity instance) {
    injectViewModelProviderFactory(instance, viewModelProviderFactoryProvider.get());
    injectMediator(instance, mediatorProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so the field has to be visible from
   * this package.
   */
  public static void injectViewModelProviderFactory(DeeplinksActivity instance,
      ViewModelProvider.Factory viewModelProviderFactory) {
    instance.viewModelProviderFactory = viewModelProviderFactory;
  }

  public static void injectMediator(DeeplinksActivity instance, FeatureProvider mediator) {
    instance.mediator = mediator;
  }
}
