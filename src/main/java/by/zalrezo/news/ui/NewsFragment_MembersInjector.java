/*
 * Injects a NewsFragment with a ViewModelProvider.Factory and a FeatureProvider. injectMembers
 * reads each provider once per call and writes the values straight into the fragment's fields,
 * view model factory first and then the mediator; the static inject methods let either field be
 * set on its own.
 */
package by.zalrezo.news.ui;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeatureProvider> mediatorProvider;

  public NewsFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureProvider> mediatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mediatorProvider = mediatorProvider;
  }

  public static MembersInjector<NewsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureProvider> mediatorProvider) {
    return new NewsFragment_MembersInjector(viewModelFactoryProvider, mediatorProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMediator(instance, mediatorProvider.get());
  }

  public static void injectViewModelFactory(NewsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMediator(NewsFragment instance, FeatureProvider mediator) {
    // The mediator value goes into the fragment's dependencies field, not a field named mediator,
    // so renaming that field means changing this line.
    instance.dependencies = mediator;
  }
}
