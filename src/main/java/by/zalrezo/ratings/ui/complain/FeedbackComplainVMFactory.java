/*
 * Creates a new FeedbackComplainVM on each get(). The repository, complaint analytics and tracker
 * providers are each resolved once, in that order. newInstance passes the results to the view
 * model constructor in the same order.
 */
package by.zalrezo.ratings.ui.complain;

import analytics.AnalyticsTracker;

import by.zalrezo.feedbacks.data.FeedbackComplainRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import complaints.ComplaintAnalytics;

public final class FeedbackComplainVMFactory implements Factory<FeedbackComplainVM> {
  public final Provider<FeedbackComplainRepository> repositoryProvider;

  public final Provider<ComplaintAnalytics> analyticsProvider;

  /**
   * Named resourcesProvider, but it supplies an AnalyticsTracker. newInstance receives it as its
   * resources parameter and passes it as the third argument.
   */
  public final Provider<AnalyticsTracker> resourcesProvider;

  public FeedbackComplainVMFactory(Provider<FeedbackComplainRepository> repositoryProvider,
      Provider<ComplaintAnalytics> analyticsProvider,
      Provider<AnalyticsTracker> resourcesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public FeedbackComplainVM get() {
    return newInstance(repositoryProvider.get(), analyticsProvider.get(), resourcesProvider.get());
  }

  /**
   * Each provider argument has a different type argument, so a wrong order fails to compile rather
   * than miswiring the view model.
   */
  public static FeedbackComplainVMFactory create(
      Provider<FeedbackComplainRepository> repositoryProvider,
      Provider<ComplaintAnalytics> analyticsProvider,
      Provider<AnalyticsTracker> resourcesProvider) {
    return new FeedbackComplainVMFactory(repositoryProvider, analyticsProvider, resourcesProvider);
  }

  public static FeedbackComplainVM newInstance(FeedbackComplainRepository repository,
      ComplaintAnalytics analytics, AnalyticsTracker resources) {
    return new FeedbackComplainVM(repository, analytics, resources);
  }
}
