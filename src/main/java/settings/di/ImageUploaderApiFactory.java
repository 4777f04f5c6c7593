/*
 * Supplies an ImageUploaderApi built by SettingsModule from a call factory provider. get() reads
 * that provider afresh each time before calling the static helper.
 */
package settings.di;

import by.zalrezo.settings.backend.ImageUploaderApi;

import app.network2.CallFactoryProvider;

public final class ImageUploaderApiFactory implements dagger.internal.Factory<ImageUploaderApi> {
  public final SettingsModule module;

  public final dagger.internal.Provider<CallFactoryProvider> callFactoryProvider;

  public ImageUploaderApiFactory(SettingsModule module,
      dagger.internal.Provider<CallFactoryProvider> callFactoryProvider) {
    this.module = module;
    this.callFactoryProvider = callFactoryProvider;
  }

  public static ImageUploaderApiFactory create(SettingsModule module,
      dagger.internal.Provider<CallFactoryProvider> callFactoryProvider) {
    return new ImageUploaderApiFactory(module, callFactoryProvider);
  }

  public static ImageUploaderApi provideImageUploaderApi(SettingsModule instance,
      CallFactoryProvider callFactoryProvider) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so get()
    // does not return null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideImageUploaderApi(callFactoryProvider));
  }

  @Override
  public ImageUploaderApi get() {
    // No result is kept, so each call reaches the module again.
    return provideImageUploaderApi(module, callFactoryProvider.get());
  }
}
