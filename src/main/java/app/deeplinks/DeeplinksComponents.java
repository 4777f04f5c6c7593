/*
 * Builds the dependency graph for the deeplinks activity. The factory null-checks the feature
 * dependencies and builds one component around a new DeeplinksModule. At construction the
 * component creates its providers in a chain: repository, analytics tracker and URL checker feed
 * the DeeplinksVM provider. Injecting an activity wraps that view-model provider in a one-entry
 * map and turns it into a ViewModelProvider.Factory through the module. It also hands the activity
 * the object from getDependencies.
 */
package app.deeplinks;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import by.zalrezo.deeplinks.base.DeeplinksRepository;
import by.zalrezo.deeplinks.ui.DeeplinksActivity;
import by.zalrezo.deeplinks.ui.DeeplinksActivityInjector;
import by.zalrezo.deeplinks.ui.DeeplinksVM;
import by.zalrezo.deeplinks.ui.DeeplinksVMFactory;
import url.DeeplinkUrlChecker;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;

public final class DeeplinksComponents {

    public static DeeplinksComponent.Factory factory() {
        return new DeeplinksComponentFactory();
    }

    public static final class DeeplinksComponentFactory implements DeeplinksComponent.Factory {
        @Override
        public DeeplinksComponent create(DeeplinksFeatureDependencies dependencies) {
            // A null dependencies object throws here rather than later inside a provider's get.
            Preconditions.checkNotNull(dependencies);
            return new DeeplinksComponentImpl(new DeeplinksModule(), dependencies);
        }

    }

    public static final class DeeplinksComponentImpl extends DeeplinksComponent {
        public final DeeplinksComponentImpl self = this;

        public Provider<DeeplinksRepository> repositoryProvider;
        public Provider<AnalyticsTracker> analyticsProvider;
        public Provider<DeeplinkUrlChecker> routerProvider;
        public Provider<DeeplinksVM> viewModelProvider;

        public final DeeplinksModule module;
        public final DeeplinksFeatureDependencies dependencies;

        public DeeplinksComponentImpl(DeeplinksModule sharedModule,
                DeeplinksFeatureDependencies dependencies) {
            this.module = sharedModule;
            this.dependencies = dependencies;
            // The providers are created here, but the two backed by dependencies read from it only
            // when their get is called.
            initialize(sharedModule, dependencies);
        }

        public final void initialize(DeeplinksModule sharedModule, DeeplinksFeatureDependencies dependencies) {
            this.repositoryProvider = new DeeplinksRepositoryProvider(dependencies);
            this.analyticsProvider = new DeeplinksAnalyticsProvider(dependencies);
            this.routerProvider = DeeplinksRouterFactory.create(sharedModule);
            // The three providers above must already be assigned when they are passed here, so
            // this step has to stay last in initialize.
            this.viewModelProvider = DeeplinksVMFactory.create(repositoryProvider, analyticsProvider,
                    routerProvider);
        }

        @Override
        public void inject(DeeplinksActivity deeplinksActivity) {
            injectActivity(deeplinksActivity);
        }

        public final DeeplinksActivity injectActivity(DeeplinksActivity instance) {
            // A new map and factory are built on every injection; nothing is cached between calls.
            DeeplinksActivityInjector.injectViewModelFactory(instance, viewModelFactory());
            DeeplinksActivityInjector.injectEvents(
                    instance,
                    Preconditions.checkNotNullFromComponent(this.dependencies.getDependencies())
            );
            return instance;
        }


        /**
         * Only DeeplinksVM has an entry, so any other ViewModel class finds nothing in this map.
         * The raw Provider cast lets the dagger.internal.Provider field serve as the map's
         * javax.inject.Provider value.
         */
        public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelMap() {
            return Collections
                    .singletonMap((Class<? extends ViewModel>) DeeplinksVM.class, (Provider) viewModelProvider);
        }

        public final ViewModelProvider.Factory viewModelFactory() {
            return DeeplinksViewModelFactoryProvider.provideViewModelFactory(module, viewModelMap());
        }

        public static final class DeeplinksRepositoryProvider implements Provider<DeeplinksRepository> {
            public final DeeplinksFeatureDependencies dependencies;

            public DeeplinksRepositoryProvider(DeeplinksFeatureDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DeeplinksRepository get() {
                // Reads the repository from dependencies on every get, without caching; a null
                // result throws.
                return Preconditions.checkNotNullFromComponent(dependencies.getRepository());
            }
        }

        public static final class DeeplinksAnalyticsProvider implements Provider<AnalyticsTracker> {
            public final DeeplinksFeatureDependencies dependencies;

            public DeeplinksAnalyticsProvider(DeeplinksFeatureDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AnalyticsTracker get() {
                // Same pattern as the repository provider: fetched per get, and null is rejected.
                return Preconditions
                        .checkNotNullFromComponent(dependencies.getTracker());
            }
        }
    }
}
