/*
 * Builds ImageUploadInteractor objects from six dependencies: two image uploader APIs, app
 * preferences, the app locale, the Application and an image compressor. The constructor and create
 * store one provider per dependency; get passes them to provideInstance, which resolves each and
 * calls the interactor constructor. newImageUploadInteractor skips providers for callers that
 * already hold the six values.
 */
package by.zalrezo.solranor;

import android.app.Application;

import by.zalrezo.solranor.backend.BlocketImageUploaderApi;
import by.zalrezo.solranor.backend.ImageUploaderApi;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.prefs.AppPreferences;
import by.zalrezo.re.core.utils.ImageCompressor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageUploadInteractor_Factory implements Factory<ImageUploadInteractor> {
  private final Provider<ImageUploaderApi> imageUploaderApiProvider;

  private final Provider<BlocketImageUploaderApi> blocketImageUploaderApiProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AppLocale> appLocaleProvider;

  /**
   * Typed as Application but passed into the interactor's context parameter, so the interactor
   * receives the application object rather than a shorter-lived context.
   */
  private final Provider<Application> contextProvider;

  private final Provider<ImageCompressor> imageCompressorProvider;

  public ImageUploadInteractor_Factory(Provider<ImageUploaderApi> imageUploaderApiProvider,
      Provider<BlocketImageUploaderApi> blocketImageUploaderApiProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<AppLocale> appLocaleProvider,
      Provider<Application> contextProvider, Provider<ImageCompressor> imageCompressorProvider) {
    this.imageUploaderApiProvider = imageUploaderApiProvider;
    this.blocketImageUploaderApiProvider = blocketImageUploaderApiProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.appLocaleProvider = appLocaleProvider;
    this.contextProvider = contextProvider;
    this.imageCompressorProvider = imageCompressorProvider;
  }

  /**
   * Every call builds a new interactor and calls all six providers again; whether the dependencies
   * themselves are shared depends on how those providers are scoped.
   */
  @Override
  public ImageUploadInteractor get() {
    return provideInstance(imageUploaderApiProvider, blocketImageUploaderApiProvider, appPreferencesProvider, appLocaleProvider, contextProvider, imageCompressorProvider);
  }

  /**
   * Java evaluates the get calls left to right, so if one provider throws, the later ones are
   * never asked and no interactor is built. The argument order must match the constructor's
   * parameter order.
   */
  public static ImageUploadInteractor provideInstance(
      Provider<ImageUploaderApi> imageUploaderApiProvider,
      Provider<BlocketImageUploaderApi> blocketImageUploaderApiProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<AppLocale> appLocaleProvider,
      Provider<Application> contextProvider, Provider<ImageCompressor> imageCompressorProvider) {
    return new ImageUploadInteractor(imageUploaderApiProvider.get(), blocketImageUploaderApiProvider.get(), appPreferencesProvider.get(), appLocaleProvider.get(), contextProvider.get(), imageCompressorProvider.get());
  }

  /**
   * Same as calling the constructor; it exists so wiring code can obtain the factory through a
   * static method.
   */
  public static ImageUploadInteractor_Factory create(
      Provider<ImageUploaderApi> imageUploaderApiProvider,
      Provider<BlocketImageUploaderApi> blocketImageUploaderApiProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<AppLocale> appLocaleProvider,
      Provider<Application> contextProvider, Provider<ImageCompressor> imageCompressorProvider) {
    return new ImageUploadInteractor_Factory(imageUploaderApiProvider, blocketImageUploaderApiProvider, appPreferencesProvider, appLocaleProvider, contextProvider, imageCompressorProvider);
  }

  /**
   * Builds the interactor directly from ready values, with no lookup and no null checks at this
   * point.
   */
  public static ImageUploadInteractor newImageUploadInteractor(ImageUploaderApi imageUploaderApi,
      BlocketImageUploaderApi blocketImageUploaderApi, AppPreferences appPreferences,
      AppLocale appLocale, Application context, ImageCompressor imageCompressor) {
    return new ImageUploadInteractor(imageUploaderApi, blocketImageUploaderApi, appPreferences, appLocale, context, imageCompressor);
  }
}
