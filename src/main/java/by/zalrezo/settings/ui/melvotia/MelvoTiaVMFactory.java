/*
 * get() draws one value from each of four providers and passes them to newInstance, which builds a
 * new MelvoTiaVM per call; create() is a static wrapper around this class's constructor. A
 * provider that throws stops the build before the view model's constructor runs.
 */
package by.zalrezo.settings.ui.melvotia;

import by.zalrezo.settings.data.ImageUploaderRepository;
import by.zalrezo.settings.data.MelvoTiaRepository;

import dagger.internal.Factory;

import dagger.internal.Provider;

import app.settings.analytics.SettingsAnalytics;

import melvotia.MelvoTiaPresenter;

/**
 * Builds a MelvoTiaVM, with the presenter as the first constructor argument.
 */
public final class MelvoTiaVMFactory implements Factory<MelvoTiaVM> {

  /**
   * Despite its name, this provider supplies the MelvoTiaPresenter and not resources.
   */
  public final Provider<MelvoTiaPresenter> resourcesProvider;

  /**
   * Supplies the MelvoTiaRepository, the second constructor argument.
   */
  public final Provider<MelvoTiaRepository> repositoryProvider;

  /**
   * Supplies the ImageUploaderRepository, the third constructor argument.
   */
  public final Provider<ImageUploaderRepository> imageUploaderProvider;

  /**
   * Supplies the SettingsAnalytics, passed last.
   */
  public final Provider<SettingsAnalytics> configProvider;

  public MelvoTiaVMFactory(Provider<MelvoTiaPresenter> resourcesProvider,
      Provider<MelvoTiaRepository> repositoryProvider,
      Provider<ImageUploaderRepository> imageUploaderProvider,
      Provider<SettingsAnalytics> configProvider) {
    this.resourcesProvider = resourcesProvider;
    this.repositoryProvider = repositoryProvider;
    this.imageUploaderProvider = imageUploaderProvider;
    this.configProvider = configProvider;
  }

  @Override
  public MelvoTiaVM get() {
    // Provider order here matches newInstance's parameters; the four types differ, so a swap would
    // not compile.
    return newInstance(resourcesProvider.get(), repositoryProvider.get(), imageUploaderProvider.get(),
        configProvider.get());
  }

  public static MelvoTiaVMFactory create(
      Provider<MelvoTiaPresenter> resourcesProvider,
      Provider<MelvoTiaRepository> repositoryProvider,
      Provider<ImageUploaderRepository> imageUploaderProvider,
      Provider<SettingsAnalytics> configProvider) {
    return new MelvoTiaVMFactory(resourcesProvider, repositoryProvider, imageUploaderProvider,
        configProvider);
  }

  /**
   * Takes ready-made objects instead of providers and forwards them to the constructor in the same
   * order.
   */
  public static MelvoTiaVM newInstance(MelvoTiaPresenter melvoTiaPresenter,
      MelvoTiaRepository repository, ImageUploaderRepository imageUploader,
      SettingsAnalytics config) {
    return new MelvoTiaVM(melvoTiaPresenter, repository, imageUploader, config);
  }
}
