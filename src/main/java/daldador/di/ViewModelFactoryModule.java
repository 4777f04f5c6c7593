/*
 * Forwards the ViewModel map to the module's provideViewModelFactory and returns its factory,
 * throwing a NullPointerException if the module returns null.
 */
package daldador.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryModule {
  public static ViewModelProvider.Factory provideViewModelFactory(
      FavoriteAdvertsModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>>
          viewModels) {
    return Preconditions.checkNotNullFromProvides(
        instance
            .provideViewModelFactory(viewModels));
  }
}
