/*
 * Builds GetMultiVasCostUseCase instances for Dagger from five providers: a VasApi, a
 * LocaleSource, an AdTotalPriceCalculator, a CurrencyConverter and a DispatcherProvider. The
 * constructor and create() only store the providers, and nothing is resolved until get() runs.
 * get() pulls one value from each provider and hands them to newInstance. newInstance is the only
 * place here that calls the use case constructor, so code that already holds the dependencies can
 * build a use case without providers.
 */
package by.zalrezo.newdesign.myads.ui.ads.domain;

import app.device.LocaleSource;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.vasapi.VasApi;
import dagger.internal.Factory;
import dagger.internal.Provider;
import pricing.AdTotalPriceCalculator;
import pricing.CurrencyConverter;

public final class GetMultiVasCostUseCaseFactory implements Factory<GetMultiVasCostUseCase> {
  public final Provider<VasApi> apiProvider;

  public final Provider<LocaleSource> configProvider;

  public final Provider<AdTotalPriceCalculator> vasPriceProvider;

  public final Provider<CurrencyConverter> promoPriceProvider;

  public final Provider<DispatcherProvider> coroutineDispatchersProvider;

  public GetMultiVasCostUseCaseFactory(Provider<VasApi> apiProvider,
      Provider<LocaleSource> configProvider, Provider<AdTotalPriceCalculator> vasPriceProvider,
      Provider<CurrencyConverter> promoPriceProvider,
      Provider<DispatcherProvider> coroutineDispatchersProvider) {
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
    this.vasPriceProvider = vasPriceProvider;
    this.promoPriceProvider = promoPriceProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  public static GetMultiVasCostUseCaseFactory create(
      Provider<VasApi> apiProvider,
      Provider<LocaleSource> configProvider,
      Provider<AdTotalPriceCalculator> vasPriceProvider,
      Provider<CurrencyConverter> promoPriceProvider,
      Provider<DispatcherProvider> coroutineDispatchersProvider) {
    return new GetMultiVasCostUseCaseFactory(apiProvider, configProvider, vasPriceProvider, promoPriceProvider, coroutineDispatchersProvider);
  }

  /**
   * Arguments are forwarded positionally, so their order here must match the order of the
   * GetMultiVasCostUseCase constructor parameters.
   */
  public static GetMultiVasCostUseCase newInstance(VasApi api, LocaleSource configProvider,
      AdTotalPriceCalculator vasPriceProvider, CurrencyConverter promoPriceProvider,
      DispatcherProvider coroutineDispatchers) {
    return new GetMultiVasCostUseCase(api, configProvider, vasPriceProvider, promoPriceProvider, coroutineDispatchers);
  }

  @Override
  public GetMultiVasCostUseCase get() {
    // Calls get() on every provider on each invocation, in field order, and this factory keeps no
    // instance of its own between calls.
    return newInstance(apiProvider.get(), configProvider.get(), vasPriceProvider.get(), promoPriceProvider.get(), coroutineDispatchersProvider.get());
  }
}
