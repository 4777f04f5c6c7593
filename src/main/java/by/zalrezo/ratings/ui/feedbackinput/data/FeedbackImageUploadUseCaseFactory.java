/*
 * Builds a FeedbackImageUploadUseCase for the dependency graph from four injected providers: the
 * uploader repository, the image compressor, the application provider and the dispatcher provider.
 * The graph gets the factory through create, which only stores the providers. get then asks each
 * provider for an instance, in declaration order, and passes them to newInstance, which calls the
 * use case constructor. Nothing here caches the result, so each get call builds a new use case.
 */
package by.zalrezo.ratings.ui.feedbackinput.data;

import app.core.ApplicationProvider;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.feedbacks.data.FeedbackImageUploaderRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import image.ImageCompressor;

public final class FeedbackImageUploadUseCaseFactory implements Factory<FeedbackImageUploadUseCase> {
  public final Provider<FeedbackImageUploaderRepository> uploaderRepositoryProvider;

  public final Provider<ImageCompressor> imageCompressorProvider;

  public final Provider<ApplicationProvider> applicationProviderProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public FeedbackImageUploadUseCaseFactory(Provider<FeedbackImageUploaderRepository> uploaderRepositoryProvider, Provider<ImageCompressor> imageCompressorProvider, Provider<ApplicationProvider> applicationProviderProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.uploaderRepositoryProvider = uploaderRepositoryProvider;
    this.imageCompressorProvider = imageCompressorProvider;
    this.applicationProviderProvider = applicationProviderProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static FeedbackImageUploadUseCaseFactory create(Provider<FeedbackImageUploaderRepository> uploaderRepositoryProvider, Provider<ImageCompressor> imageCompressorProvider, Provider<ApplicationProvider> applicationProviderProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new FeedbackImageUploadUseCaseFactory(uploaderRepositoryProvider, imageCompressorProvider, applicationProviderProvider, dispatcherProvider);
  }

  /**
   * Lets callers that already hold all four dependencies build the use case without going through
   * the providers. The arguments must follow the constructor's order: repository, compressor,
   * application provider, dispatcher provider.
   */
  public static FeedbackImageUploadUseCase newInstance(FeedbackImageUploaderRepository uploaderRepository, ImageCompressor imageCompressor, ApplicationProvider applicationProvider, DispatcherProvider dispatcherProvider) {
    return new FeedbackImageUploadUseCase(uploaderRepository, imageCompressor, applicationProvider, dispatcherProvider);
  }

  @Override
  public FeedbackImageUploadUseCase get() {
    // The providers are resolved again on every call, never once at construction.
    return newInstance(uploaderRepositoryProvider.get(), imageCompressorProvider.get(), applicationProviderProvider.get(), dispatcherProvider.get());
  }
}
