package app.savedsearch.wiring;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;
import inject.Provider2;

public final class ViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
  /**
   * Delegates to the shared ViewModelFactoryModule.instance; this class holds no state.
   */
  public static ViewModelProvider.Factory createFactory(Map<Class<? extends ViewModel>, Provider2<ViewModel>> viewModels) {
    return Preconditions.f(ViewModelFactoryModule.instance.provideViewModelFactory(viewModels));
  }
}
