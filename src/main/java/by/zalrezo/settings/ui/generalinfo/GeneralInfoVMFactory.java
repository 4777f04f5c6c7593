/*
 * Builds GeneralInfoVM objects from five providers: a repository, an image uploader, a form, a
 * SettingsAnalytics and an AccountInfo. get() reads each provider once per call and forwards the
 * results to newInstance, which passes them to the constructor in that same order, so each get()
 * yields a new view model. create() is a static alias for this class's constructor.
 */
package by.zalrezo.settings.ui.generalinfo;

import app.account.AccountInfo;

import app.settings.analytics.SettingsAnalytics;

import by.zalrezo.settings.data.GeneralInfoRepository;
import by.zalrezo.settings.data.ImageUploaderRepository;
import by.zalrezo.settings.ui.generalinfo.data.GeneralInfoForm;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class GeneralInfoVMFactory implements Factory<GeneralInfoVM> {

  public final Provider<GeneralInfoRepository> repositoryProvider;

  public final Provider<ImageUploaderRepository> imageUploaderProvider;

  public final Provider<GeneralInfoForm> formProvider;

  /**
   * Supplies the SettingsAnalytics, the fourth constructor argument.
   */
  public final Provider<SettingsAnalytics> configProvider;

  /**
   * Supplies the AccountInfo, passed last.
   */
  public final Provider<AccountInfo> analyticsProvider;

  public GeneralInfoVMFactory(Provider<GeneralInfoRepository> repositoryProvider,
      Provider<ImageUploaderRepository> imageUploaderProvider,
      Provider<GeneralInfoForm> formProvider,
      Provider<SettingsAnalytics> configProvider,
      Provider<AccountInfo> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.imageUploaderProvider = imageUploaderProvider;
    this.formProvider = formProvider;
    this.configProvider = configProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GeneralInfoVM get() {
    // The argument order must match newInstance's parameter list; all five types differ, so a
    // mismatch is a compile error rather than a wrong wiring.
    return newInstance(repositoryProvider.get(), imageUploaderProvider.get(), formProvider.get(),
        configProvider.get(), analyticsProvider.get());
  }

  public static GeneralInfoVMFactory create(
      Provider<GeneralInfoRepository> repositoryProvider,
      Provider<ImageUploaderRepository> imageUploaderProvider,
      Provider<GeneralInfoForm> formProvider,
      Provider<SettingsAnalytics> configProvider,
      Provider<AccountInfo> analyticsProvider) {
    return new GeneralInfoVMFactory(repositoryProvider, imageUploaderProvider, formProvider,
        configProvider, analyticsProvider);
  }

  public static GeneralInfoVM newInstance(GeneralInfoRepository repository,
      ImageUploaderRepository imageUploader, GeneralInfoForm form, SettingsAnalytics config,
      AccountInfo analytics) {
    // No provider is involved here, so callers that already hold the five objects can build the
    // view model directly.
    return new GeneralInfoVM(repository, imageUploader, form, config, analytics);
  }
}
