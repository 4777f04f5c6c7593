package by.zalrezo.settings.ui;

import by.zalrezo.re.mediator.Mediator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for SettingsActivity; it sets the field directly, so mediator must stay
 * non-private in SettingsActivity.
 */
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<Mediator> mediatorProvider;

  public SettingsActivity_MembersInjector(Provider<Mediator> mediatorProvider) {
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<SettingsActivity> create(Provider<Mediator> mediatorProvider) {
    return new SettingsActivity_MembersInjector(mediatorProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // A fresh get() runs on every injection, so scoping of Mediator is decided by the provider,
    // not here.
    injectMediator(instance, mediatorProvider.get());
  }

  public static void injectMediator(SettingsActivity instance, Mediator mediator) {
    instance.mediator = mediator;
  }
}
