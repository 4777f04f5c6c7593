package by.zalrezo.settings.ui;

import app.mediator.FeatureProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for SettingsActivity; it sets the field directly, so mediator must stay
 * non-private in SettingsActivity.
 */
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<FeatureProvider> mediatorProvider;

  public SettingsActivity_MembersInjector(Provider<FeatureProvider> mediatorProvider) {
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<SettingsActivity> create(Provider<FeatureProvider> mediatorProvider) {
    return new SettingsActivity_MembersInjector(mediatorProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // A fresh get() runs on every injection, so scoping of FeatureProvider is decided by the provider,
    // not here.
    injectMediator(instance, mediatorProvider.get());
  }

  public static void injectMediator(SettingsActivity instance, FeatureProvider mediator) {
    instance.mediator = mediator;
  }
}
