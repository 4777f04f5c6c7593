package by.zalrezo.news.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.news.analytics.NewsTracker;
import by.zalrezo.news.analytics.NewsTracker_Factory;
import by.zalrezo.news.base.backend.DeeplinksApi;
import by.zalrezo.news.base.backend.NewsApi;
import by.zalrezo.news.base.backend.NewsCounterApi;
import by.zalrezo.news.base.interactor.NewsCounterInteractor;
import by.zalrezo.news.data.NewsRepository;
import by.zalrezo.news.ui.NewsActivity;
import by.zalrezo.news.ui.NewsActivity_MembersInjector;
import by.zalrezo.news.ui.NewsFragment;
import by.zalrezo.news.ui.NewsFragment_MembersInjector;
import by.zalrezo.news.ui.NewsVM;
import by.zalrezo.news.ui.NewsVM_Factory;
import by.zalrezo.news.ui.data.NewsNotification_Converter_Factory;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;
import by.zalrezo.re.mediator.Mediator;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Wires the news feature graph; every binding is built once in initialize and reused for the
 * component's lifetime.
 */
public final class DaggerNewsFeatureComponent extends NewsFeatureComponent {
  private Provider<NewsApi> providesNewsApiProvider;

  private Provider<DeeplinksApi> providesDeepLinksApiProvider;

  private NetworkApiProvider networkApiProvider;

  private Provider<DispatchersProvider> provideDispatchersProvider;

  private Provider<NewsRepository> provideNewsRepositoryProvider;

  private MediatorProvider mediatorProvider;

  private Provider<NewsCounterApi> providesNewsCounterApiProvider;

  private Provider<NewsCounterInteractor> providesNewsCounterInteractorProvider;

  private NewsVM_Factory newsVMProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  private Provider<NewsTracker> newsTrackerProvider;

  private NewsFeatureDependencies newsFeatureDependencies;

  private DaggerNewsFeatureComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The raw Provider cast on the view-model map entry is why unchecked warnings are suppressed.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Both adapters read from the dependencies object lazily on each get, so a null from it fails
    // at use, not here.
    this.mediatorProvider = new MediatorProvider(builder.newsFeatureDependencies);
    this.networkApiProvider = new NetworkApiProvider(builder.newsFeatureDependencies);
    // DoubleCheck makes each binding a per-component singleton: the first get runs the module
    // method, later gets return the cached value.
    this.providesNewsApiProvider =
        DoubleCheck.provider(NewsFeatureModule_ProvidesNewsApiFactory.create(
            builder.newsFeatureModule, networkApiProvider));
    this.providesDeepLinksApiProvider =
        DoubleCheck.provider(NewsFeatureModule_ProvidesDeepLinksApiFactory.create(
            builder.newsFeatureModule, networkApiProvider));
    this.provideDispatchersProvider =
        DoubleCheck.provider(NewsFeatureModule_ProvideDispatchersFactory.create(
            builder.newsFeatureModule));
    // The converter factory is passed undecorated, so the repository gets a new converter each
    // time it is built; since the repository itself is cached, that is once per component.
    this.provideNewsRepositoryProvider =
        DoubleCheck.provider(NewsFeatureModule_ProvideNewsRepositoryFactory.create(
            builder.newsFeatureModule,
            providesNewsApiProvider,
            providesDeepLinksApiProvider,
            provideDispatchersProvider,
            NewsNotification_Converter_Factory.create()));
    // The tracker is cached per component even though its own factory is unscoped.
    this.newsTrackerProvider = DoubleCheck.provider(NewsTracker_Factory.create());
    this.providesNewsCounterApiProvider =
        DoubleCheck.provider(NewsFeatureModule_ProvidesNewsCounterApiFactory.create(
            builder.newsFeatureModule, networkApiProvider));
    this.providesNewsCounterInteractorProvider =
        DoubleCheck.provider(NewsFeatureModule_ProvidesNewsCounterInteractorFactory.create(
            builder.newsFeatureModule,
            providesNewsCounterApiProvider,
            provideDispatchersProvider));
    // Left unwrapped so each request for the view model builds a new one; the surrounding
    // ViewModelProvider decides reuse.
    this.newsVMProvider = NewsVM_Factory.create(
        mediatorProvider,
        provideNewsRepositoryProvider,
        newsTrackerProvider,
        providesNewsCounterInteractorProvider);
    // Holds a single entry, so the view model factory can only create NewsVM; any other class key
    // finds no creator in this map.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
            .put(NewsVM.class, (javax.inject.Provider) newsVMProvider)
            .build();
    this.provideViewModelFactoryProvider =
        DoubleCheck.provider(NewsFeatureModule_ProvideViewModelFactoryFactory.create(
            builder.newsFeatureModule, mapOfClassOfAndProviderOfViewModelProvider));
    // Kept for the injection methods, which call mediator() directly instead of through
    // mediatorProvider.
    this.newsFeatureDependencies = builder.newsFeatureDependencies;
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
   * The view model factory is the cached instance; the mediator is fetched fresh from the
   * dependencies on every injection and must not be null.
   */
  private NewsFragment injectNewsFragment(NewsFragment instance) {
    NewsFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
    NewsFragment_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(newsFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private NewsActivity injectNewsActivity(NewsActivity instance) {
    NewsActivity_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(newsFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private NewsFeatureModule newsFeatureModule;

    private NewsFeatureDependencies newsFeatureDependencies;

    private Builder() {
    }

    /**
     * The module is optional and defaults to a new instance; the dependencies have no default and
     * must be supplied.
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
      // Rejects null up front, so a null module can never reach build and be silently replaced.
      this.newsFeatureModule = Preconditions.checkNotNull(newsFeatureModule);
      return this;
    }

    public Builder newsFeatureDependencies(NewsFeatureDependencies newsFeatureDependencies) {
      this.newsFeatureDependencies = Preconditions.checkNotNull(newsFeatureDependencies);
      return this;
    }
  }

  /**
   * Adapts a component method to a Provider; the non-null check runs on every get, not once.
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

  private static class MediatorProvider implements Provider<Mediator> {
    private final NewsFeatureDependencies newsFeatureDependencies;

    MediatorProvider(NewsFeatureDependencies newsFeatureDependencies) {
      this.newsFeatureDependencies = newsFeatureDependencies;
    }

    @Override
    public Mediator get() {
      return Preconditions.checkNotNull(newsFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
