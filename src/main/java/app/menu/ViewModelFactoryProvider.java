/*
 * Bridges the component to MenuViewModelFactoryProvider: the static provide method builds the
 * ViewModelProvider.Factory from a class-to-provider map, and get cannot be used.
 */
package app.menu;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Map;

public final class ViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
  @Override
  public ViewModelProvider.Factory get() {
    // Provides no instance itself; callers use the static provide method.
    throw new UnsupportedOperationException();

  }

  /**
   * Throws NullPointerException if createViewModelFactory returns null, so callers never receive a
   * null factory.
   */
  public static ViewModelProvider.Factory provide(MenuViewModelFactoryProvider instance, Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap) {
    return Preconditions.checkNotNullFromProvides(instance.createViewModelFactory(viewModelProviderMap));
  }
}
