/*
 * Builds the object graph for SubscriptionsFragment from one dependencies object. factory().create
 * null-checks that object and builds the component. initialize then wires providers that call the
 * dependency getters only when they are invoked. inject hands the fragment a
 * ViewModelProvider.Factory that maps FavoritesSubscriptionsVM to its provider, plus three more
 * members. Each getter result is null-checked at the moment it is fetched, so a null from the
 * dependencies fails then, not when the component is built.
 */
package app.favorites2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics9.FavoritesSubscriptionsTracker;
import auth4.LoginHandler;
import by.zalrezo.adverts.design.data.ListingAdvert;
import by.zalrezo.core.common.AuthEvents;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.favorites.subscriptions.data.FavoritesSubscriptionsRepository;
import by.zalrezo.favorites.subscriptions.data.FavoritesSubscriptionsRepositoryFactory;
import by.zalrezo.favorites.subscriptions.ui.FavoritesSubscriptionsMembersInjector;
import by.zalrezo.favorites.subscriptions.ui.FavoritesSubscriptionsVM;
import by.zalrezo.favorites.subscriptions.ui.FavoritesSubscriptionsVMFactory;
import by.zalrezo.favorites.subscriptions.ui.SubscriptionsFragment;
import by.zalrezo.subscriptions.repository.NewFavoritesEnabledCounterRepository;
import by.zalrezo.subscriptions.repository.SubscriptionsRepository;
import preferences.AppPreferencesCheck;
import user.card.UserCardMapper;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Dagger component for the subscriptions tab (SubscriptionsFragment); every outside object comes
 * from FavoritesSubscriptionsDependencies. Nothing is scoped: each injection gets a new view model
 * factory, and each view model a new repository and tracker.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFavoritesSubscriptionsComponent {
  // The constructor is private, so a component is only reached through factory().
  private DaggerFavoritesSubscriptionsComponent() {
  }

  // Each call returns a new Factory, which holds no state.
  public static FavoritesSubscriptionsComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements FavoritesSubscriptionsComponent.Factory {
    @Override
    public FavoritesSubscriptionsComponent create(
        FavoritesSubscriptionsDependencies favoritesSubscriptionsFeatureDependencies) {
      // A null dependencies object fails here, before any provider is wired.
      Preconditions.checkNotNull(favoritesSubscriptionsFeatureDependencies);
      return new FavoritesSubscriptionsComponentImpl(new ViewModelFactoryBuilder(), favoritesSubscriptionsFeatureDependencies);
    }
  }

  private static final class FavoritesSubscriptionsComponentImpl extends FavoritesSubscriptionsComponent {
    private final ViewModelFactoryBuilder viewModelFactoryBuilder;

    private final FavoritesSubscriptionsDependencies dependencies;

    /**
     * The provider fields are assigned once, in initialize. Only the view model provider is read
     * outside it, by the map builder.
     */
    private Provider<FavoritesSubscriptionsRepository> favoritesSubscriptionsRepositoryProvider;

    private Provider<FavoritesSubscriptionsTracker> favoritesSubscriptionsTrackerProvider;

    private Provider<LoginHandler> authorizationApiProvider;

    private Provider<NewFavoritesEnabledCounterRepository> newFavoritesCounterRepositoryProvider;

    private Provider<AuthEvents> authEventsProvider;

    private Provider<FavoritesSubscriptionsVM> favoritesSubscriptionsVMProvider;

    /**
     * dependencies must be set before any provider runs, because the tracker provider reads this
     * field rather than the parameter.
     */
    private FavoritesSubscriptionsComponentImpl(ViewModelFactoryBuilder viewModelFactoryBuilderParam,
        FavoritesSubscriptionsDependencies dependenciesParam) {
      this.viewModelFactoryBuilder = viewModelFactoryBuilderParam;
      this.dependencies = dependenciesParam;
      initialize(dependenciesParam);
    }

    /**
     * Builds a new one-entry map on each call, keyed by FavoritesSubscriptionsVM.class. The raw
     * cast lets the typed provider stand in as a Provider<ViewModel>.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(1).put(FavoritesSubscriptionsVM.class, (javax.inject.Provider) favoritesSubscriptionsVMProvider).build();
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      // checkNotNullFromProvides fails if the builder returns null instead of a factory.
      return Preconditions.checkNotNullFromProvides(viewModelFactoryBuilder.build(mapOfClassOfAndProviderOfViewModel()));
    }

    /**
     * Both the tracker provider and the injector call this, so the fragment's tracker and a view
     * model's tracker are separate instances over the same settings.
     */
    private FavoritesSubscriptionsTracker favoritesSubscriptionsTracker() {
      return new FavoritesSubscriptionsTracker(Preconditions.checkNotNullFromComponent(dependencies.getSettings()));
    }

    // Each provider must be assigned before the factories built from it: the repository before
    // the view model.
    private void initialize(final FavoritesSubscriptionsDependencies dependenciesParam) {
      // The repository factory receives six lambdas. AppPreferencesCheck and UserCardMapper are
      // built anew each time their lambda runs, wrapping the preferences and the string provider.
      this.favoritesSubscriptionsRepositoryProvider = FavoritesSubscriptionsRepositoryFactory.create(
          () -> Preconditions.checkNotNullFromComponent(dependenciesParam.getCoroutineDispatchers()),
          () -> Preconditions.checkNotNullFromComponent(dependenciesParam.getSubscriptionsRepository()),
          () -> Preconditions.checkNotNullFromComponent(dependenciesParam.getAdvertConverter()),
          () -> Preconditions.checkNotNullFromComponent(dependenciesParam.getFavoritesRepository()),
          () -> new AppPreferencesCheck(Preconditions.checkNotNullFromComponent(dependenciesParam.getAppPreferences())),
          () -> new UserCardMapper(Preconditions.checkNotNullFromComponent(dependenciesParam.getStringProvider())));
      // The method reference keeps the tracker lazy: none is built until the view model factory
      // asks for one.
      this.favoritesSubscriptionsTrackerProvider = this::favoritesSubscriptionsTracker;
      this.authorizationApiProvider = () -> Preconditions.checkNotNullFromComponent(dependenciesParam.getAuthorizationApi());
      this.newFavoritesCounterRepositoryProvider = () -> Preconditions.checkNotNullFromComponent(dependenciesParam.getNewFavoritesCounterRepository());
      this.authEventsProvider = () -> Preconditions.checkNotNullFromComponent(dependenciesParam.getAuthEvents());
      // Takes the five providers in this order. Example: if this line moved above the repository
      // assignment, the repository provider passed here would still be null.
      this.favoritesSubscriptionsVMProvider = FavoritesSubscriptionsVMFactory.create(favoritesSubscriptionsRepositoryProvider, favoritesSubscriptionsTrackerProvider, authorizationApiProvider, newFavoritesCounterRepositoryProvider, authEventsProvider);
    }

    @Override
    public void inject(SubscriptionsFragment favoriteAdvertsFragment) {
      injectSubscriptionsFragment(favoriteAdvertsFragment);
    }

    private SubscriptionsFragment injectSubscriptionsFragment(SubscriptionsFragment instance) {
      // The four members are set in turn. The event bus slot takes getDependencies(), the filter
      // slot a newly built tracker and the navigator slot getTracker(); every value except the new
      // tracker is null-checked first.
      FavoritesSubscriptionsMembersInjector.injectViewModelFactory(instance, viewModelProviderFactory());
      FavoritesSubscriptionsMembersInjector.injectEventBus(instance, Preconditions.checkNotNullFromComponent(dependencies.getDependencies()));
      FavoritesSubscriptionsMembersInjector.injectFilter(instance, favoritesSubscriptionsTracker());
      FavoritesSubscriptionsMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(dependencies.getTracker()));
      return instance;
    }
  }
}
