/*
 * Builds a UserFeedbackVM for Dagger by passing a FeedbackRepository to its constructor. get()
 * resolves the repository provider and constructs a new view model on every call.
 * newUserFeedbackVM does the same with a repository the caller already holds.
 */
package by.zalrezo.userpofile.ui.feedback;

import by.zalrezo.userpofile.data.FeedbackRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserFeedbackVM_Factory implements Factory<UserFeedbackVM> {
  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  public UserFeedbackVM_Factory(Provider<FeedbackRepository> feedbackRepositoryProvider) {
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
  }

  @Override
  public UserFeedbackVM get() {
    return provideInstance(feedbackRepositoryProvider);
  }

  public static UserFeedbackVM provideInstance(
      Provider<FeedbackRepository> feedbackRepositoryProvider) {
    // No caching happens here, so two calls to get() return two distinct view models.
    return new UserFeedbackVM(feedbackRepositoryProvider.get());
  }

  public static UserFeedbackVM_Factory create(
      Provider<FeedbackRepository> feedbackRepositoryProvider) {
    return new UserFeedbackVM_Factory(feedbackRepositoryProvider);
  }

  public static UserFeedbackVM newUserFeedbackVM(FeedbackRepository feedbackRepository) {
    return new UserFeedbackVM(feedbackRepository);
  }
}
