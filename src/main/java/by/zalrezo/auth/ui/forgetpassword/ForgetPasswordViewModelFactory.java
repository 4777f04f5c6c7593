/*
 * Builds ForgetPasswordViewModel objects for Dagger. get() takes a ForgetPasswordUseCase and an
 * AnalyticsTracker from the two providers and passes them, in that order, to newInstance, which
 * calls the view model constructor. create() only stores the providers, so nothing is resolved
 * until get() runs.
 */
package by.zalrezo.auth.ui.forgetpassword;

import analytics.AnalyticsTracker;

import by.zalrezo.auth.ui.forgetpassword.data.ForgetPasswordUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ForgetPasswordViewModelFactory implements Factory<ForgetPasswordViewModel> {
  public final Provider<ForgetPasswordUseCase> useCaseProvider;

  public final Provider<AnalyticsTracker> dependencyProvider;

  public ForgetPasswordViewModelFactory(Provider<ForgetPasswordUseCase> useCaseProvider,
      Provider<AnalyticsTracker> dependencyProvider) {
    this.useCaseProvider = useCaseProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ForgetPasswordViewModel get() {
    // Both providers are queried again on every call, so each get() returns a new view model.
    // Whether the use case and tracker are shared depends on how those providers are bound.
    return newInstance(useCaseProvider.get(), dependencyProvider.get());
  }

  public static ForgetPasswordViewModelFactory create(
      Provider<ForgetPasswordUseCase> useCaseProvider,
      Provider<AnalyticsTracker> dependencyProvider) {
    return new ForgetPasswordViewModelFactory(useCaseProvider, dependencyProvider);
  }

  public static ForgetPasswordViewModel newInstance(ForgetPasswordUseCase useCase,
      AnalyticsTracker dependency) {
    return new ForgetPasswordViewModel(useCase, dependency);
  }
}
