/*
 * Supplies an AccountSettingsApi by asking SettingsModule to build one from a call factory
 * provider. get() reads the provider on every call and passes it to the static helper, which
 * callers can also use directly.
 */
package settings.di;

import by.zalrezo.settings.backend.AccountSettingsApi;

import app.network2.CallFactoryProvider;

public final class AccountSettingsApiFactory implements dagger.internal.Factory<AccountSettingsApi> {
  public final SettingsModule module;

  public final dagger.internal.Provider<CallFactoryProvider> callFactoryProvider;

  public AccountSettingsApiFactory(SettingsModule module,
      dagger.internal.Provider<CallFactoryProvider> callFactoryProvider) {
    this.module = module;
    this.callFactoryProvider = callFactoryProvider;
  }

  public static AccountSettingsApiFactory create(SettingsModule module,
      dagger.internal.Provider<CallFactoryProvider> callFactoryProvider) {
    return new AccountSettingsApiFactory(module, callFactoryProvider);
  }

  public static AccountSettingsApi provideAccountSettingsApi(SettingsModule instance,
      CallFactoryProvider callFactoryProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAccountSettingsApi(callFactoryProvider));
  }

  @Override
  public AccountSettingsApi get() {
    // No instance is cached here, so each get() calls the module again.
    return provideAccountSettingsApi(module, callFactoryProvider.get());
  }
}
