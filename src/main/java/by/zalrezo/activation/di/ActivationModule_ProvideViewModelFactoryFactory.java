/*
 * Produces the ViewModelProvider.Factory that the activation fragments use, by handing
 * ActivationModule a map from each ViewModel class to the provider that builds it. The component
 * calls the static provideViewModelFactory directly with a map it builds itself, so get() and
 * create() only matter when this class is used as a provider.
 */
package by.zalrezo.activation.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.network2.CallFactoryProvider;
import app.preferences2.PreferencesStore;
import auth4.LoginHandler;
import by.zalrezo.activation.backend.ActivationApi;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.re.auth.data.AuthSessionManager;
import by.zalrezo.userinfo.backend.LoggedUserInfoRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;
import repository.ActivationRepository;

public final class ActivationModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final ActivationModule module;

  /**
   * The map holds providers, not ViewModels, so building or fetching the map creates no ViewModel.
   */
  private final Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> creatorsProvider;

  public ActivationModule_ProvideViewModelFactoryFactory(ActivationModule module,
      Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> creatorsProvider) {
    this.module = module;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The map provider is resolved again on each call, so no map is kept between calls.
    return provideViewModelFactory(module, creatorsProvider.get());
  }

  public static ActivationModule_ProvideViewModelFactoryFactory create(ActivationModule module,
      Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> creatorsProvider) {
    return new ActivationModule_ProvideViewModelFactoryFactory(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory provideViewModelFactory(ActivationModule instance, Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> creators) {
    // Throws NullPointerException if the module returns a null factory, so a fragment is never
    // given null.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(creators));
  }
}
