/*
 * Builds ProfileVM instances for Dagger. get() resolves a ProfileFormUiMapper and a
 * ProfileRepository from the stored Providers and passes both to the ProfileVM constructor. create
 * wraps two providers into a factory. provideInstance builds a view model from providers, and
 * newProfileVM builds one from values that are already resolved.
 */
package by.zalrezo.profile.ui;

import by.zalrezo.profile.data.ProfileRepository;
import by.zalrezo.profile.ui.data.ProfileFormUiMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileVM_Factory implements Factory<ProfileVM> {
  private final Provider<ProfileFormUiMapper> profileFormUiMapperProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public ProfileVM_Factory(Provider<ProfileFormUiMapper> profileFormUiMapperProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileFormUiMapperProvider = profileFormUiMapperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfileVM get() {
    // Every get() builds a new ProfileVM; nothing is cached here, so any reuse has to come from
    // the caller or from scoping.
    return provideInstance(profileFormUiMapperProvider, profileRepositoryProvider);
  }

  public static ProfileVM provideInstance(
      Provider<ProfileFormUiMapper> profileFormUiMapperProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    // The mapper is resolved before the repository, in the same order as the constructor's
    // parameters.
    return new ProfileVM(profileFormUiMapperProvider.get(), profileRepositoryProvider.get());
  }

  public static ProfileVM_Factory create(
      Provider<ProfileFormUiMapper> profileFormUiMapperProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ProfileVM_Factory(profileFormUiMapperProvider, profileRepositoryProvider);
  }

  public static ProfileVM newProfileVM(ProfileFormUiMapper profileFormUiMapper,
      ProfileRepository profileRepository) {
    // No providers are involved here; the caller passes both dependencies in already built.
    return new ProfileVM(profileFormUiMapper, profileRepository);
  }
}
