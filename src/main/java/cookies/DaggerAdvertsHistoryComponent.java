/*
 * Implements AdvertsHistoryComponent. Factory.create checks the dependencies and builds the
 * component, whose initialize sets up three providers, each reading one getter of
 * AdvertsHistoryDependencies, and then an AdvertsHistoryVM provider built on those three. inject
 * fills an AdvertsHistoryFragment with the navigator and event tracker taken directly from the
 * dependencies, and with a view model factory made from a one-entry map holding the VM provider.
 */
package cookies;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.history.AdvertsHistoryComponent;
import app.history.AdvertsHistoryDependencies;
import app.history.ViewModelFactoryModule;
import auth4.LoginHandler;
import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository;
import by.zalrezo.adverts.history.ui.AdvertsHistoryFragment;
import by.zalrezo.adverts.history.ui.AdvertsHistoryVM;
import by.zalrezo.adverts.history.ui.AdvertsHistoryVMFactory;
import by.zalrezo.adverts.history.ui.HistoryFragmentMembersInjector;
import by.zalrezo.core.common.AuthEvents;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Dagger component for the previously viewed adverts screen (AdvertsHistoryFragment); every outside
 * object comes from AdvertsHistoryDependencies. Nothing is scoped: each injection gets a new view
 * model factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAdvertsHistoryComponent {
  private DaggerAdvertsHistoryComponent() {
  }

  public static AdvertsHistoryComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements AdvertsHistoryComponent.Factory {
    @Override
    public AdvertsHistoryComponent create(AdvertsHistoryDependencies advertDependencies) {
      // A null dependencies object throws a NullPointerException here, before any provider is
      // made.
      Preconditions.checkNotNull(advertDependencies);
      // Each component gets its own ViewModelFactoryModule, which supplies createViewModelFactory
      // below.
      return new AdvertsHistoryComponentImpl(new ViewModelFactoryModule(), advertDependencies);
    }
  }

  private static final class AdvertsHistoryComponentImpl extends AdvertsHistoryComponent {
    private final ViewModelFactoryModule viewModelFactoryModule;

    private final AdvertsHistoryDependencies advertsHistoryDependencies;

    private Provider<AdvertsHistoryRepository> historyRepositoryProvider;

    private Provider<LoginHandler> authorizationApiProvider;

    private Provider<AuthEvents> authEventsProvider;

    private Provider<AdvertsHistoryVM> advertsHistoryVMProvider;

    private AdvertsHistoryComponentImpl(ViewModelFactoryModule viewModelFactoryModuleParam,
        AdvertsHistoryDependencies advertsHistoryDependenciesParam) {
      this.viewModelFactoryModule = viewModelFactoryModuleParam;
      this.advertsHistoryDependencies = advertsHistoryDependenciesParam;
      // initialize receives the constructor argument, which is the same object stored in
      // advertsHistoryDependencies, so the providers and inject read one dependencies instance.
      initialize(advertsHistoryDependenciesParam);
    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The map is sized for one entry and keyed by AdvertsHistoryVM.class, so the factory built
      // from it knows only that view model. The raw cast fits the typed VM provider into the
      // ViewModel map, and a new map is built on every call.
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(1).put(AdvertsHistoryVM.class, (javax.inject.Provider) advertsHistoryVMProvider).build();
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      // Each call builds a new factory through the module. If the module returns null,
      // checkNotNullFromProvides throws, so the fragment never receives a null factory.
      return Preconditions.checkNotNullFromProvides(viewModelFactoryModule.createViewModelFactory(mapOfClassOfAndProviderOfViewModel()));
    }

    private void initialize(final AdvertsHistoryDependencies advertsHistoryDependenciesParam) {
      this.historyRepositoryProvider = new HistoryRepositoryProvider(advertsHistoryDependenciesParam);
      this.authorizationApiProvider = new AuthorizationApiProvider(advertsHistoryDependenciesParam);
      this.authEventsProvider = new AuthEventsProvider(advertsHistoryDependenciesParam);
      // The view model factory receives the three providers rather than their values. None of the
      // dependency getters runs while the component is being built.
      this.advertsHistoryVMProvider = AdvertsHistoryVMFactory.create(historyRepositoryProvider, authorizationApiProvider, authEventsProvider);
    }

    @Override
    public void inject(AdvertsHistoryFragment advertsHistoryFragment) {
      injectAdvertsHistoryFragment(advertsHistoryFragment);
    }

    private AdvertsHistoryFragment injectAdvertsHistoryFragment(AdvertsHistoryFragment instance) {
      // The navigator comes from getDependencies and the tracker from getTracker, both read again
      // at each injection. checkNotNullFromComponent throws if either getter returns null, so a
      // missing object fails during inject rather than later in the fragment.
      HistoryFragmentMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(advertsHistoryDependencies.getDependencies()));
      HistoryFragmentMembersInjector.injectEventTracker(instance, Preconditions.checkNotNullFromComponent(advertsHistoryDependencies.getTracker()));
      // Each injection gets a new factory over the same VM provider.
      HistoryFragmentMembersInjector.injectViewModelFactory(instance, viewModelProviderFactory());
      return instance;
    }

    // The providers below read AdvertsHistoryDependencies again on every get().
    private static final class HistoryRepositoryProvider implements Provider<AdvertsHistoryRepository> {
      private final AdvertsHistoryDependencies advertsHistoryDependencies;

      HistoryRepositoryProvider(AdvertsHistoryDependencies advertsHistoryDependencies) {
        this.advertsHistoryDependencies = advertsHistoryDependencies;
      }

      @Override
      public AdvertsHistoryRepository get() {
        // If getHistoryRepository returns null, this throws at get instead of passing a null
        // repository on.
        return Preconditions.checkNotNullFromComponent(advertsHistoryDependencies.getHistoryRepository());
      }
    }

    private static final class AuthorizationApiProvider implements Provider<LoginHandler> {
      private final AdvertsHistoryDependencies advertsHistoryDependencies;

      AuthorizationApiProvider(AdvertsHistoryDependencies advertsHistoryDependencies) {
        this.advertsHistoryDependencies = advertsHistoryDependencies;
      }

      @Override
      public LoginHandler get() {
        // getAuthorizationApi supplies the LoginHandler. A null result throws here in the same
        // way.
        return Preconditions.checkNotNullFromComponent(advertsHistoryDependencies.getAuthorizationApi());
      }
    }

    private static final class AuthEventsProvider implements Provider<AuthEvents> {
      private final AdvertsHistoryDependencies advertsHistoryDependencies;

      AuthEventsProvider(AdvertsHistoryDependencies advertsHistoryDependencies) {
        this.advertsHistoryDependencies = advertsHistoryDependencies;
      }

      @Override
      public AuthEvents get() {
        // Nothing is cached in these providers. If the dependencies object returns a different
        // AuthEvents later, the next get picks it up.
        return Preconditions.checkNotNullFromComponent(advertsHistoryDependencies.getAuthEvents());
      }
    }
  }
}
