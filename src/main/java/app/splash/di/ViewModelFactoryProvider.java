/*
 * Turns the view model map into a ViewModelProvider.Factory through the module's
 * provideViewModelFactory and throws NullPointerException if the module returns null.
 * SplashComponentImpl.viewModelFactory calls it on each injection.
 */
package app.splash.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Map;

public final class ViewModelFactoryProvider {
  public static ViewModelProvider.Factory provideViewModelFactory(SplashModuleParams module,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    return Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(viewModels));
  }
}
