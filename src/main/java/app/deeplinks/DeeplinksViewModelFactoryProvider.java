package app.deeplinks;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import provider.Provider2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

/**
 * Wraps the module's view model factory; the module decides how the class-to-provider map is used.
 */
public final class DeeplinksViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
  public static ViewModelProvider.Factory provideViewModelFactory(DeeplinksModule module, Map<Class<? extends ViewModel>, Provider2<ViewModel>> map) {
    // A null factory from the module fails here, before injection into the activity.
    return Preconditions.f(module.provideViewModelFactory(map));
  }
}
