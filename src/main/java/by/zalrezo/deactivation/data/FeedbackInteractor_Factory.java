/*
 * Supplies FeedbackInteractor objects by reading a DispatchersProvider and a FeedbackApi from
 * their providers and passing them, in that order, to the constructor. Each get() builds a new
 * interactor, so sharing one needs a caching wrapper around this factory.
 */
package by.zalrezo.deactivation.data;

import by.zalrezo.deactivation.backend.FeedbackApi;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackInteractor_Factory implements Factory<FeedbackInteractor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<FeedbackApi> apiProvider;

  public FeedbackInteractor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<FeedbackApi> apiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public FeedbackInteractor get() {
    return provideInstance(dispatchersProvider, apiProvider);
  }

  /**
   * Both providers are read on every call, so a cached provider hands back its stored object while
   * an uncached one builds a fresh one.
   */
  public static FeedbackInteractor provideInstance(Provider<DispatchersProvider> dispatchersProvider,
      Provider<FeedbackApi> apiProvider) {
    return new FeedbackInteractor(dispatchersProvider.get(), apiProvider.get());
  }

  public static FeedbackInteractor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider, Provider<FeedbackApi> apiProvider) {
    return new FeedbackInteractor_Factory(dispatchersProvider, apiProvider);
  }

  public static FeedbackInteractor newFeedbackInteractor(DispatchersProvider dispatchersProvider,
      FeedbackApi api) {
    return new FeedbackInteractor(dispatchersProvider, api);
  }
}
