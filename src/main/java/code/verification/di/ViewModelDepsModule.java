/*
 * Builds the ErrorMapper for the verification screen by passing the SOURCE and a
 * VerificationListener to CodeVerificationModule.createAnalytics. Both inputs come from providers
 * that are resolved on every get(), so each ErrorMapper is paired with whatever listener the
 * listener provider yields at that moment.
 */
package code.verification.di;

import by.zalrezo.mediator.api.CodeVerificationFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.analytics14.VerificationListener;
import errors.ErrorMapper;

public final class ViewModelDepsModule implements Factory<ErrorMapper> {
  public final CodeVerificationModule module;

  public final Provider<CodeVerificationFeatureApi.SOURCE> sourceProvider;

  public final Provider<VerificationListener> useCaseProvider;

  public ViewModelDepsModule(
      CodeVerificationModule module,
      Provider<CodeVerificationFeatureApi.SOURCE> sourceProvider,
      Provider<VerificationListener> useCaseProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public ErrorMapper get() {
    // The SOURCE is resolved before the listener. In the component, the listener provider is
    // CodeRequestUseCaseModule, so this call also runs createStrategy.
    return provideDeps(module, sourceProvider.get(), useCaseProvider.get());
  }

  public static ViewModelDepsModule create(
      CodeVerificationModule module,
      Provider<CodeVerificationFeatureApi.SOURCE> sourceProvider,
      Provider<VerificationListener> useCaseProvider) {
    return new ViewModelDepsModule(module, sourceProvider, useCaseProvider);
  }

  public static ErrorMapper provideDeps(
      CodeVerificationModule instance,
      CodeVerificationFeatureApi.SOURCE source,
      VerificationListener useCase) {
    // If createAnalytics returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createAnalytics(source, useCase));
  }
}
