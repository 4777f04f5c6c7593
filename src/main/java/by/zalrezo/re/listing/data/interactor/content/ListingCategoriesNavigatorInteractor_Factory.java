/*
 * Builds ListingCategoriesNavigatorInteractor objects from three providers: a filter repository, a
 * locale source and a string provider. create() only stores the providers; get() resolves all
 * three and hands them to newInstance(), which is the one place the constructor is called. This
 * factory caches nothing, so each get() returns a new interactor.
 */
package by.zalrezo.re.listing.data.interactor.content;

import app.device.LocaleSource;
import app.resources.StringProvider;
import by.zalrezo.re.listing.data.repository.FilterRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ListingCategoriesNavigatorInteractor_Factory implements Factory<ListingCategoriesNavigatorInteractor> {
    public final Provider<FilterRepository> filterRepositoryProvider;

    public final Provider<LocaleSource> appLocaleProvider;

    public final Provider<StringProvider> resourcesProvider;

    public ListingCategoriesNavigatorInteractor_Factory(
            Provider<FilterRepository> filterRepositoryProvider,
            Provider<LocaleSource> appLocaleProvider,
            Provider<StringProvider> resourcesProvider) {
        this.filterRepositoryProvider = filterRepositoryProvider;
        this.appLocaleProvider = appLocaleProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public ListingCategoriesNavigatorInteractor get() {
        // Values are taken left to right, filter repository, then locale, then strings, matching
        // the constructor's parameter order; since the three types differ, a swap would fail to
        // compile rather than pass a wrong value.
        return newInstance(filterRepositoryProvider.get(), appLocaleProvider.get(), resourcesProvider.get());
    }

    public static ListingCategoriesNavigatorInteractor_Factory create(
            Provider<FilterRepository> filterRepositoryProvider,
            Provider<LocaleSource> appLocaleProvider,
            Provider<StringProvider> resourcesProvider) {
        return new ListingCategoriesNavigatorInteractor_Factory(filterRepositoryProvider, appLocaleProvider, resourcesProvider);
    }

    public static ListingCategoriesNavigatorInteractor newInstance(
            FilterRepository filterRepository,
            LocaleSource appLocale,
            StringProvider resources) {
        return new ListingCategoriesNavigatorInteractor(filterRepository, appLocale, resources);
    }
}
