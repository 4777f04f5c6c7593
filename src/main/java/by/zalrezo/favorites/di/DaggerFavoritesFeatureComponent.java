/*
 * Builds the favorites feature's object graph from one FavoritesFeatureDependencies and injects it
 * into FavoritesFragment. Builder collects the module and the dependencies; build validates them,
 * and the private constructor runs initialize. initialize chains the providers in dependency
 * order: the AppProvider delegate feeds the subscriptions-dependencies provider, which feeds the
 * view-model provider. That provider becomes the single entry of a class-keyed map, which in turn
 * feeds the ViewModelProvider.Factory provider. inject then draws from this chain to set the
 * fragment's mediator and view-model-factory fields.
 */
package by.zalrezo.favorites.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.favorites2.FavoritesSubscriptionsDependencies;

import by.zalrezo.favorites.ui.FavoritesFragment;
import by.zalrezo.favorites.ui.FavoritesFragment_MembersInjector;
import by.zalrezo.favorites.ui.FavoritesViewModel;
import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * The only real input is FavoritesFeatureDependencies; the fragment receives the feature provider
 * and the view-model factory of FavoritesModule.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFavoritesFeatureComponent extends FavoritesFeatureComponent {
  // Looks up AppProvider through the dependencies on every get and caches nothing itself.
  private AppProviderDelegate appProvider;

  private Provider<FavoritesSubscriptionsDependencies> provideFavoritesDependenciesProvider;

  private FavoritesModule_ProvideFavoritesViewModelFactory provideFavoritesViewModelProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  private FavoritesModule favoritesModule;

  private DaggerFavoritesFeatureComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appProvider = new AppProviderDelegate(builder.favoritesFeatureDependencies);
    // DoubleCheck.provider memoizes the result. FavoritesSubscriptionsDependencies is therefore
    // created once per component, on the first get, and shared by the view-model provider and the
    // mediator injection.
    this.provideFavoritesDependenciesProvider = DoubleCheck.provider(FavoritesModule_ProvideFavoritesDependenciesFactory.create(builder.favoritesModule, appProvider));
    // Left unwrapped, so each lookup through the map creates a new FavoritesViewModel.
    this.provideFavoritesViewModelProvider = FavoritesModule_ProvideFavoritesViewModelFactory.create(builder.favoritesModule, provideFavoritesDependenciesProvider);
    // A one-entry map keyed by FavoritesViewModel.class, so a request for any other ViewModel
    // class finds no provider here. The raw Provider cast is needed because the entry's provider
    // is typed to FavoritesViewModel, not ViewModel.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(FavoritesViewModel.class, (Provider) provideFavoritesViewModelProvider).build();
    // Memoized, so every fragment injected by this component receives the same factory instance.
    this.provideViewModelFactoryProvider = DoubleCheck.provider(FavoritesModule_ProvideViewModelFactoryFactory.create(builder.favoritesModule, mapOfClassOfAndProviderOfViewModelProvider));
    // Kept because injection calls the module's feature-provider method directly instead of going
    // through a stored provider.
    this.favoritesModule = builder.favoritesModule;
  }

  @Override
  public void inject(FavoritesFragment fragment) {
    injectFavoritesFragment(fragment);
  }

  private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
    // The module method runs again on every injection, with the shared memoized dependencies. The
    // mediator is set before the view-model factory.
    FavoritesFragment_MembersInjector.injectMediator(instance, FavoritesModule_ProvideFeatureProviderFactory.proxyProvideFeatureProvider(favoritesModule, provideFavoritesDependenciesProvider.get()));
    FavoritesFragment_MembersInjector.injectViewModelProvider(instance, provideViewModelFactoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private FavoritesModule favoritesModule;

    private FavoritesFeatureDependencies favoritesFeatureDependencies;

    private Builder() {
    }

    /**
     * Building without dependencies fails at once with an IllegalStateException naming the missing
     * type. The module falls back to a new instance.
     */
    public FavoritesFeatureComponent build() {
      if (favoritesModule == null) {
        this.favoritesModule = new FavoritesModule();
      }
      if (favoritesFeatureDependencies == null) {
        throw new IllegalStateException(FavoritesFeatureDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerFavoritesFeatureComponent(this);
    }

    public Builder favoritesModule(FavoritesModule favoritesModule) {
      // Null is rejected here with a NullPointerException at set time, before build ever runs.
      this.favoritesModule = Preconditions.checkNotNull(favoritesModule);
      return this;
    }

    public Builder favoritesFeatureDependencies(FavoritesFeatureDependencies favoritesFeatureDependencies) {
      this.favoritesFeatureDependencies = Preconditions.checkNotNull(favoritesFeatureDependencies);
      return this;
    }
  }

  private static class AppProviderDelegate implements Provider<AppProvider> {
    private final FavoritesFeatureDependencies favoritesFeatureDependencies;

    AppProviderDelegate(FavoritesFeatureDependencies favoritesFeatureDependencies) {
      this.favoritesFeatureDependencies = favoritesFeatureDependencies;
    }

    @Override
    public AppProvider get() {
      // A null from app() becomes a NullPointerException with this message. It surfaces when the
      // dependencies provider first resolves, not at build time.
      return Preconditions.checkNotNull(favoritesFeatureDependencies.app(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
