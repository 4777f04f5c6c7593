/*
 * Builds the advert widget's dependency graph from an AdvertDependencies object supplied by the
 * caller. FactoryImpl checks that object for null and wraps it, with a new AdvertModule, in an
 * Impl, whose constructor wires providers once. Most providers call one dependencies accessor on
 * each get() and throw on null. Two more are derived from them, and all feed the AdvertVM
 * provider. inject() then sets the AdvertWidget's fields straight from dependencies, plus a
 * ViewModelProvider.Factory built from a one-entry map that resolves only AdvertVM.
 */
package app.advert.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.storage4.MutableValueHolder;
import auth4.LoginHandler;

import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository;
import by.zalrezo.adverts.widget.advert.AdvertVM;
import by.zalrezo.adverts.widget.advert.AdvertVMFactory;
import by.zalrezo.adverts.widget.advert.AdvertWidget;
import by.zalrezo.adverts.widget.advert.AdvertWidgetMembersInjector;
import by.zalrezo.basket.BasketRepository;
import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.core.common.AuthEvents;
import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.local.storage.core.models.BookingFilterContent;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import booking.url.ImageLoader;
import booking.url.ImageLoaderFactory;

import preferences.AppPreferencesCheck;
import preferences.PreferenceStoreFactory;

import java.util.Collections;
import java.util.Map;


public final class AdvertComponent {
  /**
   * Each call returns a new FactoryImpl; it has no fields, so instances are interchangeable.
   */
  public static AdvertComponentBase.Factory builder() {
    return new FactoryImpl();
  }

  public static final class FactoryImpl implements AdvertComponentBase.Factory {
    @Override
    public AdvertComponentBase build(AdvertDependencies ribbonDependencies) {
      // Rejects a null dependencies object here, rather than letting the failure surface later on
      // the first provider get() or inject call. Each build also creates its own AdvertModule, so
      // separate components never share one.
      Preconditions.checkNotNull(ribbonDependencies);
      return new Impl(new AdvertModule(), ribbonDependencies);
    }
  }

  public static final class Impl extends AdvertComponentBase {
    public final Impl self = this;

    public final AdvertModule module;

    public final AdvertDependencies dependencies;

    public Provider<FavoritesRepository> favoritesRepositoryProvider;

    public Provider<LoginHandler> loginHandlerProvider;

    public Provider<BasketRepository> basketProvider;

    public Provider<AdvertsHistoryRepository> advertsHistoryRepositoryProvider;

    public Provider<AppPreferences> appPreferencesProvider;

    public Provider<AppPreferencesCheck> preferencesProvider;

    public Provider<MutableValueHolder<BookingFilterContent>> bookingFilterContentProvider;

    /**
     * Holds an ImageLoader provider, created in initialize from bookingFilterContentProvider.
     */
    public Provider<ImageLoader> bookingFilterProvider;

    public Provider<AuthEvents> authEventsProvider;

    public Provider<AdvertVM> advertViewModelProvider;

    /**
     * Both fields are assigned before initialize runs, although initialize reads only its
     * parameters and writes only the provider fields.
     */
    public Impl(AdvertModule module, AdvertDependencies dependencies) {
      this.dependencies = dependencies;
      this.module = module;

      initialize(module, dependencies);
    }

