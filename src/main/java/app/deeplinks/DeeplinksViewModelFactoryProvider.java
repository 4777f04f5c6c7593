/*
 * Turns a map of ViewModel classes to providers into a ViewModelProvider.Factory by delegating to
 * DeeplinksModule.provideViewModelFactory. get pulls a fresh map from mapProvider on each call.
 * The static method lets DeeplinksComponents pass a map it has just built.
 */
package app.deeplinks;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class DeeplinksViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
    private final DeeplinksModule module;
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

    public DeeplinksViewModelFactoryProvider(DeeplinksModule module, Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
        this.module = module;
        this.mapProvider = mapProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        return provideViewModelFactory(module, mapProvider.get());
    }

  public static ViewModelProvider.Factory provideViewModelFactory(DeeplinksModule module, Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
    // A null factory from the module throws here with the provides-method null check.
    return Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(map));
  }
}
