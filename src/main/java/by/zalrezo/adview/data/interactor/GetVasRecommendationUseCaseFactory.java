/*
 * Produces GetVasRecommendationUseCase objects for Dagger from four providers: a VAS repository, a
 * product mapper, a login handler and account info. The constructor and create only store them.
 * get() resolves them left to right, and newInstance hands the four values in the same order to
 * the use case constructor, creating a new use case per call.
 */
package by.zalrezo.adview.data.interactor;

import app.account.AccountInfo;
import auth4.LoginHandler;
import by.zalrezo.vasapi.repository.vas.VasRepository;
import app.presentation.VasProductMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetVasRecommendationUseCaseFactory implements Factory<GetVasRecommendationUseCase> {
    public final Provider<VasRepository> vasRepositoryProvider;

    /**
     * Supplies a VasProductMapper, passed second under the name vasRecommendationApi.
     */
    public final Provider<VasProductMapper> vasRecommendationApiProvider;

    /**
     * Supplies a LoginHandler, passed third under the name bookingManager.
     * GetBookingDataInteractorFactory takes the same type, as its first argument.
     */
    public final Provider<LoginHandler> bookingManagerProvider;

    /**
     * AccountInfo provider, passed last under the name b2cRepository.
     */
    public final Provider<AccountInfo> b2cRepositoryProvider;

    public GetVasRecommendationUseCaseFactory(Provider<VasRepository> vasRepositoryProvider,
        Provider<VasProductMapper> vasRecommendationApiProvider,
        Provider<LoginHandler> bookingManagerProvider,
        Provider<AccountInfo> b2cRepositoryProvider) {
        this.vasRepositoryProvider = vasRepositoryProvider;
        this.vasRecommendationApiProvider = vasRecommendationApiProvider;
        this.bookingManagerProvider = bookingManagerProvider;
        this.b2cRepositoryProvider = b2cRepositoryProvider;
    }

    public static GetVasRecommendationUseCaseFactory create(
        Provider<VasRepository> vasRepositoryProvider,
        Provider<VasProductMapper> vasRecommendationApiProvider,
        Provider<LoginHandler> bookingManagerProvider,
        Provider<AccountInfo> b2cRepositoryProvider) {
        return new GetVasRecommendationUseCaseFactory(vasRepositoryProvider, vasRecommendationApiProvider, bookingManagerProvider, b2cRepositoryProvider);
    }

    public static GetVasRecommendationUseCase newInstance(VasRepository vasRepository,
        VasProductMapper vasRecommendationApi, LoginHandler bookingManager,
        AccountInfo b2cRepository) {
        return new GetVasRecommendationUseCase(vasRepository, vasRecommendationApi, bookingManager, b2cRepository);
    }

    @Override
    public GetVasRecommendationUseCase get() {
        return newInstance(vasRepositoryProvider.get(), vasRecommendationApiProvider.get(), bookingManagerProvider.get(), b2cRepositoryProvider.get());
    }
}
