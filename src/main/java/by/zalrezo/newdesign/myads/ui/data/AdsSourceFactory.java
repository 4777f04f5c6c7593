/*
 * Dagger factory producing MyAdsTabsStore from a single AccountInfo; get() resolves
 * adsRepositoryProvider and passes the result to newInstance, which calls the store constructor.
 */
package by.zalrezo.newdesign.myads.ui.data;

import app.account.AccountInfo;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdsSourceFactory implements Factory<MyAdsTabsStore> {
  public final Provider<AccountInfo> adsRepositoryProvider;

  public AdsSourceFactory(Provider<AccountInfo> adsRepositoryProvider) {
    this.adsRepositoryProvider = adsRepositoryProvider;
  }

  public static AdsSourceFactory create(Provider<AccountInfo> adsRepositoryProvider) {
    return new AdsSourceFactory(adsRepositoryProvider);
  }

  public static MyAdsTabsStore newInstance(AccountInfo adsRepository) {
    return new MyAdsTabsStore(adsRepository);
  }

  @Override
  public MyAdsTabsStore get() {
    // Each call creates a fresh MyAdsTabsStore, and this factory keeps no instance between calls.
    return newInstance(adsRepositoryProvider.get());
  }
}
