/*
 * Turns a map from ViewModel class to its provider into a ViewModelProvider.Factory through
 * ListingModule.Companion.createViewModelFactory, rejecting a null result with a
 * NullPointerException. get() reads the map from mapProvider each time; in the listing component
 * that map holds only the MarketListingVM entry, and the result is cached by DoubleCheck.
 */
package app.di.listing;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;


import java.util.Map;

public final class ViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
  public final Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> mapProvider;

  public ViewModelFactoryProvider(
      Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideViewModelFactory(mapProvider.get());
  }

  public static ViewModelFactoryProvider create(
      Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> mapProvider) {
    return new ViewModelFactoryProvider(mapProvider);
  }

  public static ViewModelProvider.Factory provideViewModelFactory(
      Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> map) {
    return Preconditions.checkNotNullFromProvides(ListingModule.Companion.createViewModelFactory(map));
  }
}
