/*
 * Dagger factory for MyAdsItem.Converter, which is built from an AccountInfo, a StringProvider, a
 * RibbonsInteractor and a LocaleSource. The constructor stores the four providers. get() resolves
 * them in field order, and newInstance forwards the values positionally to the converter
 * constructor. The factory holds no converter itself, so each get() yields a newly constructed
 * one.
 */
package by.zalrezo.newdesign.myads.ui.data;

import app.account.AccountInfo;
import app.device.LocaleSource;
import app.resources.StringProvider;
import by.zalrezo.ribbons.interactor.RibbonsInteractor;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyAdsItemConverterFactory implements Factory<MyAdsItem.Converter> {
  public final Provider<AccountInfo> adsRepositoryProvider;

  /**
   * Supplies the StringProvider that becomes the converter's second argument;
   * adsRepositoryProvider likewise supplies the AccountInfo passed first.
   */
  public final Provider<StringProvider> userRepositoryProvider;

  public final Provider<RibbonsInteractor> ribbonsInteractorProvider;

  public final Provider<LocaleSource> settingsProvider;

  public MyAdsItemConverterFactory(Provider<AccountInfo> adsRepositoryProvider,
      Provider<StringProvider> userRepositoryProvider,
      Provider<RibbonsInteractor> ribbonsInteractorProvider,
      Provider<LocaleSource> settingsProvider) {
    this.adsRepositoryProvider = adsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.ribbonsInteractorProvider = ribbonsInteractorProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MyAdsItemConverterFactory create(Provider<AccountInfo> adsRepositoryProvider,
      Provider<StringProvider> userRepositoryProvider,
      Provider<RibbonsInteractor> ribbonsInteractorProvider,
      Provider<LocaleSource> settingsProvider) {
    return new MyAdsItemConverterFactory(adsRepositoryProvider, userRepositoryProvider, ribbonsInteractorProvider, settingsProvider);
  }

  public static MyAdsItem.Converter newInstance(AccountInfo adsRepository, StringProvider userRepository,
      RibbonsInteractor interactor, LocaleSource settings) {
    // Parameter order here must match the MyAdsItem.Converter constructor, since all four values
    // are passed positionally.
    return new MyAdsItem.Converter(adsRepository, userRepository, interactor, settings);
  }

  @Override
  public MyAdsItem.Converter get() {
    return newInstance(adsRepositoryProvider.get(), userRepositoryProvider.get(), ribbonsInteractorProvider.get(), settingsProvider.get());
  }
}
