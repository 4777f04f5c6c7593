/*
 * Builds LanvoMexVM instances from a LanvoMexRepository and an AccountInteractor supplied through
 * providers. get delegates to provideInstance, which resolves both providers at call time and
 * passes their values to the constructor, so each get yields a new view model.
 */
package by.zalrezo.lanvomex.ui;

import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.lanvomex.data.LanvoMexRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LanvoMexVM_Factory implements Factory<LanvoMexVM> {
  private final Provider<LanvoMexRepository> repositoryProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  public LanvoMexVM_Factory(Provider<LanvoMexRepository> repositoryProvider,
      Provider<AccountInteractor> accountInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.accountInteractorProvider = accountInteractorProvider;
  }

  @Override
  public LanvoMexVM get() {
    return provideInstance(repositoryProvider, accountInteractorProvider);
  }

  public static LanvoMexVM provideInstance(
      Provider<LanvoMexRepository> repositoryProvider,
      Provider<AccountInteractor> accountInteractorProvider) {
    return new LanvoMexVM(repositoryProvider.get(), accountInteractorProvider.get());
  }

  // Keeps the providers unresolved; neither get runs until a view model is requested.
  public static LanvoMexVM_Factory create(Provider<LanvoMexRepository> repositoryProvider,
      Provider<AccountInteractor> accountInteractorProvider) {
    return new LanvoMexVM_Factory(repositoryProvider, accountInteractorProvider);
  }

  // Takes ready values instead of providers, for callers that already hold them. No null check is
  // made.
  public static LanvoMexVM newLanvoMexVM(LanvoMexRepository repository,
      AccountInteractor accountInteractor) {
    return new LanvoMexVM(repository, accountInteractor);
  }
}
