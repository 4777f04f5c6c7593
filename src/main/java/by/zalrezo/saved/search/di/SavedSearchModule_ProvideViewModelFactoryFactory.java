/*
 * Builds the ViewModelProvider.Factory for saved searches by passing
 * SavedSearchModule.provideViewModelFactory a map from ViewModel class to the provider that
 * creates it. The map comes from creatorsProvider, resolved on each get. In the feature component,
 * the map holds only the SavedSearchesVM entry and this factory is cached, so the map is fetched
 * once.
 */
package by.zalrezo.saved.search.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SavedSearchModule_ProvideViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final SavedSearchModule module;

  // The map's values are providers, not view models, so fetching the map builds none. A view model
  // is made only when its entry's get is called.
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public SavedSearchModule_ProvideViewModelFactoryFactory(SavedSearchModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.module = module;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return provideInstance(module, creatorsProvider);
  }

  public static ViewModelProvider.Factory provideInstance(SavedSearchModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    // The creators map is fetched before the module is called, so the module always receives a
    // fully built map.
    return proxyProvideViewModelFactory(module, creatorsProvider.get());
  }

  public static SavedSearchModule_ProvideViewModelFactoryFactory create(SavedSearchModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new SavedSearchModule_ProvideViewModelFactoryFactory(module, creatorsProvider);
  }

  // A null factory from the module fails here with a NullPointerException instead of reaching a
  // fragment.
  public static ViewModelProvider.Factory proxyProvideViewModelFactory(
      SavedSearchModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return Preconditions.checkNotNull(instance.provideViewModelFactory(creators), "Cannot return null from a non-@Nullable @Provides method");
  }
}
