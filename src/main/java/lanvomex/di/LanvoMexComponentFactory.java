/*
 * Builds the LanvoMex dependency graph and injects LanvoMexFragment. create returns a Builder
 * whose create checks that dependencies is non-null and builds a component with a new
 * LanvoMexModule. The component's constructor wires a chain of providers once: small adapters that
 * read each outside value from LanvoMexDependencies, then the API, repository and storage
 * factories layered on them, then the view model provider. injectFragment hands the fragment a
 * view model factory built over that provider, plus values read directly from the dependencies.
 */
package lanvomex.di;

import app.account.AccountInfo;

import settings.analytics.SettingsAnalyticsTracker;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.lanvomex.backend.LanvoMexApi;
import by.zalrezo.lanvomex.data.LanvoMexRepository;
import by.zalrezo.lanvomex.data.LanvoMexRepositoryFactory;
import by.zalrezo.lanvomex.data.LanvoMexStore;
import by.zalrezo.lanvomex.data.LanvoMexStorageFactory;
import by.zalrezo.lanvomex.ui.LanvoMexFragment;
import by.zalrezo.lanvomex.ui.LanvoMexFragmentInjector;
import by.zalrezo.lanvomex.ui.LanvoMexVM;
import by.zalrezo.lanvomex.ui.LanvoMexVMFactory;

import app.core.ApplicationProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.device.LocaleSource;


import java.util.Collections;
import java.util.Map;

import app.network2.CallFactoryProvider;

public final class LanvoMexComponentFactory {
    public static LanvoMexComponent.Factory create() {
        return new Builder();
    }

    /**
     * The Builder holds no state, so each create call yields a separate component with its own
     * module and providers.
     */
    public static final class Builder implements LanvoMexComponent.Factory {
        @Override
        public LanvoMexComponent create(LanvoMexDependencies dependencies) {
            Preconditions.checkNotNull(dependencies);
            return new LanvoMexComponentImpl(new LanvoMexModule(), dependencies);
        }

    }

    public static final class LanvoMexComponentImpl extends LanvoMexComponent {
        public final LanvoMexComponentImpl component = this;
        public Provider<DispatcherProvider> coroutineDispatcherProvider;
        public Provider<CallFactoryProvider> networkClientProvider;
        public Provider<LanvoMexApi> apiProvider;
        public Provider<LanvoMexRepository> repositoryProvider;
        public Provider<AccountInfo> resourceProvider;
        public Provider<LocaleSource> analyticsProvider;
        public Provider<ApplicationProvider> keyValueProvider;
        public Provider<LanvoMexStore> dataRepositoryProvider;
        public Provider<LanvoMexVM> viewModelProvider;
        public final LanvoMexModule module;
        public final LanvoMexDependencies dependencies;

        public LanvoMexComponentImpl(LanvoMexModule module, LanvoMexDependencies dependencies) {
            this.module = module;
            this.dependencies = dependencies;
            // The providers must exist before inject is called, because injectFragment reaches
            // viewModelProvider through viewModelMap.
            initialize(module, dependencies);
        }

        @Override
        public void inject(LanvoMexFragment fragment) {
            this.injectFragment(fragment);
        }

