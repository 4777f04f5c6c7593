/*
 * Builds ChangePasswordViewModel objects for Dagger. get() takes a ChangePasswordUseCase and an
 * AnalyticsTracker from the two providers and passes them, in that order, to newInstance, which
 * calls the view model constructor. create() only stores the providers, so nothing is resolved
 * until get() runs.
 */
package by.zalrezo.auth.ui.changepassword;

import analytics.AnalyticsTracker;

import by.zalrezo.auth.ui.changepassword.data.ChangePasswordUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChangePasswordViewModelFactory implements Factory<ChangePasswordViewModel> {
  public final Provider<ChangePasswordUseCase> useCaseProvider;

  public final Provider<AnalyticsTracker> dependencyProvider;

  public ChangePasswordViewModelFactory(Provider<ChangePasswordUseCase> useCaseProvider,
      Provider<AnalyticsTracker> dependencyProvider) {
    this.useCaseProvider = useCaseProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Both providers are queried again on every call, so each get() returns a new view model.
    // Whether the use case and tracker are shared depends on how those providers are bound.
    return newInstance(useCaseProvider.get(), dependencyProvider.get());
  }

  public static ChangePasswordViewModelFactory create(
      Provider<ChangePasswordUseCase> useCaseProvider,
      Provider<AnalyticsTracker> dependencyProvider) {
    return new ChangePasswordViewModelFactory(useCaseProvider, dependencyProvider);
  }

  public static ChangePasswordViewModel newInstance(ChangePasswordUseCase useCase,
      AnalyticsTracker dependency) {
    return new ChangePasswordViewModel(useCase, dependency);
  }
}
