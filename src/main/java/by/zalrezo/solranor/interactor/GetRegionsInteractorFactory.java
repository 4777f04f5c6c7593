/*
 * Produces GetRegionsInteractor objects from the AdvertInsertionFormRepository, a LocaleSource and
 * a DispatcherProvider. These are the same first three inputs, in the same order, as
 * GetCategoriesInteractorFactory uses, without the AccountInfo.
 */
package by.zalrezo.solranor.interactor;

import by.zalrezo.solranor.backend.AdvertInsertionFormRepository;

import app.device.LocaleSource;
import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetRegionsInteractorFactory implements Factory<GetRegionsInteractor> {
    public final Provider<AdvertInsertionFormRepository> formRepositoryProvider;

    public final Provider<LocaleSource> regionRepositoryProvider;

    public final Provider<DispatcherProvider> dispatcherProvider;

    public GetRegionsInteractorFactory(Provider<AdvertInsertionFormRepository> formRepositoryProvider,
            Provider<LocaleSource> regionRepositoryProvider,
            Provider<DispatcherProvider> dispatcherProvider) {
        this.formRepositoryProvider = formRepositoryProvider;
        this.regionRepositoryProvider = regionRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static GetRegionsInteractorFactory create(Provider<AdvertInsertionFormRepository> formRepositoryProvider,
            Provider<LocaleSource> regionRepositoryProvider,
            Provider<DispatcherProvider> dispatcherProvider) {
        return new GetRegionsInteractorFactory(formRepositoryProvider, regionRepositoryProvider, dispatcherProvider);
    }

    /**
     * Builds the interactor directly from resolved values without going through the providers,
     * with arguments in the order repository, locale, dispatchers.
     */
    public static GetRegionsInteractor newInstance(
            AdvertInsertionFormRepository formRepository, LocaleSource regionRepository,
            DispatcherProvider dispatcherProvider) {
        return new GetRegionsInteractor(formRepository, regionRepository, dispatcherProvider);
    }

    @Override
    public GetRegionsInteractor get() {
        // Each call resolves all three providers again, so the interactor only reuses dependencies
        // from an earlier get if the providers themselves return cached objects.
        return newInstance(formRepositoryProvider.get(), regionRepositoryProvider.get(), dispatcherProvider.get());
    }
}
