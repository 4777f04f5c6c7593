/*
 * Builds MsiWebViewModel objects for Dagger. get() takes a ZalrezoCardRepository from the held
 * provider and hands it to newInstance, which calls the view model constructor.
 */
package by.zalrezo.card.webview;

import by.zalrezo.card.data.ZalrezoCardRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MsiWebViewModelFactory implements Factory<MsiWebViewModel> {
  public final Provider<ZalrezoCardRepository> repositoryProvider;

  public MsiWebViewModelFactory(Provider<ZalrezoCardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MsiWebViewModelFactory create(Provider<ZalrezoCardRepository> repositoryProvider) {
    return new MsiWebViewModelFactory(repositoryProvider);
  }

  public static MsiWebViewModel newInstance(ZalrezoCardRepository repository) {
    return new MsiWebViewModel(repository);
  }

  @Override
  public MsiWebViewModel get() {
    // Each call queries the provider again and returns a new view model. Nothing is cached here.
    return newInstance(repositoryProvider.get());
  }
}
