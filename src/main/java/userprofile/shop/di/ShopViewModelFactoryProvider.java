/*
 * Adapts ViewModelFactoryProvider.createViewModelFactory into a static call. The component uses it
 * to turn its class-to-provider map into a ViewModelProvider.Factory, and a null result is
 * rejected with a NullPointerException.
 */
package userprofile.shop.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import java.util.Map;

public final class ShopViewModelFactoryProvider implements dagger.internal.Factory<ViewModelProvider.Factory> {
  @Override
  public ViewModelProvider.Factory get() {
    return provideViewModelFactory(null, null);
  }

  public static ViewModelProvider.Factory provideViewModelFactory(
      ViewModelFactoryProvider instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap) {
    return Preconditions.checkNotNullFromProvides(instance.createViewModelFactory(viewModelMap));
  }
}