    /**
     * Order matters here. PreferenceStoreFactory and ImageLoaderFactory take
     * appPreferencesProvider and bookingFilterContentProvider, and AdvertVMFactory takes seven
     * providers, so each must be assigned first or a null would be passed in. The hand-written
     * provider classes below only call dependencies on get().
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final AdvertModule module, final AdvertDependencies dependencies) {
      this.favoritesRepositoryProvider = new FavoritesRepositoryProvider(dependencies);
      this.loginHandlerProvider = new LoginHandlerProvider(dependencies);
      this.basketProvider = new BasketProvider(dependencies);
      this.advertsHistoryRepositoryProvider = new AdvertsHistoryRepositoryProvider(dependencies);
      this.appPreferencesProvider = new AppPreferencesProvider(dependencies);
      this.preferencesProvider = PreferenceStoreFactory.create(this.appPreferencesProvider);
      this.bookingFilterContentProvider = new BookingFilterProvider(dependencies);
      this.bookingFilterProvider = ImageLoaderFactory.create(bookingFilterContentProvider);
      this.authEventsProvider = new AuthEventsProvider(dependencies);
      this.advertViewModelProvider = AdvertVMFactory.create(favoritesRepositoryProvider, loginHandlerProvider, basketProvider, advertsHistoryRepositoryProvider, preferencesProvider, bookingFilterProvider, authEventsProvider);
    }

    @Override
    public void inject(AdvertWidget fragment) {
      injectAdvertWidget(fragment);
    }

    /**
     * Sets the widget's fields in a fixed order. Six values are read from dependencies on every
     * call, and a null from any of them throws NullPointerException after the earlier fields are
     * already set. The basket repository is injected directly here, while AdvertVM receives it
     * through basketProvider; both read the same dependencies method.
     */
    public final AdvertWidget injectAdvertWidget(AdvertWidget instance) {
      AdvertWidgetMembersInjector.injectRibbonsView(instance, Preconditions.checkNotNullFromComponent(dependencies.ribbonsView()));
      AdvertWidgetMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(dependencies.navigator()));
      // Builds a fresh ViewModelProvider.Factory for each injection, wrapping the map from
      // viewModelMap().
      AdvertWidgetMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      AdvertWidgetMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.analytics()));
      AdvertWidgetMembersInjector.injectBasketTracker(instance, Preconditions.checkNotNullFromComponent(dependencies.basketTracker()));
      AdvertWidgetMembersInjector.injectEventTracker(instance, Preconditions.checkNotNullFromComponent(dependencies.analyticsTracker()));
      AdvertWidgetMembersInjector.injectBasketRepository(instance, Preconditions.checkNotNullFromComponent(dependencies.basketRepository()));
      return instance;
    }

    /**
     * Returns an immutable map with a single entry from AdvertVM.class to its provider, so no
     * other ViewModel class has an entry. The raw cast is needed because generic Provider types
     * are invariant: a Provider<AdvertVM> can't be typed as Provider<ViewModel> directly.
     */
    @SuppressWarnings("rawtypes")
    public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelMap() {
      return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(AdvertVM.class, (javax.inject.Provider) advertViewModelProvider);
    }

    public final ViewModelProvider.Factory viewModelFactory() {
      return ViewModelFactoryProvider.provideViewModelFactory(module, viewModelMap());
    }

    /**
     * Holds the dependencies object and calls its accessor on every get(), without caching. A null
     * result throws NullPointerException from checkNotNullFromComponent. The six provider classes
     * below follow the same pattern, each for a different accessor.
     */
    public static final class FavoritesRepositoryProvider implements Provider<FavoritesRepository> {
      public final AdvertDependencies dependencies;

      public FavoritesRepositoryProvider(AdvertDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public FavoritesRepository get() {
        return Preconditions.checkNotNullFromComponent(dependencies.favoritesRepository());
      }
    }

    public static final class LoginHandlerProvider implements Provider<LoginHandler> {
      public final AdvertDependencies dependencies;

      public LoginHandlerProvider(AdvertDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public LoginHandler get() {
        return Preconditions.checkNotNullFromComponent(dependencies.loginHandler());
      }
    }

    public static final class BasketProvider implements Provider<BasketRepository> {
      public final AdvertDependencies dependencies;

      public BasketProvider(AdvertDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public BasketRepository get() {
        return Preconditions.checkNotNullFromComponent(dependencies.basketRepository());
      }
    }

    public static final class AdvertsHistoryRepositoryProvider implements Provider<AdvertsHistoryRepository> {
      public final AdvertDependencies dependencies;

      public AdvertsHistoryRepositoryProvider(AdvertDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AdvertsHistoryRepository get() {
        return Preconditions.checkNotNullFromComponent(dependencies.advertsHistoryRepository());
      }
    }

    public static final class AppPreferencesProvider implements Provider<AppPreferences> {
      public final AdvertDependencies dependencies;

      public AppPreferencesProvider(AdvertDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AppPreferences get() {
        return Preconditions.checkNotNullFromComponent(dependencies.appPreferences());
      }
    }

    public static final class BookingFilterProvider implements Provider<MutableValueHolder<BookingFilterContent>> {
      public final AdvertDependencies dependencies;

      public BookingFilterProvider(AdvertDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public MutableValueHolder<BookingFilterContent> get() {
        // Returns the holder object from dependencies, not a BookingFilterContent value.
        return Preconditions.checkNotNullFromComponent(dependencies.bookingFilterHolder());
      }
    }

    public static final class AuthEventsProvider implements Provider<AuthEvents> {
      public final AdvertDependencies dependencies;

      public AuthEventsProvider(AdvertDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AuthEvents get() {
        return Preconditions.checkNotNullFromComponent(dependencies.authEvents());
      }
    }
  }
}
