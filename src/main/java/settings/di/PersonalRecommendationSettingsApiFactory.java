/*
 * Supplies a PersonalRecommendationSettingsApi by handing a call factory provider to
 * SettingsModule. get() reads that provider on each call and delegates to the static helper. The
 * helper can also be called directly with an existing module and call factory provider.
 */
package settings.di;

import by.zalrezo.settings.backend.PersonalRecommendationSettingsApi;

import app.network2.CallFactoryProvider;

public final class PersonalRecommendationSettingsApiFactory implements dagger.internal.Factory<PersonalRecommendationSettingsApi> {
  public final SettingsModule module;

  public final dagger.internal.Provider<CallFactoryProvider> callFactoryProvider;

  public PersonalRecommendationSettingsApiFactory(SettingsModule module,
      dagger.internal.Provider<CallFactoryProvider> callFactoryProvider) {
    this.module = module;
    this.callFactoryProvider = callFactoryProvider;
  }

  public static PersonalRecommendationSettingsApiFactory create(SettingsModule module,
      dagger.internal.Provider<CallFactoryProvider> callFactoryProvider) {
    return new PersonalRecommendationSettingsApiFactory(module, callFactoryProvider);
  }

  public static PersonalRecommendationSettingsApi providePersonalRecommendationSettingsApi(
      SettingsModule instance, CallFactoryProvider callFactoryProvider) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // injection site.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePersonalRecommendationSettingsApi(callFactoryProvider));
  }

  @Override
  public PersonalRecommendationSettingsApi get() {
    return providePersonalRecommendationSettingsApi(module, callFactoryProvider.get());
  }
}
