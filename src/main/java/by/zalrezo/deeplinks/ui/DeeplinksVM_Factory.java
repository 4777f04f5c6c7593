/*
 * Creates DeeplinksVM instances for Dagger from an interactor provider and a schedulers provider.
 * get() delegates to provideInstance, which resolves both providers on every call and constructs a
 * new view model. newDeeplinksVM builds one from values the caller already holds.
 */
package by.zalrezo.deeplinks.ui;

import by.zalrezo.deeplinks.interactor.DeeplinksInteractor;
import by.zalrezo.re.core.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeeplinksVM_Factory implements Factory<DeeplinksVM> {
  private final Provider<DeeplinksInteractor> deeplinksInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public DeeplinksVM_Factory(Provider<DeeplinksInteractor> deeplinksInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.deeplinksInteractorProvider = deeplinksInteractorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public DeeplinksVM get() {
    return provideInstance(deeplinksInteractorProvider, schedulersProvider);
  }

  /**
   * Provider.get() is called here at construction time and the provider itself is not kept, so the
   * view model receives concrete dependencies rather than providers.
   */
  public static DeeplinksVM provideInstance(
      Provider<DeeplinksInteractor> deeplinksInteractorProvider, Provider<SchedulersProvider> schedulersProvider) {
    return new DeeplinksVM(deeplinksInteractorProvider.get(), schedulersProvider.get());
  }

  /**
   * Only captures the providers; nothing is resolved until get() is called.
   */
  public static DeeplinksVM_Factory create(
      Provider<DeeplinksInteractor> deeplinksInteractorProvider, Provider<SchedulersProvider> schedulersProvider) {
    return new DeeplinksVM_Factory(deeplinksInteractorProvider, schedulersProvider);
  }

  public static DeeplinksVM newDeeplinksVM(DeeplinksInteractor deeplinksInteractor,
      SchedulersProvider schedulersProvider) {
    return new DeeplinksVM(deeplinksInteractor, schedulersProvider);
  }
}