        public final void initialize(final LanvoMexModule module, final LanvoMexDependencies dependencies) {
            // Order matters, because each factory receives provider fields assigned above it.
            // networkClientProvider comes before apiProvider, which comes with
            // coroutineDispatcherProvider before repositoryProvider. keyValueProvider comes before
            // dataRepositoryProvider, and all four inputs come before viewModelProvider. Moving a
            // line down would pass a still-null field into a factory.
            this.coroutineDispatcherProvider = new CoroutineContextProvider(dependencies);
            this.networkClientProvider = new NetworkClientProvider(dependencies);
            this.apiProvider = LanvoMexApiFactory.create(module, this.networkClientProvider);
            this.repositoryProvider = LanvoMexRepositoryFactory.create(this.coroutineDispatcherProvider, this.apiProvider);
            // Going by type, resourceProvider supplies AccountInfo from getSessionConfig,
            // analyticsProvider supplies the LocaleSource, and keyValueProvider supplies the
            // ApplicationProvider.
            this.resourceProvider = new ResourceProvider(dependencies);
            this.analyticsProvider = new AnalyticsProvider(dependencies);
            this.keyValueProvider = new KeyValueStoreProvider(dependencies);
            this.dataRepositoryProvider = LanvoMexStorageFactory.create(this.keyValueProvider);
            this.viewModelProvider = LanvoMexVMFactory.create(this.repositoryProvider, this.resourceProvider, this.analyticsProvider, this.dataRepositoryProvider);
        }

        public final LanvoMexFragment injectFragment(LanvoMexFragment fragment) {
            // The feature provider and the analytics tracker's settings are read from dependencies
            // at injection time. checkNotNullFromComponent throws NullPointerException if either
            // dependency method returns null.
            LanvoMexFragmentInjector.injectViewModelFactory(fragment, this.viewModelFactory());
            LanvoMexFragmentInjector.injectFeatureProvider(fragment, Preconditions.checkNotNullFromComponent(this.dependencies.getDependencies()));
            LanvoMexFragmentInjector.injectSettingsAnalyticsTracker(fragment, this.analyticsHelper());
            return fragment;
        }

        public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelMap() {
            // Only LanvoMexVM is registered. The raw cast means the compiler does not check
            // viewModelProvider against javax.inject.Provider.
            return Collections.singletonMap(LanvoMexVM.class, (javax.inject.Provider) this.viewModelProvider);
        }

        /**
         * A new tracker is built on every call from dependencies.getSettings(); the component
         * caches nothing here.
         */
        public final SettingsAnalyticsTracker analyticsHelper() {
            return new SettingsAnalyticsTracker(Preconditions.checkNotNullFromComponent(this.dependencies.getSettings()));
        }

        public final ViewModelProvider.Factory viewModelFactory() {
            // Each call builds a new map and asks the module for a factory through
            // ViewModelFactoryProvider.provide, so each injection requests its own factory.
            return ViewModelFactoryProvider.provide(this.module, this.viewModelMap());
        }

        /**
         * Each nested provider below holds the dependencies object. On every get it calls one of
         * its methods and rejects a null result with NullPointerException; none keeps the value
         * between calls.
         */
        public static final class NetworkClientProvider implements Provider<CallFactoryProvider> {
            public final LanvoMexDependencies dependencies;

            public NetworkClientProvider(LanvoMexDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CallFactoryProvider get() {
                // This runs each time LanvoMexApiFactory.get runs, so provideLanvoMexApi receives
                // whatever the dependencies supply at that moment.
                return Preconditions.checkNotNullFromComponent(this.dependencies.networkApi());
            }
        }

        public static final class KeyValueStoreProvider implements Provider<ApplicationProvider> {
            public final LanvoMexDependencies dependencies;

            public KeyValueStoreProvider(LanvoMexDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ApplicationProvider get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getApplicationProvider());
            }
        }

        public static final class AnalyticsProvider implements Provider<LocaleSource> {
            public final LanvoMexDependencies dependencies;

            public AnalyticsProvider(LanvoMexDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public LocaleSource get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getLocaleSource());
            }
        }

        public static final class ResourceProvider implements Provider<AccountInfo> {
            public final LanvoMexDependencies dependencies;

            public ResourceProvider(LanvoMexDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AccountInfo get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getSessionConfig());
            }
        }

        public static final class CoroutineContextProvider implements Provider<DispatcherProvider> {
            public final LanvoMexDependencies dependencies;

            public CoroutineContextProvider(LanvoMexDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DispatcherProvider get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getCoroutineDispatchers());
            }
        }
    }
}
