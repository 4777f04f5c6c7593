/*
 * Dagger Factory that builds an AppSettingsItemProvider from an AccountInfo and the update
 * manager. create is the static entry point that stores the two providers. get fetches a value
 * from each and passes both through newInstance to the constructor.
 */
package by.zalrezo.menu.data.appsettings;

import app.account.AccountInfo;

import by.zalrezo.updatemanager.ZalrezoAppUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppSettingsItemProviderFactory implements Factory<AppSettingsItemProvider> {
  /**
   * Supplies the AccountInfo handed over as repository.
   */
  public final Provider<AccountInfo> repositoryProvider;

  public final Provider<ZalrezoAppUpdateManager> updateManagerProvider;

  public AppSettingsItemProviderFactory(Provider<AccountInfo> repositoryProvider,
      Provider<ZalrezoAppUpdateManager> updateManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.updateManagerProvider = updateManagerProvider;
  }

  public static AppSettingsItemProviderFactory create(Provider<AccountInfo> repositoryProvider,
      Provider<ZalrezoAppUpdateManager> updateManagerProvider) {
    return new AppSettingsItemProviderFactory(repositoryProvider, updateManagerProvider);
  }

  public static AppSettingsItemProvider newInstance(AccountInfo repository,
      ZalrezoAppUpdateManager updateManager) {
    return new AppSettingsItemProvider(repository, updateManager);
  }

  @Override
  public AppSettingsItemProvider get() {
    // No instance is kept, so each call constructs a new AppSettingsItemProvider.
    return newInstance(repositoryProvider.get(), updateManagerProvider.get());
  }
}
