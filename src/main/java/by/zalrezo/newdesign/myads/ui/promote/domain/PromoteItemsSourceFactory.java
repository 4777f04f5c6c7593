/*
 * Dagger factory producing PromoMapper from an AccountInfo; get() resolves adsRepository and
 * passes it to newInstance, which calls the mapper constructor.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain;

import app.account.AccountInfo;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PromoteItemsSourceFactory implements Factory<PromoMapper> {
  public final Provider<AccountInfo> adsRepository;

  public PromoteItemsSourceFactory(Provider<AccountInfo> adsRepository) {
    this.adsRepository = adsRepository;
  }

  public static PromoteItemsSourceFactory create(Provider<AccountInfo> adsRepository) {
    return new PromoteItemsSourceFactory(adsRepository);
  }

  public static PromoMapper newInstance(AccountInfo adsRepository) {
    return new PromoMapper(adsRepository);
  }

  @Override
  public PromoMapper get() {
    // Builds a new PromoMapper each time, and this factory holds no mapper between calls.
    return newInstance(adsRepository.get());
  }
}
