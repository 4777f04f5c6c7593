/*
 * Produces the ViewModelProvider.Factory by delegating to AdvertModule.provideViewModelFactory,
 * either through get() or through the static method that AdvertComponent calls with a ready-made
 * map.
 */
package app.advert.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class ViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
    private final AdvertModule instance;
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> modelMapProvider;

    public ViewModelFactoryProvider(AdvertModule instance, Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> modelMapProvider) {
        this.instance = instance;
        this.modelMapProvider = modelMapProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        // Pulls the map from its provider on every get(), so no factory is cached.
        return provideViewModelFactory(instance, modelMapProvider.get());
    }

  public static ViewModelProvider.Factory provideViewModelFactory(AdvertModule instance, Map<Class<? extends ViewModel>, Provider<ViewModel>> modelMap) {
    // A null returned by the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(modelMap));
  }
}
