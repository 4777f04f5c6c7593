/*
 * Builds ImageUploadInteractor instances for a Dagger Factory and holds one Provider for each
 * constructor dependency. Each get call takes a value from every provider and passes all six, in a
 * fixed order, to newInstance, which invokes the constructor. The create method is a static
 * wrapper over the constructor. The factory keeps no other state, so whether interactors share a
 * dependency depends entirely on what the providers return.
 */
package by.zalrezo.solranor;

import by.zalrezo.solranor.backend.ImageUploaderApi;
import by.zalrezo.solranor.backend.RMSUploaderApi;
import by.zalrezo.core.android.prefs.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.device.LocaleSource;

import app.core.ApplicationProvider;

import image.ImageCompressor;

public final class ImageUploadInteractorFactory implements Factory<ImageUploadInteractor> {
   public final Provider<ImageUploaderApi> imageUploaderApi;
   public final Provider<RMSUploaderApi> rmsUploaderApi;
   public final Provider<AppPreferences> appPreferences;
   public final Provider<LocaleSource> localeSource;
   public final Provider<ApplicationProvider> applicationProvider;
   public final Provider<ImageCompressor> imageCompressor;

   /**
    * Only stores the providers and does not call them, so nothing is resolved until get runs.
    */
   public ImageUploadInteractorFactory(Provider<ImageUploaderApi> imageUploaderApi, Provider<RMSUploaderApi> rmsUploaderApi, Provider<AppPreferences> appPreferences, Provider<LocaleSource> localeSource, Provider<ApplicationProvider> applicationProvider, Provider<ImageCompressor> imageCompressor) {
      this.imageUploaderApi = imageUploaderApi;
      this.rmsUploaderApi = rmsUploaderApi;
      this.appPreferences = appPreferences;
      this.localeSource = localeSource;
      this.applicationProvider = applicationProvider;
      this.imageCompressor = imageCompressor;
   }

   /**
    * Reads the providers in declaration order on every call; because newInstance uses new, two
    * calls give two separate interactors.
    */
   @Override
   public ImageUploadInteractor get() {
      return newInstance(imageUploaderApi.get(), rmsUploaderApi.get(), appPreferences.get(), localeSource.get(), applicationProvider.get(), imageCompressor.get());
   }

   public static ImageUploadInteractorFactory create(Provider<ImageUploaderApi> imageUploaderApi, Provider<RMSUploaderApi> rmsUploaderApi, Provider<AppPreferences> appPreferences, Provider<LocaleSource> localeSource, Provider<ApplicationProvider> applicationProvider, Provider<ImageCompressor> imageCompressor) {
      return new ImageUploadInteractorFactory(imageUploaderApi, rmsUploaderApi, appPreferences, localeSource, applicationProvider, imageCompressor);
   }

   /**
    * Keeps the parameter order of the ImageUploadInteractor constructor, so get and any direct
    * caller must pass values in that same order.
    */
   public static ImageUploadInteractor newInstance(ImageUploaderApi imageUploaderApi, RMSUploaderApi rmsUploaderApi, AppPreferences appPreferences, LocaleSource localeSource, ApplicationProvider applicationProvider, ImageCompressor imageCompressor) {
      return new ImageUploadInteractor(imageUploaderApi, rmsUploaderApi, appPreferences, localeSource, applicationProvider, imageCompressor);
   }
}
