/*
 * Builds UserAdvertRepository objects for Dagger's Factory interface from seven dependency
 * providers: the ads repository, an item converter, an item data source, dispatchers, a booking
 * tariffs use case, account info and a low balance use case. The constructor and create just store
 * the providers in final fields. get() resolves all seven and passes them through newInstance,
 * which calls the repository constructor with the arguments in the same order as the fields.
 * Adding a dependency means updating the fields, constructor, create, newInstance and get
 * together, keeping that one order.
 */
package by.zalrezo.newdesign.myads.data;

import app.account.AccountInfo;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.myadsapi.repository.myads.MyAdsRepository;
import by.zalrezo.newdesign.myads.data.booking.BookingLowAccountBalanceUseCase;
import by.zalrezo.newdesign.myads.data.booking.BookingTariffsUseCase;
import by.zalrezo.newdesign.myads.ui.data.MyAdsDataSource;
import by.zalrezo.newdesign.myads.ui.data.MyAdsItem;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserAdvertRepositoryFactory implements Factory<UserAdvertRepository> {
    public final Provider<MyAdsRepository> myAdsRepository;
    /**
     * Supplies the converter type nested in MyAdsItem, which is the second constructor argument.
     */
    public final Provider<MyAdsItem.Converter> converter;
    /**
     * Holds the MyAdsDataSource provider under the name myAdsItemsSource, and its value goes third
     * to the constructor.
     */
    public final Provider<MyAdsDataSource> myAdsItemsSource;
    public final Provider<DispatcherProvider> dispatchers;
    public final Provider<BookingTariffsUseCase> tariffsUseCase;
    /**
     * Named limitsHelper, yet this provider supplies AccountInfo, the sixth constructor argument.
     */
    public final Provider<AccountInfo> limitsHelper;
    public final Provider<BookingLowAccountBalanceUseCase> lowBalanceUseCase;

    public UserAdvertRepositoryFactory(Provider<MyAdsRepository> myAdsRepositoryProvider, Provider<MyAdsItem.Converter> converterProvider, Provider<MyAdsDataSource> myAdsItemsSourceProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<BookingTariffsUseCase> tariffsUseCaseProvider, Provider<AccountInfo> limitsHelperProvider, Provider<BookingLowAccountBalanceUseCase> lowBalanceUseCaseProvider) {
        this.myAdsRepository = myAdsRepositoryProvider;
        this.converter = converterProvider;
        this.myAdsItemsSource = myAdsItemsSourceProvider;
        this.dispatchers = dispatchersProvider;
        this.tariffsUseCase = tariffsUseCaseProvider;
        this.limitsHelper = limitsHelperProvider;
        this.lowBalanceUseCase = lowBalanceUseCaseProvider;
    }

    public static UserAdvertRepositoryFactory create(Provider<MyAdsRepository> myAdsRepositoryProvider, Provider<MyAdsItem.Converter> converterProvider, Provider<MyAdsDataSource> myAdsItemsSourceProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<BookingTariffsUseCase> tariffsUseCaseProvider, Provider<AccountInfo> limitsHelperProvider, Provider<BookingLowAccountBalanceUseCase> lowBalanceUseCaseProvider) {
        return new UserAdvertRepositoryFactory(myAdsRepositoryProvider, converterProvider, myAdsItemsSourceProvider, dispatchersProvider, tariffsUseCaseProvider, limitsHelperProvider, lowBalanceUseCaseProvider);
    }

    public static UserAdvertRepository newInstance(MyAdsRepository myAdsRepository, MyAdsItem.Converter converter, MyAdsDataSource myAdsDataSource, DispatcherProvider dispatcherProvider, BookingTariffsUseCase bookingTariffsUseCase, AccountInfo accountInfo, BookingLowAccountBalanceUseCase bookingLowAccountBalanceUseCase) {
        return new UserAdvertRepository(myAdsRepository, converter, myAdsDataSource, dispatcherProvider, bookingTariffsUseCase, accountInfo, bookingLowAccountBalanceUseCase);
    }

    @Override
    public UserAdvertRepository get() {
        // Resolves the providers left to right in field order and returns a new repository on
        // every call, with nothing cached.
        return newInstance(this.myAdsRepository.get(), this.converter.get(), this.myAdsItemsSource.get(), this.dispatchers.get(), this.tariffsUseCase.get(), this.limitsHelper.get(), this.lowBalanceUseCase.get());
    }
}
