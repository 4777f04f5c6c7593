/*
 * Builds the object graph for the ad-posting screens from an AdvertInsertionDependencies that the
 * caller must supply, then fills the fields of AdvertInsertionFragment and CategoryFragment from
 * it. The Builder collects the modules and the dependencies, the constructor wires every provider
 * once in initialize, and each inject call only reads from those providers. The dependencies
 * lookup, the nested posting component and the ViewModel factory are each created once per
 * component instance and then shared. View models are not cached here, so each request through the
 * factory builds a new one. Any inject call works only on a component that came from
 * Builder.build.
 */
package by.zalrezo.solranor.di;

import ad.insertion.analytics.AnalyticsReporter;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.account.di.AccountModule;
import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.solranor.ui.adinsertion.AdvertInsertVM;
import by.zalrezo.solranor.ui.adinsertion.AdvertInsertionActivity;
import by.zalrezo.solranor.ui.adinsertion.AdvertInsertionFragment;
import by.zalrezo.solranor.ui.adinsertion.AdvertInsertionFragmentInjector;
import by.zalrezo.solranor.ui.category.CategoryFragment;
import by.zalrezo.solranor.ui.category.CategoryFragmentInjector;
import by.zalrezo.solranor.ui.category.CategoryVM;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import solranor.di.AdInsertionApiModule;
import solranor.di.AdInsertionDependencies;
import solranor.di.DaggerSolraNorComponent;

/**
 * The posting graph for the screens as they are now: AdvertInsertionFragment's and
 * CategoryFragment's injected fields are the view-model factory and the app's navigators, stores
 * and trackers that come with the app's AdInsertionDependencies (AdvertInsertionModule finds them
 * from the application, as the screens do).
 */
