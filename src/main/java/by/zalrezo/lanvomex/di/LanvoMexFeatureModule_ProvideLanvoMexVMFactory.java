/*
 * Dagger factory for the LanvoMexVM that LanvoMexFeatureModule builds. get() reads the repository
 * provider and then the dependencies provider, and passes both values to the module method in that
 * order. The result is checked, so a null from the module fails with a NullPointerException
 * carrying the @Provides message. create wraps the providers, and proxyProvideLanvoMexVM runs the
 * module method with ready values.
 */
package by.zalrezo.lanvomex.di;

import by.zalrezo.lanvomex.data.LanvoMexRepository;
import by.zalrezo.lanvomex.ui.LanvoMexVM;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import lanvomex.di.LanvoMexDependencies;

/**
 * Holds the module instance and two providers; it keeps no built view model.
 */
public final class LanvoMexFeatureModule_ProvideLanvoMexVMFactory implements Factory<LanvoMexVM> {
  private final LanvoMexFeatureModule module;

  private final Provider<LanvoMexRepository> repositoryProvider;

  private final Provider<LanvoMexDependencies> dependenciesProvider;

  public LanvoMexFeatureModule_ProvideLanvoMexVMFactory(LanvoMexFeatureModule module, Provider<LanvoMexRepository> repositoryProvider, Provider<LanvoMexDependencies> dependenciesProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public LanvoMexVM get() {
    // Each call asks the module again, because this class keeps no instance.
    return provideInstance(module, repositoryProvider, dependenciesProvider);
  }

  public static LanvoMexVM provideInstance(LanvoMexFeatureModule module, Provider<LanvoMexRepository> repositoryProvider, Provider<LanvoMexDependencies> dependenciesProvider) {
    // Both providers are read once per call, the repository first.
    return proxyProvideLanvoMexVM(module, repositoryProvider.get(), dependenciesProvider.get());
  }

  public static LanvoMexFeatureModule_ProvideLanvoMexVMFactory create(LanvoMexFeatureModule module, Provider<LanvoMexRepository> repositoryProvider, Provider<LanvoMexDependencies> dependenciesProvider) {
    return new LanvoMexFeatureModule_ProvideLanvoMexVMFactory(module, repositoryProvider, dependenciesProvider);
  }

  public static LanvoMexVM proxyProvideLanvoMexVM(LanvoMexFeatureModule instance, LanvoMexRepository repository, LanvoMexDependencies dependencies) {
    // checkNotNull returns the value unchanged, or throws a NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(instance.provideLanvoMexVM(repository, dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
