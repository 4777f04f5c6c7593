/*
 * Builds a new ComplainRepository from a dispatcher provider and a complaint API, as a Dagger
 * Factory. The two providers are stored at construction and resolved only inside get(), which
 * passes both results to newInstance. Nothing is cached, so every get() call yields a fresh
 * repository.
 */
package by.zalrezo.complaint.data;

import by.zalrezo.complaint.backend.ComplaintApi;
import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ComplainRepositoryFactory implements Factory<ComplainRepository> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<ComplaintApi> complaintApiProvider;

  public ComplainRepositoryFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<ComplaintApi> complaintApiProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.complaintApiProvider = complaintApiProvider;
  }

  /**
   * Resolves the dispatcher provider first, then the API provider, on each call.
   */
  @Override
  public ComplainRepository get() {
    return newInstance(dispatcherProvider.get(), complaintApiProvider.get());
  }

  public static ComplainRepositoryFactory create(
      Provider<DispatcherProvider> dispatcherProvider, Provider<ComplaintApi> complaintApiProvider) {
    return new ComplainRepositoryFactory(dispatcherProvider, complaintApiProvider);
  }

  public static ComplainRepository newInstance(DispatcherProvider dispatcherProvider,
      ComplaintApi complaintApi) {
    return new ComplainRepository(dispatcherProvider, complaintApi);
  }
}
