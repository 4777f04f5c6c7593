package by.zalrezo.actions.adview;

import by.zalrezo.re.mediator.Mediator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the mediator field on an OpenSoltaDex after it has been built; there is no constructor
 * injection.
 */
public final  class OpenSoltaDex_MembersInjector implements MembersInjector<OpenSoltaDex> {
  private final Provider<Mediator> mediatorProvider;

  public OpenSoltaDex_MembersInjector(Provider<Mediator> mediatorProvider) {
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<OpenSoltaDex> create(Provider<Mediator> mediatorProvider) {
    return new OpenSoltaDex_MembersInjector(mediatorProvider);
  }

  @Override
  public void injectMembers(OpenSoltaDex instance) {
    // A provider that returns null leaves the mediator field null, because injectMediator makes no
    // check.
    injectMediator(instance, mediatorProvider.get());
  }

  public static void injectMediator(OpenSoltaDex instance, Mediator mediator) {
    instance.mediator = mediator;
  }
}
