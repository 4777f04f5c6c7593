/*
 * Assembles the ProfileRepository from seven dependencies: the account and regions interactors,
 * the image uploader API, the auth HTTP service, a Mediator, a DispatchersProvider and the
 * AppProvider. Each is held as a Provider and resolved only when get() runs. get() passes the
 * module and all seven providers to provideInstance, which resolves them and hands the results to
 * proxyProvideSettingsRepository, where ProfileFeatureModule.provideSettingsRepository builds the
 * repository and a null result is rejected.
 */
package by.zalrezo.profile.di;

import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.profile.backend.ImageUploaderApi;
import by.zalrezo.profile.data.ProfileRepository;
import by.zalrezo.profile.interactors.RegionsInteractor;
import by.zalrezo.re.auth.http.AuthHttpService;
import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;
import by.zalrezo.re.mediator.Mediator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileFeatureModule_ProvideSettingsRepositoryFactory implements Factory<ProfileRepository> {
  private final ProfileFeatureModule module;

  /**
   * There is one Provider per parameter of provideSettingsRepository, declared in that method's
   * parameter order; the constructor, create and provideInstance all take them in this same order.
   */
  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<RegionsInteractor> regionsInteractorProvider;

  private final Provider<ImageUploaderApi> imageUploaderApiProvider;

  private final Provider<AuthHttpService> authHttpServiceProvider;

  private final Provider<Mediator> mediatorProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppProvider> appProvider;

  /**
   * Only stores the module and providers; no provider is called here, so building this factory
   * does not build any dependency.
   */
  public ProfileFeatureModule_ProvideSettingsRepositoryFactory(
      ProfileFeatureModule module, Provider<AccountInteractor> accountInteractorProvider,
      Provider<RegionsInteractor> regionsInteractorProvider,
      Provider<ImageUploaderApi> imageUploaderApiProvider,
      Provider<AuthHttpService> authHttpServiceProvider, Provider<Mediator> mediatorProvider,
      Provider<DispatchersProvider> dispatchersProvider, Provider<AppProvider> appProvider) {
    this.module = module;
    this.accountInteractorProvider = accountInteractorProvider;
    this.regionsInteractorProvider = regionsInteractorProvider;
    this.imageUploaderApiProvider = imageUploaderApiProvider;
    this.authHttpServiceProvider = authHttpServiceProvider;
    this.mediatorProvider = mediatorProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.appProvider = appProvider;
  }

  @Override
  public ProfileRepository get() {
    return provideInstance(module, accountInteractorProvider, regionsInteractorProvider,
        imageUploaderApiProvider, authHttpServiceProvider, mediatorProvider, dispatchersProvider, appProvider);
  }

  public static ProfileRepository provideInstance(ProfileFeatureModule module,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<RegionsInteractor> regionsInteractorProvider,
      Provider<ImageUploaderApi> imageUploaderApiProvider,
      Provider<AuthHttpService> authHttpServiceProvider, Provider<Mediator> mediatorProvider,
      Provider<DispatchersProvider> dispatchersProvider, Provider<AppProvider> appProvider) {
    // Arguments are evaluated left to right, so the account interactor is resolved first and the
    // AppProvider last; if any provider throws, the later ones are not resolved and the module is
    // never called.
    return proxyProvideSettingsRepository(module, accountInteractorProvider.get(), regionsInteractorProvider.get(), imageUploaderApiProvider.get(), authHttpServiceProvider.get(),
        mediatorProvider.get(), dispatchersProvider.get(), appProvider.get());
  }

  /**
   * Returns a new factory on each call; nothing is shared or cached between calls.
   */
  public static ProfileFeatureModule_ProvideSettingsRepositoryFactory create(
      ProfileFeatureModule module, Provider<AccountInteractor> accountInteractorProvider,
      Provider<RegionsInteractor> regionsInteractorProvider,
      Provider<ImageUploaderApi> imageUploaderApiProvider,
      Provider<AuthHttpService> authHttpServiceProvider, Provider<Mediator> mediatorProvider,
      Provider<DispatchersProvider> dispatchersProvider, Provider<AppProvider> appProvider) {
    return new ProfileFeatureModule_ProvideSettingsRepositoryFactory(module, accountInteractorProvider, regionsInteractorProvider, imageUploaderApiProvider, authHttpServiceProvider,
        mediatorProvider, dispatchersProvider, appProvider);
  }

  public static ProfileRepository proxyProvideSettingsRepository(ProfileFeatureModule instance,
      AccountInteractor accountInteractor, RegionsInteractor regionsInteractor,
      ImageUploaderApi imageUploaderApi, AuthHttpService authHttpService, Mediator mediator,
      DispatchersProvider dispatchersProvider, AppProvider appProvider) {
    // A null repository from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSettingsRepository(accountInteractor, regionsInteractor, imageUploaderApi, authHttpService, mediator, dispatchersProvider, appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
