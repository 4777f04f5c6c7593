/*
 * Supplies a ViewModelProvider.Factory that ProfileFeatureModule builds from a map of ViewModel
 * classes to their Providers. get() forwards the module and the map's Provider to provideInstance,
 * which resolves the map and calls proxyProvideViewModelFactory, where the module method runs and
 * a null result is rejected.
 */
package by.zalrezo.profile.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class ProfileFeatureModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final ProfileFeatureModule module;

  /**
   * Yields the whole map keyed by ViewModel class; its values are Providers rather than
   * ViewModels, so the map itself holds no created ViewModel.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public ProfileFeatureModule_ProvideViewModelFactoryFactory(ProfileFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.module = module;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory provideInstance(ProfileFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    // The map is fetched anew on each get() and passed whole to the module.
    return proxyProvideViewModelFactory(module, creatorsProvider.get());
  }

  public static ProfileFeatureModule_ProvideViewModelFactoryFactory create(
      ProfileFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new ProfileFeatureModule_ProvideViewModelFactoryFactory(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(ProfileFeatureModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return Preconditions.checkNotNull(instance.provideViewModelFactory(creators), "Cannot return null from a non-@Nullable @Provides method");
  }
}
