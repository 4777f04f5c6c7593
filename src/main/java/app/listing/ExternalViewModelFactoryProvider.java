/*
 * Turns a map of ViewModel classes to providers into a ViewModelProvider.Factory by delegating to
 * ListingModule.provideViewModelFactory. get pulls a fresh map from mapProvider on each call. The
 * static method lets TaxonomyExternalComponents pass a map it has just built.
 */
package app.listing;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class ExternalViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
    private final ListingModule module;
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

    public ExternalViewModelFactoryProvider(ListingModule module, Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
        this.module = module;
        this.mapProvider = mapProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        return provideViewModelFactory(module, mapProvider.get());
    }

  public static ViewModelProvider.Factory provideViewModelFactory(ListingModule module, Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
    // A null factory from the module throws here with the provides-method null check.
    return Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(map));
  }
}
