package app.listing;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import provider.Provider2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

/**
 * Wraps the listing module's view model factory over the given class-to-provider map.
 */
public final class ExternalViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
  public static ViewModelProvider.Factory provideViewModelFactory(ListingModule module, Map<Class<? extends ViewModel>, Provider2<ViewModel>> map) {
    // A null factory from the module fails here before it reaches the sheet.
    return Preconditions.f(module.provideViewModelFactory(map));
  }
}
