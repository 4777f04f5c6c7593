/*
 * Supplies the VerificationListener for the code-verification graph by passing a SOURCE, an
 * EventTracker and an AnalyticsTracker to CodeVerificationModule.createStrategy. The constructor
 * and create only store the providers. Nothing is resolved until get() runs, and every get() call
 * resolves all three providers and calls createStrategy again.
 */
package code.verification.di;

import by.zalrezo.mediator.api.CodeVerificationFeatureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.analytics12.EventTracker;
import analytics.AnalyticsTracker;
import app.analytics14.VerificationListener;

public final class CodeRequestUseCaseModule
    implements Factory<VerificationListener> {
  public final CodeVerificationModule module;

  public final Provider<CodeVerificationFeatureApi.SOURCE> sourceProvider;

  public final Provider<EventTracker> apiProvider;

  public final Provider<AnalyticsTracker> serviceProvider;

  public CodeRequestUseCaseModule(
      CodeVerificationModule module,
      Provider<CodeVerificationFeatureApi.SOURCE> sourceProvider,
      Provider<EventTracker> apiProvider,
      Provider<AnalyticsTracker> serviceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.apiProvider = apiProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public VerificationListener get() {
    return provideUseCase(
        module, sourceProvider.get(), apiProvider.get(), serviceProvider.get());
  }

  public static CodeRequestUseCaseModule create(
      CodeVerificationModule module,
      Provider<CodeVerificationFeatureApi.SOURCE> sourceProvider,
      Provider<EventTracker> apiProvider,
      Provider<AnalyticsTracker> serviceProvider) {
    return new CodeRequestUseCaseModule(
        module, sourceProvider, apiProvider, serviceProvider);
  }

  /**
   * Static, so the component's createUseCase can build a listener from values it already holds,
   * without going through the providers.
   */
  public static VerificationListener provideUseCase(
      CodeVerificationModule instance,
      CodeVerificationFeatureApi.SOURCE source,
      EventTracker api,
      AnalyticsTracker service) {
    // If createStrategy returns null, this throws NullPointerException, so a null never reaches
    // the object graph.
    return Preconditions.checkNotNullFromProvides(instance.createStrategy(source, api, service));
  }
}
