/*
 * Builds the news feature's object graph and injects its screens. The builder supplies a module
 * and a required dependencies object, and initialize turns them into a chain of providers: the
 * network API and app provider adapters feed the news API and the app dependencies, which feed the
 * repository, the view model and then the view model factory. Providers wrapped in DoubleCheck
 * keep their first result for the life of the component, so the repository and the view model
 * factory are shared by every injection. Fragment injection sets the view model factory and a
 * mediator, while activity injection sets only the mediator.
 */
package by.zalrezo.news.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;
import app.notification.NotificationCenterTracker;
import by.zalrezo.news.base.backend.NewsApi;
import by.zalrezo.news.data.NewsRepository;
import by.zalrezo.news.ui.NewsActivity;
import by.zalrezo.news.ui.NewsActivity_MembersInjector;
import by.zalrezo.news.ui.NewsFragment;
import by.zalrezo.news.ui.NewsFragment_MembersInjector;
import by.zalrezo.news.ui.NewsVM;
import by.zalrezo.news.ui.NewsVM_Factory;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.core.app.AppProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerNewsFeatureComponent extends NewsFeatureComponent {
  /**
   * Wrapped in DoubleCheck, so the first API built by the module is kept and the repository reuses
   * that same object.
   */
  private Provider<NewsApi> providesNewsApiProvider;

  private AppProviderProvider appProviderProvider;

  private NetworkApiProvider networkApiProvider;

  private Provider<app.news.di.NewsFeatureDependencies> provideNewsAppDependenciesProvider;

  private Provider<NewsRepository> provideNewsRepositoryProvider;

  /**
   * Not memoized, so each get calls into the module again; it is only handed to the view model
   * provider, while getFeatureProvider goes to the module directly.
   */
  private NewsFeatureModule_ProvideFeatureProviderFactory provideFeatureProvider;

  /**
   * Not wrapped in DoubleCheck here, unlike the repository and the view model factory.
   */
  private NewsVM_Factory newsVMProvider;

  /**
   * Map with a single entry, the NewsVM class to its provider, which is handed to the module's
   * provideViewModelFactory.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  private NewsFeatureModule newsFeatureModule;

  private DaggerNewsFeatureComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calls the module directly with the memoized app dependencies instead of going through
   * provideFeatureProvider, so the module method runs again on every injection.
   */
  private FeatureProvider getFeatureProvider() {
    return NewsFeatureModule_ProvideFeatureProviderFactory.proxyProvideFeatureProvider(newsFeatureModule, provideNewsAppDependenciesProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Kept in a field because getFeatureProvider calls the module outside any provider.
    this.newsFeatureModule = builder.newsFeatureModule;
    // Order matters: each create call below takes the field values as they are at that moment, so
    // a provider must be assigned before any line that passes it; a field still null would be
    // stored as null and fail on its first get.
    this.networkApiProvider = new NetworkApiProvider(builder.newsFeatureDependencies);
    this.appProviderProvider = new AppProviderProvider(builder.newsFeatureDependencies);
    this.providesNewsApiProvider =
        DoubleCheck.provider(NewsFeatureModule_ProvidesNewsApiFactory.create(
            builder.newsFeatureModule, networkApiProvider));
    // The app graph (app.di2.AppComponent) serves the feature provider, the deeplinks repository
    // and the coroutine dispatchers the news screens take now.
    this.provideNewsAppDependenciesProvider =
        DoubleCheck.provider(NewsFeatureModule_ProvideNewsAppDependenciesFactory.create(
            builder.newsFeatureModule, appProviderProvider));
    // Takes the two memoized providers, so the repository shares the single news API and the
    // single app dependencies object with the rest of the graph.
    this.provideNewsRepositoryProvider =
        DoubleCheck.provider(NewsFeatureModule_ProvideNewsRepositoryFactory.create(
            builder.newsFeatureModule,
            providesNewsApiProvider,
            provideNewsAppDependenciesProvider));
    this.provideFeatureProvider = NewsFeatureModule_ProvideFeatureProviderFactory.create(
        builder.newsFeatureModule, provideNewsAppDependenciesProvider);
    // The notification tracker factory is created inline and is not memoized here.
    this.newsVMProvider = NewsVM_Factory.create(
        provideFeatureProvider,
        provideNewsRepositoryProvider,
        NewsFeatureModule_ProvideNotificationCenterTrackerFactory.create(builder.newsFeatureModule));
    // builder(1) sizes the map for its one entry; the raw Provider cast lets the view model
    // provider sit under a Provider<ViewModel> value type, and the unchecked warning it causes is
    // suppressed on initialize.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
            .put(NewsVM.class, (javax.inject.Provider) newsVMProvider)
            .build();
    // Memoized, so every fragment this component injects gets the same ViewModelProvider.Factory.
    this.provideViewModelFactoryProvider =
        DoubleCheck.provider(NewsFeatureModule_ProvideViewModelFactoryFactory.create(
            builder.newsFeatureModule, mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public void inject(NewsFragment newsFragment) {
    injectNewsFragment(newsFragment);
  }

  @Override
  public void inject(NewsActivity newsActivity) {
    injectNewsActivity(newsActivity);
  }

  /**
   * The view model factory is the cached instance; the feature provider is read from the app
   * graph on every injection and must not be null.
   */
  private NewsFragment injectNewsFragment(NewsFragment instance) {
    NewsFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
    NewsFragment_MembersInjector.injectMediator(instance, getFeatureProvider());
    return instance;
  }

  private NewsActivity injectNewsActivity(NewsActivity instance) {
    // The activity receives only the mediator; no view model factory is injected into it here.
    NewsActivity_MembersInjector.injectMediator(instance, getFeatureProvider());
    return instance;
  }

  public static final class Builder {
    private NewsFeatureModule newsFeatureModule;

    private NewsFeatureDependencies newsFeatureDependencies;

    private Builder() {
    }

    /**
     * A missing module is replaced by a default one, but missing dependencies throw
     * IllegalStateException naming the class, since nothing else here can supply the network API
     * or the app provider.
     */
    public NewsFeatureComponent build() {
      if (newsFeatureModule == null) {
        this.newsFeatureModule = new NewsFeatureModule();
      }
      if (newsFeatureDependencies == null) {
        throw new IllegalStateException(NewsFeatureDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsFeatureComponent(this);
    }

    public Builder newsFeatureModule(NewsFeatureModule newsFeatureModule) {
      this.newsFeatureModule = Preconditions.checkNotNull(newsFeatureModule);
      return this;
    }

    /**
     * Null is refused at once with a NullPointerException, so build only has to check for an unset
     * value; a second call replaces the first.
     */
    public Builder newsFeatureDependencies(NewsFeatureDependencies newsFeatureDependencies) {
      this.newsFeatureDependencies = Preconditions.checkNotNull(newsFeatureDependencies);
      return this;
    }
  }

  /**
   * Adapts the dependencies' networkApi method to a Provider, asking again on each get with no
   * caching; a null answer throws NullPointerException with the message shown.
   */
  private static class NetworkApiProvider implements Provider<NetworkApi> {
    private final NewsFeatureDependencies newsFeatureDependencies;

    NetworkApiProvider(NewsFeatureDependencies newsFeatureDependencies) {
      this.newsFeatureDependencies = newsFeatureDependencies;
    }

    @Override
    public NetworkApi get() {
      return Preconditions.checkNotNull(newsFeatureDependencies.networkApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for app(); it feeds only the app dependencies provider, which is memoized.
   */
  private static class AppProviderProvider implements Provider<AppProvider> {
    private final NewsFeatureDependencies newsFeatureDependencies;

    AppProviderProvider(NewsFeatureDependencies newsFeatureDependencies) {
      this.newsFeatureDependencies = newsFeatureDependencies;
    }

    @Override
    public AppProvider get() {
      return Preconditions.checkNotNull(newsFeatureDependencies.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

}
