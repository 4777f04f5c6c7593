package by.zalrezo.lanvomex.ui;

import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.re.mediator.Mediator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class LanvoMexFragment_MembersInjector implements MembersInjector<LanvoMexFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Mediator> mediatorProvider;

  public LanvoMexFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<Mediator> mediatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<LanvoMexFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<Mediator> mediatorProvider) {
    return new LanvoMexFragment_MembersInjector(viewModelFactoryProvider, mediatorProvider);
  }

  @Override
  public void injectMembers(LanvoMexFragment instance) {
    // The two assignments are independent of each other. Both fields are set before injectMembers
    // returns.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMediator(instance, mediatorProvider.get());
  }

  public static void injectViewModelFactory(LanvoMexFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMediator(LanvoMexFragment instance, Mediator mediator) {
    instance.mediator = mediator;
  }
}
