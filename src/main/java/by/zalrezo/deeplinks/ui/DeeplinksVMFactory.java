/*
 * Produces DeeplinksVM objects from three providers. The constructor and create() keep the
 * providers. Each get() resolves all three and hands them to newInstance(), which constructs a new
 * view model every time.
 */
package by.zalrezo.deeplinks.ui;

import analytics.AnalyticsTracker;

import by.zalrezo.deeplinks.base.DeeplinksRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import url.DeeplinkUrlChecker;

public final class DeeplinksVMFactory implements Factory<DeeplinksVM> {
  public final Provider<DeeplinksRepository> repositoryProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Supplies the DeeplinkUrlChecker that becomes the view model's third constructor argument,
   * whatever the field is named.
   */
  public final Provider<DeeplinkUrlChecker> loggerProvider;

  public DeeplinksVMFactory(Provider<DeeplinksRepository> repositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<DeeplinkUrlChecker> loggerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Providers are queried left to right, once per call, so a failure in the analytics provider
   * means the checker provider is never asked.
   */
  @Override
  public DeeplinksVM get() {
    return newInstance(repositoryProvider.get(), analyticsProvider.get(), loggerProvider.get());
  }

  public static DeeplinksVMFactory create(
      Provider<DeeplinksRepository> repositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<DeeplinkUrlChecker> loggerProvider) {
    return new DeeplinksVMFactory(repositoryProvider, analyticsProvider, loggerProvider);
  }

  /**
   * Builds the view model from objects already at hand; no argument is checked here.
   */
  public static DeeplinksVM newInstance(DeeplinksRepository repository,
      AnalyticsTracker analyticsTracker, DeeplinkUrlChecker deeplinkUrlChecker) {
    return new DeeplinksVM(repository, analyticsTracker, deeplinkUrlChecker);
  }
}
