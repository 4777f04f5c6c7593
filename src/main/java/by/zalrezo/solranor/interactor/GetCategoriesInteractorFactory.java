/*
 * Produces GetCategoriesInteractor objects that combine the AdvertInsertionFormRepository with a
 * LocaleSource, a DispatcherProvider and an AccountInfo. AdvertInsertionFormRepositoryFactory
 * builds the repository type. Depending on how that provider is scoped, each get here may also
 * trigger that factory's twelve-dependency resolution.
 */
package by.zalrezo.solranor.interactor;

import by.zalrezo.solranor.backend.AdvertInsertionFormRepository;

import app.account.AccountInfo;
import app.device.LocaleSource;
import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetCategoriesInteractorFactory implements Factory<GetCategoriesInteractor> {
    public final Provider<AdvertInsertionFormRepository> formRepositoryProvider;

    public final Provider<LocaleSource> regionRepositoryProvider;

    public final Provider<DispatcherProvider> dispatcherProvider;

    /**
     * Supplies an AccountInfo, which is passed as the fourth and last interactor argument.
     */
    public final Provider<AccountInfo> categoryRepositoryProvider;

    public GetCategoriesInteractorFactory(Provider<AdvertInsertionFormRepository> formRepositoryProvider,
            Provider<LocaleSource> regionRepositoryProvider,
            Provider<DispatcherProvider> dispatcherProvider,
            Provider<AccountInfo> categoryRepositoryProvider) {
        this.formRepositoryProvider = formRepositoryProvider;
        this.regionRepositoryProvider = regionRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.categoryRepositoryProvider = categoryRepositoryProvider;
    }

    public static GetCategoriesInteractorFactory create(Provider<AdvertInsertionFormRepository> formRepositoryProvider,
            Provider<LocaleSource> regionRepositoryProvider,
            Provider<DispatcherProvider> dispatcherProvider,
            Provider<AccountInfo> categoryRepositoryProvider) {
        return new GetCategoriesInteractorFactory(formRepositoryProvider, regionRepositoryProvider, dispatcherProvider, categoryRepositoryProvider);
    }

    /**
     * Accepts resolved values in the order repository, locale, dispatchers, account info and
     * forwards them unchanged to the constructor.
     */
    public static GetCategoriesInteractor newInstance(
            AdvertInsertionFormRepository formRepository, LocaleSource regionRepository,
            DispatcherProvider dispatcherProvider,
            AccountInfo categoryRepository) {
        return new GetCategoriesInteractor(formRepository, regionRepository, dispatcherProvider, categoryRepository);
    }

    @Override
    public GetCategoriesInteractor get() {
        // Resolves the repository first, then the locale, dispatchers and account info, and builds
        // a new interactor on every call.
        return newInstance(formRepositoryProvider.get(), regionRepositoryProvider.get(), dispatcherProvider.get(), categoryRepositoryProvider.get());
    }
}
