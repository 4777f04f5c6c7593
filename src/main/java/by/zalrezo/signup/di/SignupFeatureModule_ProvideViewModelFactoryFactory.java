/*
 * Builds a ViewModelProvider.Factory for the signup feature from a map that links each ViewModel
 * class to a Provider of that ViewModel. get() resolves the map through its own Provider and
 * passes it to the module's provideViewModelFactory, which turns the map into the factory. A null
 * result is rejected. create() wraps the module and the map provider for lazy use.
 */
package by.zalrezo.signup.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class SignupFeatureModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final SignupFeatureModule module;

  /**
   * The outer Provider delays building the map. The inner Providers let each ViewModel be created
   * only when asked for, not when the map is assembled.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public SignupFeatureModule_ProvideViewModelFactoryFactory(SignupFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.module = module;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory provideInstance(SignupFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    // The map is resolved again on every call, so whatever the map provider returns at that moment
    // is what the module receives.
    return proxyProvideViewModelFactory(module, creatorsProvider.get());
  }

  public static SignupFeatureModule_ProvideViewModelFactoryFactory create(
      SignupFeatureModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new SignupFeatureModule_ProvideViewModelFactoryFactory(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory proxyProvideViewModelFactory(SignupFeatureModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    // A null factory from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideViewModelFactory(creators), "Cannot return null from a non-@Nullable @Provides method");
  }
}
