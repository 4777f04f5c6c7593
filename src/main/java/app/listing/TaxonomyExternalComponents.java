/*
 * Builds the dependency graph behind SelectExternalBottomSheet from ListingFeatureDependencies.
 * The factory null-checks the dependencies and pairs them with a new ListingModule. At
 * construction the component chains providers: the call factory provider and dispatchers feed the
 * catalog API. That API, the same dispatchers and the locale source feed the external-values
 * repository, and the repository together with filters feeds SelectExternalVM. Injecting the
 * widget wraps the view-model provider in a one-entry map and turns it into a
 * ViewModelProvider.Factory through the module.
 */
package app.listing;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.feature.taxonomy.backend.api.CatalogExternalValuesApi;
import by.zalrezo.feature.taxonomy.backend.api.CatalogExternalValuesApiFactory;
import by.zalrezo.feature.taxonomy.data.ExternalValuesRepository;
import by.zalrezo.feature.taxonomy.data.ExternalValuesRepositoryFactory;
import by.zalrezo.feature.taxonomy.widget.external.SelectExternalBottomSheet;
import by.zalrezo.feature.taxonomy.widget.external.SelectExternalFragmentInjector;
import by.zalrezo.feature.taxonomy.widget.external.SelectExternalVM;
import by.zalrezo.feature.taxonomy.widget.external.SelectExternalVMFactory;
import app.listing.di.ListingFeatureDependencies;
import by.zalrezo.filter.Filters;
import app.device.LocaleSource;
import app.network2.CallFactoryProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;

public final class TaxonomyExternalComponents {

    public static TaxonomySelectComponent.Factory factory() {
        return new TaxonomyExternalComponentFactory();
    }

    public static final class TaxonomyExternalComponentFactory implements TaxonomySelectComponent.Factory {
        @Override
        public TaxonomySelectComponent create(ListingFeatureDependencies dependencies) {
            // A null dependencies object throws here instead of later inside a provider's get.
            Preconditions.checkNotNull(dependencies);
            return new TaxonomyExternalComponent(new ListingModule(), dependencies);
        }

    }

    public static final class TaxonomyExternalComponent implements TaxonomySelectComponent {
        public final TaxonomyExternalComponent self = this;

        public Provider<CallFactoryProvider> settingsProvider;
        public Provider<DispatcherProvider> dispatchersProvider;
        public Provider<CatalogExternalValuesApi> catalogApiProvider;
        public Provider<LocaleSource> networkProvider;
        public Provider<ExternalValuesRepository> repositoryProvider;
        public Provider<Filters> filtersProvider;
        public Provider<SelectExternalVM> viewModelProvider;

        public final ListingModule module;

        public TaxonomyExternalComponent(ListingModule sharedModule,
                ListingFeatureDependencies dependencies) {
            this.module = sharedModule;
            // Only the provider objects keep the dependencies; the component itself stores just
            // the module.
            initialize(sharedModule, dependencies);
        }

        public final void initialize(ListingModule sharedModule, ListingFeatureDependencies dependencies) {
            this.settingsProvider = new SettingsProvider(dependencies);
            this.dispatchersProvider = new DispatchersProvider(dependencies);
            // settingsProvider and dispatchersProvider must already be assigned here, so the order
            // of these steps matters. Moving this line up would pass nulls to the API factory.
            this.catalogApiProvider = CatalogExternalValuesApiFactory
                    .create(settingsProvider, dispatchersProvider);
            this.networkProvider = new NetworkProvider(dependencies);
            // The repository gets the same dispatchersProvider instance that the API was given,
            // plus the catalog API and locale providers built above.
            this.repositoryProvider = ExternalValuesRepositoryFactory
                    .create(catalogApiProvider, dispatchersProvider, networkProvider);
            this.filtersProvider = new FiltersProvider(dependencies);
            // Must come after repositoryProvider and filtersProvider are assigned, since both are
            // passed in here.
            this.viewModelProvider = SelectExternalVMFactory.create(repositoryProvider, filtersProvider);
        }

        @Override
        public void inject(SelectExternalBottomSheet widget) {
            injectWidget(widget);
        }

        public final SelectExternalBottomSheet injectWidget(SelectExternalBottomSheet instance) {
            // A new map and factory are created on every injection, and the view-model factory is
            // the only field this sets on the widget.
            SelectExternalFragmentInjector.injectSelectExternalBottomSheetViewModelFactory(instance, viewModelFactory());
            return instance;
        }


        public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelMap() {
            // Only SelectExternalVM is mapped. The raw cast lets the dagger.internal.Provider
            // field serve as the map's javax.inject.Provider value.
            return Collections.singletonMap((Class<? extends ViewModel>) SelectExternalVM.class, (Provider) viewModelProvider);
        }

        public final ViewModelProvider.Factory viewModelFactory() {
            return ExternalViewModelFactoryProvider.provideViewModelFactory(module, viewModelMap());
        }

        public static final class SettingsProvider implements Provider<CallFactoryProvider> {
            public final ListingFeatureDependencies dependencies;

            public SettingsProvider(ListingFeatureDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CallFactoryProvider get() {
                // Reads getCallFactoryProvider from the dependencies on every get; a null result
                // throws from the component check.
                return Preconditions.checkNotNullFromComponent(dependencies.getCallFactoryProvider());
            }
        }

        public static final class DispatchersProvider implements Provider<DispatcherProvider> {
            public final ListingFeatureDependencies dependencies;

            public DispatchersProvider(ListingFeatureDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DispatcherProvider get() {
                // Fetched per get without caching; a null dispatcher provider throws.
                return Preconditions.checkNotNullFromComponent(dependencies.getCoroutineDispatchers());
            }
        }

        public static final class NetworkProvider implements Provider<LocaleSource> {
            public final ListingFeatureDependencies dependencies;

            public NetworkProvider(ListingFeatureDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public LocaleSource get() {
                // Supplies the LocaleSource returned by appLocale each time get is called; null is
                // rejected.
                return Preconditions.checkNotNullFromComponent(dependencies.appLocale());
            }
        }

        public static final class FiltersProvider implements Provider<Filters> {
            public final ListingFeatureDependencies dependencies;

            public FiltersProvider(ListingFeatureDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public Filters get() {
                // Filters are read from the dependencies each time get is called, and a null
                // result throws.
                return Preconditions.checkNotNullFromComponent(dependencies.getFilters());
            }
        }
    }
}
