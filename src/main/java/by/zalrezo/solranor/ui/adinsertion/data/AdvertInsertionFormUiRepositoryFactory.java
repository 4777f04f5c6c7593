/*
 * Builds AdvertInsertionFormUiRepository instances for dependency injection from five providers.
 * get() resolves each one per call, in field order, and passes the results through newInstance to
 * the constructor in the order PelleMexItemMapper, LocaleSource, StringProvider,
 * ImageUploadInteractor, AuthEvents. create() only stores the providers, so nothing is resolved
 * until get() runs.
 */
package by.zalrezo.solranor.ui.adinsertion.data;

import by.zalrezo.solranor.ImageUploadInteractor;
import by.zalrezo.core.common.AuthEvents;

import pellemex.PelleMexItem;

import app.device.LocaleSource;

import app.resources.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdvertInsertionFormUiRepositoryFactory implements Factory<AdvertInsertionFormUiRepository> {
  /**
   * Despite its name, this provider supplies the PelleMexItemMapper, which is passed as the
   * first constructor argument.
   */
  public final Provider<PelleMexItem.PelleMexItemMapper> apiProvider;

  /**
   * Supplies a LocaleSource despite the name; its value becomes the second constructor argument.
   */
  public final Provider<LocaleSource> mapperProvider;

  /**
   * Supplies a StringProvider despite the name; its value becomes the third constructor argument.
   */
  public final Provider<StringProvider> validatorProvider;

  public final Provider<ImageUploadInteractor> imageUploadInteractorProvider;

  public final Provider<AuthEvents> authEventsProvider;

  public AdvertInsertionFormUiRepositoryFactory(Provider<PelleMexItem.PelleMexItemMapper> apiProvider, Provider<LocaleSource> mapperProvider, Provider<StringProvider> validatorProvider, Provider<ImageUploadInteractor> imageUploadInteractorProvider, Provider<AuthEvents> authEventsProvider) {
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
    this.validatorProvider = validatorProvider;
    this.imageUploadInteractorProvider = imageUploadInteractorProvider;
    this.authEventsProvider = authEventsProvider;
  }

  @Override
  public AdvertInsertionFormUiRepository get() {
    // Each call asks all five providers again, so whether instances are shared between
    // repositories depends on the providers, not on this factory.
    return newInstance(apiProvider.get(), mapperProvider.get(), validatorProvider.get(), imageUploadInteractorProvider.get(), authEventsProvider.get());
  }

  public static AdvertInsertionFormUiRepositoryFactory create(Provider<PelleMexItem.PelleMexItemMapper> apiProvider, Provider<LocaleSource> mapperProvider, Provider<StringProvider> validatorProvider, Provider<ImageUploadInteractor> imageUploadInteractorProvider, Provider<AuthEvents> authEventsProvider){
    return new AdvertInsertionFormUiRepositoryFactory(apiProvider, mapperProvider, validatorProvider, imageUploadInteractorProvider, authEventsProvider);
  }

  /**
   * Parameters api, mapper and validator follow the field names rather than their types: they
   * receive the PelleMexItemMapper, LocaleSource and StringProvider in that order.
   */
  public static AdvertInsertionFormUiRepository newInstance(PelleMexItem.PelleMexItemMapper api, LocaleSource mapper, StringProvider validator, ImageUploadInteractor imageUploadInteractor, AuthEvents authEvents) {
    return new AdvertInsertionFormUiRepository(api, mapper, validator, imageUploadInteractor, authEvents);
  }
}
