/*
 * Builds a new FeedbackInputVM on each get() from five providers: the form factory, the input
 * repository, the image upload use case, account info and the analytics tracker. get() resolves
 * them once each, in that order. newInstance hands them to the view model constructor in the same
 * order. create() is an alternative to the public constructor.
 */
package by.zalrezo.ratings.ui.feedbackinput;

import analytics.AnalyticsTracker;

import app.account.AccountInfo;

import by.zalrezo.feedbacks.data.FeedbackInputRepository;
import by.zalrezo.ratings.ui.feedbackinput.data.FeedbackImageUploadUseCase;
import by.zalrezo.ratings.ui.feedbackinput.data.FeedbackInputFormFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FeedbackInputVMFactory implements Factory<FeedbackInputVM> {
  /**
   * Named draftStoreProvider, but it supplies the FeedbackInputFormFactory, which is passed first.
   */
  public final Provider<FeedbackInputFormFactory> draftStoreProvider;

  public final Provider<FeedbackInputRepository> repositoryProvider;

  public final Provider<FeedbackImageUploadUseCase> uploadUseCaseProvider;

  /**
   * Named featureFlagsProvider, but it supplies AccountInfo, which is passed fourth.
   */
  public final Provider<AccountInfo> featureFlagsProvider;

  /**
   * Named resourcesProvider, but it supplies the AnalyticsTracker, which is passed last.
   */
  public final Provider<AnalyticsTracker> resourcesProvider;

  public FeedbackInputVMFactory(Provider<FeedbackInputFormFactory> draftStoreProvider,
      Provider<FeedbackInputRepository> repositoryProvider,
      Provider<FeedbackImageUploadUseCase> uploadUseCaseProvider,
      Provider<AccountInfo> featureFlagsProvider, Provider<AnalyticsTracker> resourcesProvider) {
    this.draftStoreProvider = draftStoreProvider;
    this.repositoryProvider = repositoryProvider;
    this.uploadUseCaseProvider = uploadUseCaseProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public FeedbackInputVM get() {
    return newInstance(draftStoreProvider.get(), repositoryProvider.get(), uploadUseCaseProvider.get(), featureFlagsProvider.get(), resourcesProvider.get());
  }

  public static FeedbackInputVMFactory create(
      Provider<FeedbackInputFormFactory> draftStoreProvider,
      Provider<FeedbackInputRepository> repositoryProvider,
      Provider<FeedbackImageUploadUseCase> uploadUseCaseProvider,
      Provider<AccountInfo> featureFlagsProvider, Provider<AnalyticsTracker> resourcesProvider) {
    return new FeedbackInputVMFactory(draftStoreProvider, repositoryProvider, uploadUseCaseProvider, featureFlagsProvider, resourcesProvider);
  }

  /**
   * Parameter names follow the field names, so draftStore is the form factory, featureFlags is the
   * account info and resources is the tracker.
   */
  public static FeedbackInputVM newInstance(FeedbackInputFormFactory draftStore,
      FeedbackInputRepository repository, FeedbackImageUploadUseCase uploadUseCase,
      AccountInfo featureFlags, AnalyticsTracker resources) {
    return new FeedbackInputVM(draftStore, repository, uploadUseCase, featureFlags, resources);
  }
}
