/*
 * Makes GetLimitsUseCase objects for dependency injection from a LimitsIntegrations provider, an
 * AccountInfo provider and a DispatcherProvider provider. The providers are only stored when the
 * factory is built. get() resolves each of them and passes the results to newInstance, which calls
 * the use-case constructor, so a new GetLimitsUseCase is created on every call.
 */
package by.zalrezo.fenvatia.ui.screen.data.usecase;

import app.account.AccountInfo;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.vas.limits.integrations.LimitsIntegrations;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("unused")
public final class GetLimitsUseCaseFactory implements Factory<GetLimitsUseCase> {
  public final Provider<LimitsIntegrations> integrations;
  /**
   * This field supplies AccountInfo, which is passed as the second constructor argument.
   */
  public final Provider<AccountInfo> settingsRepository;
  public final Provider<DispatcherProvider> dispatchers;
  public GetLimitsUseCaseFactory(Provider<LimitsIntegrations> integrations,
                                 Provider<AccountInfo> settingsRepository,
                                 Provider<DispatcherProvider> dispatchers) {

    this.integrations = integrations;
    this.settingsRepository = settingsRepository;
    this.dispatchers = dispatchers;
  }
  @Override
  public GetLimitsUseCase get() {
    // Integrations, account info and dispatchers are resolved in that order, the order newInstance
    // expects.
    return newInstance(integrations.get(), settingsRepository.get(), dispatchers.get());
  }
  public static GetLimitsUseCaseFactory create(Provider<LimitsIntegrations> integrations,
                                               Provider<AccountInfo> settingsRepository,
                                               Provider<DispatcherProvider> dispatchers) {
    return new GetLimitsUseCaseFactory(integrations, settingsRepository, dispatchers);
  }
  public static GetLimitsUseCase newInstance(LimitsIntegrations integrations,
                                             AccountInfo settingsRepository, DispatcherProvider dispatchers) {
    return new GetLimitsUseCase(integrations, settingsRepository, dispatchers);
  }
}
