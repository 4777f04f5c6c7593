/*
 * Holds a SettingsModule and a call factory provider. get() reads the provider and hands both to a
 * static helper, which callers may also use directly with values they already have.
 */
package settings.di;

import by.zalrezo.settings.backend.EmailChangeApi;

import app.network2.CallFactoryProvider;

/**
 * Defers to SettingsModule for the email change API, producing a new one on each get().
 */
public final class EmailChangeApiFactory implements dagger.internal.Factory<EmailChangeApi> {
  public final SettingsModule module;

  public final dagger.internal.Provider<CallFactoryProvider> callFactoryProvider;

  public EmailChangeApiFactory(SettingsModule module,
      dagger.internal.Provider<CallFactoryProvider> callFactoryProvider) {
    this.module = module;
    this.callFactoryProvider = callFactoryProvider;
  }

  public static EmailChangeApiFactory create(SettingsModule module,
      dagger.internal.Provider<CallFactoryProvider> callFactoryProvider) {
    return new EmailChangeApiFactory(module, callFactoryProvider);
  }

  public static EmailChangeApi provideEmailChangeApi(SettingsModule instance,
      CallFactoryProvider callFactoryProvider) {
    // A null return from the module method is turned into a NullPointerException rather than
    // passed on to the caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideEmailChangeApi(callFactoryProvider));
  }

  @Override
  public EmailChangeApi get() {
    return provideEmailChangeApi(module, callFactoryProvider.get());
  }
}
