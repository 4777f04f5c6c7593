package by.zalrezo.favorites.ui;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<FeatureProvider> mediatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelProvider;

  public FavoritesFragment_MembersInjector(Provider<FeatureProvider> mediatorProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider) {
    this.mediatorProvider = mediatorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<FavoritesFragment> create(Provider<FeatureProvider> mediatorProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider) {
    return new FavoritesFragment_MembersInjector(mediatorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    injectMediator(instance, mediatorProvider.get());
    injectViewModelProvider(instance, viewModelProvider.get());
  }

  public static void injectMediator(FavoritesFragment instance, FeatureProvider mediator) {
    instance.mediator = mediator;
  }

  public static void injectViewModelProvider(FavoritesFragment instance,
      ViewModelProvider.Factory viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
