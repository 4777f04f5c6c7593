/*
 * Builds GetVinUseCase objects for Dagger. The factory keeps three providers, and each get() call
 * takes one value from each provider and passes them to newInstance, which calls the constructor.
 * The static create method and the public constructor build the same factory.
 */
package by.zalrezo.adview;

import app.account.AccountInfo;

import by.zalrezo.adview.network.VinApi;
import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetVinUseCaseFactory implements Factory<GetVinUseCase> {
  public final Provider<VinApi> vinApiProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * errorMapperProvider supplies the AccountInfo that becomes the use case's third constructor
   * argument.
   */
  public final Provider<AccountInfo> errorMapperProvider;

  public GetVinUseCaseFactory(Provider<VinApi> vinApiProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AccountInfo> errorMapperProvider) {
    this.vinApiProvider = vinApiProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public GetVinUseCase get() {
    return newInstance(vinApiProvider.get(), dispatcherProvider.get(), errorMapperProvider.get());
  }

  public static GetVinUseCaseFactory create(Provider<VinApi> vinApiProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<AccountInfo> errorMapperProvider) {
    return new GetVinUseCaseFactory(vinApiProvider, dispatcherProvider, errorMapperProvider);
  }

  public static GetVinUseCase newInstance(VinApi vinApi, DispatcherProvider dispatcher,
      AccountInfo accountInfo) {
    return new GetVinUseCase(vinApi, dispatcher, accountInfo);
  }
}
