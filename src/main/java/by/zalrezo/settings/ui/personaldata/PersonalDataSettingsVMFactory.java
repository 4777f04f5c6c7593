/*
 * Builds PersonalDataSettingsViewModel objects from six providers: repository, SettingsAnalytics,
 * AnalyticsTracker, image uploader, formatter and validator. get() calls each provider once, left
 * to right, and passes the six values to newInstance, which hands them to the constructor in the
 * same order. Each get() returns a new view model, while whether the dependencies are shared is up
 * to the providers. create() is a static wrapper over this class's constructor.
 */
package by.zalrezo.settings.ui.personaldata;

import analytics.AnalyticsTracker;

import app.settings.analytics.SettingsAnalytics;

import by.zalrezo.settings.data.ImageUploaderRepository;
import by.zalrezo.settings.data.PersonalDataRepository;
import by.zalrezo.settings.data.formatter.SettingsPersonalDataFormatter;
import by.zalrezo.settings.data.validator.SettingsPersonalDataValidator;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class PersonalDataSettingsVMFactory implements
    Factory<PersonalDataSettingsViewModel> {

  public final Provider<PersonalDataRepository> repositoryProvider;

  /**
   * Supplies the SettingsAnalytics, the second constructor argument.
   */
  public final Provider<SettingsAnalytics> configProvider;

  /**
   * Supplies the AnalyticsTracker, the third constructor argument.
   */
  public final Provider<AnalyticsTracker> resourcesProvider;

  public final Provider<ImageUploaderRepository> imageUploaderProvider;

  /**
   * Supplies the formatter, the fifth constructor argument.
   */
  public final Provider<SettingsPersonalDataFormatter> formatterProvider;

  /**
   * Supplies the validator, passed last.
   */
  public final Provider<SettingsPersonalDataValidator> validatorProvider;

  public PersonalDataSettingsVMFactory(Provider<PersonalDataRepository> repositoryProvider,
      Provider<SettingsAnalytics> configProvider,
      Provider<AnalyticsTracker> resourcesProvider,
      Provider<ImageUploaderRepository> imageUploaderProvider,
      Provider<SettingsPersonalDataFormatter> formatterProvider,
      Provider<SettingsPersonalDataValidator> validatorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.resourcesProvider = resourcesProvider;
    this.imageUploaderProvider = imageUploaderProvider;
    this.formatterProvider = formatterProvider;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public PersonalDataSettingsViewModel get() {
    // All six parameter types differ, so reordering these calls without reordering newInstance's
    // parameters would fail to compile instead of passing the wrong objects.
    return newInstance(repositoryProvider.get(), configProvider.get(), resourcesProvider.get(),
        imageUploaderProvider.get(), formatterProvider.get(), validatorProvider.get());
  }

  public static PersonalDataSettingsVMFactory create(
      Provider<PersonalDataRepository> repositoryProvider,
      Provider<SettingsAnalytics> configProvider,
      Provider<AnalyticsTracker> resourcesProvider,
      Provider<ImageUploaderRepository> imageUploaderProvider,
      Provider<SettingsPersonalDataFormatter> formatterProvider,
      Provider<SettingsPersonalDataValidator> validatorProvider) {
    return new PersonalDataSettingsVMFactory(repositoryProvider, configProvider, resourcesProvider,
        imageUploaderProvider, formatterProvider, validatorProvider);
  }

  /**
   * Needs no providers: it forwards the six objects to the constructor unchanged and in the same
   * order.
   */
  public static PersonalDataSettingsViewModel newInstance(PersonalDataRepository repository,
      SettingsAnalytics config, AnalyticsTracker resources, ImageUploaderRepository imageUploader,
      SettingsPersonalDataFormatter formatter, SettingsPersonalDataValidator validator) {
    return new PersonalDataSettingsViewModel(repository, config, resources, imageUploader, formatter,
        validator);
  }
}
