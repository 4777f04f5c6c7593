/*
 * Builds a RegionsInteractor from two dependencies, a DispatchersProvider and a RegionsApi,
 * through ProfileFeatureModule.provideRegionsInteractor. get() forwards the module and both
 * providers to provideInstance, which resolves them and calls proxyProvideRegionsInteractor; that
 * method calls the module and rejects a null result.
 */
package by.zalrezo.profile.di;

import by.zalrezo.profile.backend.RegionsApi;
import by.zalrezo.profile.interactors.RegionsInteractor;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileFeatureModule_ProvideRegionsInteractorFactory implements Factory<RegionsInteractor> {
  private final ProfileFeatureModule module;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<RegionsApi> regionsApiProvider;

  /**
   * The constructor and create take the providers in the same fixed order as the module method's
   * parameters: dispatchers first, then the regions API.
   */
  public ProfileFeatureModule_ProvideRegionsInteractorFactory(ProfileFeatureModule module,
      Provider<DispatchersProvider> dispatchersProvider, Provider<RegionsApi> regionsApiProvider) {
    this.module = module;
    this.dispatchersProvider = dispatchersProvider;
    this.regionsApiProvider = regionsApiProvider;
  }

  @Override
  public RegionsInteractor get() {
    return provideInstance(module, dispatchersProvider, regionsApiProvider);
  }

  public static RegionsInteractor provideInstance(ProfileFeatureModule module,
      Provider<DispatchersProvider> dispatchersProvider, Provider<RegionsApi> regionsApiProvider) {
    // Java evaluates these arguments left to right, so the DispatchersProvider is resolved before
    // the RegionsApi; neither is cached between calls.
    return proxyProvideRegionsInteractor(module, dispatchersProvider.get(), regionsApiProvider.get());
  }

  public static ProfileFeatureModule_ProvideRegionsInteractorFactory create(ProfileFeatureModule module,
      Provider<DispatchersProvider> dispatchersProvider, Provider<RegionsApi> regionsApiProvider) {
    return new ProfileFeatureModule_ProvideRegionsInteractorFactory(module, dispatchersProvider, regionsApiProvider);
  }

  public static RegionsInteractor proxyProvideRegionsInteractor(ProfileFeatureModule instance,
      DispatchersProvider dispatchersProvider, RegionsApi regionsApi) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRegionsInteractor(dispatchersProvider, regionsApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
