/*
 * Produces a GeneralInfoMapper from an AccountInfo: get() takes one value from apiProvider and
 * passes it to newInstance, which calls the mapper's constructor, so each call returns a new
 * mapper.
 */
package by.zalrezo.settings.ui.generalinfo.data;

import app.account.AccountInfo;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class GeneralInfoDataSourceFactory implements Factory<GeneralInfoMapper> {

  /**
   * Source of the AccountInfo given to each mapper.
   */
  public final Provider<AccountInfo> apiProvider;

  public GeneralInfoDataSourceFactory(Provider<AccountInfo> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GeneralInfoMapper get() {
    return newInstance(apiProvider.get());
  }

  public static GeneralInfoDataSourceFactory create(
      Provider<AccountInfo> apiProvider) {
    return new GeneralInfoDataSourceFactory(apiProvider);
  }

  public static GeneralInfoMapper newInstance(AccountInfo api) {
    return new GeneralInfoMapper(api);
  }
}
