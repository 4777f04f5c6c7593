/*
 * Dagger factory for ViewModelProvider.Factory. get resolves the map from view model classes to
 * their javax.inject providers. It passes the map, with the module, to the static method that
 * calls CodeVerificationModule.provideViewModelFactory. The map holds providers rather than view
 * models, so no view model is built while the factory is made.
 */
package code.verification.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Factory for ViewModelProvider.Factory that delegates to
 * CodeVerificationModule.provideViewModelFactory.
 */
public final class ViewModelFactoryModule implements Factory<ViewModelProvider.Factory> {
  public final CodeVerificationModule module;

  public final Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>>
      creatorsProvider;

  public ViewModelFactoryModule(
      CodeVerificationModule module,
      Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> creatorsProvider) {
    this.module = module;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideViewModelFactory(module, creatorsProvider.get());
  }

  public static ViewModelFactoryModule create(
      CodeVerificationModule module,
      Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> creatorsProvider) {
    return new ViewModelFactoryModule(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory provideViewModelFactory(
      CodeVerificationModule instance,
      Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> creators) {
    // A null factory from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(creators));
  }
}
