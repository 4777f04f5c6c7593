/*
 * Supplies SecurityViewModel instances to Dagger from five use cases and an analytics reporter.
 * The six providers are stored at construction and are not read until get runs, so building the
 * factory resolves nothing. get resolves every provider and passes the values to newInstance,
 * which forwards them to the view model constructor in the same order.
 */
package by.zalrezo.security.ui.security;

import by.zalrezo.security.data.SecurityFinishSessionsUseCase;
import by.zalrezo.security.ui.security.data.SecurityDeleteProfileUseCase;
import by.zalrezo.security.ui.security.data.SecurityDisableMfaUseCase;
import by.zalrezo.security.ui.security.data.SecurityGetLimitedSessionsUseCase;
import by.zalrezo.security.ui.security.data.SecurityMfaEnabledUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import security.analytics.SecurityAnalyticsReporter;

public final class SecurityViewModelFactory implements Factory<SecurityViewModel> {
  /**
   * Each of these final fields is read on every get call. An exception from any one provider
   * propagates out of get, so no view model is built unless all six resolve.
   */
  public final Provider<SecurityFinishSessionsUseCase> finishSessionsUseCase;

  public final Provider<SecurityGetLimitedSessionsUseCase> getLimitedSessionsUseCase;

  public final Provider<SecurityDisableMfaUseCase> disableMfaUseCase;

  public final Provider<SecurityDeleteProfileUseCase> deleteProfileUseCase;

  public final Provider<SecurityMfaEnabledUseCase> mfaEnabledUseCase;

  public final Provider<SecurityAnalyticsReporter> analyticsReporter;

  public SecurityViewModelFactory(Provider<SecurityFinishSessionsUseCase> finishSessionsUseCase,
      Provider<SecurityGetLimitedSessionsUseCase> getLimitedSessionsUseCase,
      Provider<SecurityDisableMfaUseCase> disableMfaUseCase,
      Provider<SecurityDeleteProfileUseCase> deleteProfileUseCase,
      Provider<SecurityMfaEnabledUseCase> mfaEnabledUseCase,
      Provider<SecurityAnalyticsReporter> analyticsReporter) {
    this.finishSessionsUseCase = finishSessionsUseCase;
    this.getLimitedSessionsUseCase = getLimitedSessionsUseCase;
    this.disableMfaUseCase = disableMfaUseCase;
    this.deleteProfileUseCase = deleteProfileUseCase;
    this.mfaEnabledUseCase = mfaEnabledUseCase;
    this.analyticsReporter = analyticsReporter;
  }

  @Override
  public SecurityViewModel get() {
    // Arguments are evaluated left to right, so the finish-sessions provider resolves first and
    // the analytics reporter last. A new SecurityViewModel is made on every call.
    return newInstance(finishSessionsUseCase.get(), getLimitedSessionsUseCase.get(), disableMfaUseCase.get(), deleteProfileUseCase.get(), mfaEnabledUseCase.get(), analyticsReporter.get());
  }

  public static SecurityViewModelFactory create(
      Provider<SecurityFinishSessionsUseCase> finishSessionsUseCase,
      Provider<SecurityGetLimitedSessionsUseCase> getLimitedSessionsUseCase,
      Provider<SecurityDisableMfaUseCase> disableMfaUseCase,
      Provider<SecurityDeleteProfileUseCase> deleteProfileUseCase,
      Provider<SecurityMfaEnabledUseCase> mfaEnabledUseCase,
      Provider<SecurityAnalyticsReporter> analyticsReporter) {
    // create only calls the constructor, so the providers are stored as given and are not checked
    // for null here.
    return new SecurityViewModelFactory(finishSessionsUseCase, getLimitedSessionsUseCase, disableMfaUseCase, deleteProfileUseCase, mfaEnabledUseCase, analyticsReporter);
  }

  /**
   * Builds the view model from values that are already resolved, bypassing the providers. The six
   * parameter types all differ, so a swapped argument fails to compile instead of wiring the wrong
   * dependency.
   */
  public static SecurityViewModel newInstance(SecurityFinishSessionsUseCase finishSessionsUseCase,
      SecurityGetLimitedSessionsUseCase getLimitedSessionsUseCase,
      SecurityDisableMfaUseCase disableMfaUseCase,
      SecurityDeleteProfileUseCase deleteProfileUseCase,
      SecurityMfaEnabledUseCase mfaEnabledUseCase, SecurityAnalyticsReporter analyticsReporter) {
    return new SecurityViewModel(finishSessionsUseCase, getLimitedSessionsUseCase, disableMfaUseCase, deleteProfileUseCase, mfaEnabledUseCase, analyticsReporter);
  }
}