public final class DaggerAdvertInsertionComponent extends AdvertInsertionComponent {
    /**
     * Adapts the supplied dependencies to a Provider so the module factory can take it. Each get()
     * reads app() again and rejects a null result.
     */
    private DependencyApp appProvider;
    private Provider<AdInsertionDependencies> provideAdInsertionDependenciesProvider;
    private Provider<DaggerSolraNorComponent.SolraNorComponentImpl> solraNorComponentProvider;
    private Provider<AdvertInsertVM> advertInsertVMProvider;
    private Provider<CategoryVM> categoryVMProvider;
    /**
     * Keyed by view-model class, with the two posting view models as its only entries. The
     * ViewModel factory below is built over this map.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;
    private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

    /**
     * Private, so Builder.build is the only way in, and that method has already checked that the
     * dependencies are set.
     */
    private DaggerAdvertInsertionComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is assigned before the factories that take it, since they capture the field's
     * current value.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Nothing is read from the dependencies yet: app() is called only when the scoped lookup
        // below is first resolved.
        this.appProvider = new DependencyApp(builder.advertInsertionDependencies);
        // Looked up once from the application's dependency map and shared by the whole component.
        this.provideAdInsertionDependenciesProvider = DoubleCheck.provider(AdvertInsertionModule_ProvideAdInsertionDependenciesFactory.create(builder.advertInsertionModule, appProvider));
        // AdvertInsertVM and CategoryVM are built as the posting screens' own graph builds them
        // (form repositories, interactors, trackers), over the same dependencies; that graph is
        // made once, on first use.
        this.solraNorComponentProvider = DoubleCheck.provider(() -> new DaggerSolraNorComponent.SolraNorComponentImpl(new AdInsertionApiModule(), provideAdInsertionDependenciesProvider.get()));
        // Not scoped: each request through the ViewModel factory yields a fresh view model.
        this.advertInsertVMProvider = () -> solraNorComponentProvider.get().advertInsertVM.get();
        this.categoryVMProvider = () -> solraNorComponentProvider.get().categoryVM.get();
        // The casts are needed because a Provider<AdvertInsertVM> is not a Provider<ViewModel>
        // under Java generics. The 2 is the entry count, so adding a view model means raising it
        // and adding a put.
        this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2).put(AdvertInsertVM.class, (Provider) advertInsertVMProvider).put(CategoryVM.class, (Provider) categoryVMProvider).build();
        // Scoped, so both fragments get the same factory instance. It holds only the map provider,
        // which means no view model, and not even the nested component, is built until the factory
        // is asked for one.
        this.provideViewModelFactoryProvider = DoubleCheck.provider(AdvertInsertionModule_ProvideViewModelFactoryFactory.create(builder.advertInsertionModule, mapOfClassOfAndProviderOfViewModelProvider));
    }

    @Override
    public void inject(AdvertInsertionFragment target) {
        // The return value of the helper is not needed here, since the fragment's fields are
        // filled in place.
        injectAdvertInsertionFragment(target);
    }

    @Override
    public void inject(AdvertInsertionActivity target) {
    }

    @Override
    public void inject(CategoryFragment target) {
        injectCategoryFragment(target);
    }

    /**
     * Fills the fields AdvertInsertionFragment declares now: the view-model factory from
     * AdvertInsertionModule, the others from the app's AdInsertionDependencies; the analytics
     * reporter is built from the same four trackers as in the screens' own graph.
     */
    private AdvertInsertionFragment injectAdvertInsertionFragment(AdvertInsertionFragment instance) {
        // Fetched once and reused for every field below. On the component's first use, this call
        // triggers the application lookup.
        AdInsertionDependencies dependencies = provideAdInsertionDependenciesProvider.get();
        AdvertInsertionFragmentInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
        // Each getter's result is checked separately. A null throws NullPointerException with this
        // message after the earlier fields are already set, so the fragment is left partly
        // injected.
        AdvertInsertionFragmentInjector.injectFeatureProvider(instance, Preconditions.checkNotNull(dependencies.getDependencies(), "Cannot return null from a non-@Nullable component method"));
        AdvertInsertionFragmentInjector.injectLocaleSource(instance, Preconditions.checkNotNull(dependencies.getLocaleSource(), "Cannot return null from a non-@Nullable component method"));
        // A new reporter is built on every injection and is not kept by the component, so two
        // fragments never share one.
        AdvertInsertionFragmentInjector.injectAnalyticsReporter(instance, new AnalyticsReporter(
                Preconditions.checkNotNull(dependencies.getSettings(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getMindboxAnalytics(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getAnalyticsLogger(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method")));
        // getTracker is called a second time here rather than reusing the value passed to the
        // reporter above, and it is checked again.
        AdvertInsertionFragmentInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method"));
        AdvertInsertionFragmentInjector.injectAppPreferences(instance, Preconditions.checkNotNull(dependencies.getAppPreferences(), "Cannot return null from a non-@Nullable component method"));
        AdvertInsertionFragmentInjector.injectAccountInfo(instance, Preconditions.checkNotNull(dependencies.getSessionConfig(), "Cannot return null from a non-@Nullable component method"));
        AdvertInsertionFragmentInjector.injectStringProvider(instance, Preconditions.checkNotNull(dependencies.getStringProvider(), "Cannot return null from a non-@Nullable component method"));
        AdvertInsertionFragmentInjector.injectVerifyHandler(instance, Preconditions.checkNotNull(dependencies.getNetworkRepository(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
        // CategoryFragment needs only the factory. Within one component it receives the same
        // instance as AdvertInsertionFragment.
        CategoryFragmentInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * Collects the modules and the dependencies. Only advertInsertionDependencies must be set
     * before build; the others have defaults.
     */
    public static final class Builder {
        private AdvertInsertionModule advertInsertionModule;

        private AccountModule accountModule;

        private AdvertInsertionDependencies advertInsertionDependencies;

        private Builder() {
        }

        public AdvertInsertionComponent build() {
            // A module left unset gets a new default instance, so passing one is needed only to
            // override it.
            if (advertInsertionModule == null) {
                this.advertInsertionModule = new AdvertInsertionModule();
            }
            if (accountModule == null) {
                this.accountModule = new AccountModule();
            }
            if (advertInsertionDependencies == null) {
                // The dependencies have no default. Leaving them unset fails here, at build time,
                // rather than later during injection.
                throw new IllegalStateException(AdvertInsertionDependencies.class.getCanonicalName() + " must be set");
            }
            return new DaggerAdvertInsertionComponent(this);
        }

        public Builder advertInsertionModule(AdvertInsertionModule advertInsertionModule) {
            // Each setter rejects null at once with NullPointerException, so null in a field
            // always means "never set" and never "set to null".
            this.advertInsertionModule = Preconditions.checkNotNull(advertInsertionModule);
            return this;
        }

        public Builder accountModule(AccountModule accountModule) {
            this.accountModule = Preconditions.checkNotNull(accountModule);
            return this;
        }

        /**
         * This is the one setter a caller must invoke before build.
         */
        public Builder advertInsertionDependencies(AdvertInsertionDependencies advertInsertionDependencies) {
            this.advertInsertionDependencies = Preconditions.checkNotNull(advertInsertionDependencies);
            return this;
        }
    }

    /**
     * The reference is kept without being read, so a failing or null app() only shows up when
     * get() is called.
     */
    private static class DependencyApp implements Provider<AppProvider> {
        private final AdvertInsertionDependencies advertInsertionDependencies;

        DependencyApp(AdvertInsertionDependencies advertInsertionDependencies) {
            this.advertInsertionDependencies = advertInsertionDependencies;
        }

        @Override
        public AppProvider get() {
            // No caching happens here: every call goes back to app(). The scoped provider that
            // uses it in initialize calls it once.
            return Preconditions.checkNotNull(advertInsertionDependencies.app(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
