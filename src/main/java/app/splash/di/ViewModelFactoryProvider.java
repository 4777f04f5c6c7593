package app.splash.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Preconditions;

import inject.Provider2;

import java.util.Map;

/**
 * Turns the ViewModel class map into a factory through the module. It keeps no state.
 */
public final class ViewModelFactoryProvider {
  public static ViewModelProvider.Factory provideViewModelFactory(SplashModuleParams module,
      Map<Class<? extends ViewModel>, Provider2<ViewModel>> viewModels) {
    return Preconditions.f(module.provideViewModelFactory(viewModels));
  }
}
