package by.zalrezo.adview.ui.zenvevel;

import by.zalrezo.adview.data.ZenvevelRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Creates a new ZenvevelViewModel on every get() call, each time from a freshly requested
 * repository.
 */
public final class ZenvevelViewModel_Factory implements Factory<ZenvevelViewModel> {
  public final Provider<ZenvevelRepository> repositoryProvider;

  public ZenvevelViewModel_Factory(Provider<ZenvevelRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ZenvevelViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ZenvevelViewModel_Factory create(
      Provider<ZenvevelRepository> repositoryProvider) {
    return new ZenvevelViewModel_Factory(repositoryProvider);
  }

  /**
   * This is used when a ZenvevelRepository is already available and no provider is needed.
   */
  public static ZenvevelViewModel newInstance(ZenvevelRepository repository) {
    return new ZenvevelViewModel(repository);
  }
}
