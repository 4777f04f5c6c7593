/*
 * Builds ContactSettingsVM objects from four providers. get() asks each provider for one value and
 * hands the four to newInstance, which calls the constructor with them in the same order, while
 * create() is a static shortcut for this class's constructor. Each get() call makes a new view
 * model, but whether the dependencies themselves are shared depends on the providers passed in.
 */
package by.zalrezo.settings.ui.contact;

import by.zalrezo.settings.data.ContactInfoRepository;
import by.zalrezo.settings.data.RegionsRepository;

import dagger.internal.Factory;

import dagger.internal.Provider;

import app.settings.analytics.SettingsAnalytics;

import settings.contact.form.ContactSettingsForm;

public final class ContactSettingsVMFactory implements Factory<ContactSettingsVM> {

  /**
   * Supplies the ContactSettingsForm that becomes the view model's first constructor argument.
   */
  public final Provider<ContactSettingsForm> analyticsProvider;

  public final Provider<ContactInfoRepository> contactInfoRepositoryProvider;

  public final Provider<RegionsRepository> regionsRepositoryProvider;

  /**
   * Supplies the SettingsAnalytics instance, passed as the last constructor argument.
   */
  public final Provider<SettingsAnalytics> configProvider;

  public ContactSettingsVMFactory(Provider<ContactSettingsForm> analyticsProvider,
      Provider<ContactInfoRepository> contactInfoRepositoryProvider,
      Provider<RegionsRepository> regionsRepositoryProvider,
      Provider<SettingsAnalytics> configProvider) {
    this.analyticsProvider = analyticsProvider;
    this.contactInfoRepositoryProvider = contactInfoRepositoryProvider;
    this.regionsRepositoryProvider = regionsRepositoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ContactSettingsVM get() {
    // Providers are queried left to right on every call; if any of them throws, the exception
    // leaves get() and no view model is built.
    return newInstance(analyticsProvider.get(), contactInfoRepositoryProvider.get(),
        regionsRepositoryProvider.get(), configProvider.get());
  }

  public static ContactSettingsVMFactory create(
      Provider<ContactSettingsForm> analyticsProvider,
      Provider<ContactInfoRepository> contactInfoRepositoryProvider,
      Provider<RegionsRepository> regionsRepositoryProvider,
      Provider<SettingsAnalytics> configProvider) {
    return new ContactSettingsVMFactory(analyticsProvider, contactInfoRepositoryProvider,
        regionsRepositoryProvider, configProvider);
  }

  /**
   * Needs no providers: it forwards its four arguments to the constructor unchanged and in the
   * same order.
   */
  public static ContactSettingsVM newInstance(ContactSettingsForm analytics,
      ContactInfoRepository contactInfoRepository,
      RegionsRepository regionsRepository,
      SettingsAnalytics config) {
    return new ContactSettingsVM(analytics, contactInfoRepository, regionsRepository, config);
  }
}
