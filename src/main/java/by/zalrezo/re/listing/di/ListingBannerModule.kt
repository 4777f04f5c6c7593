/*
 * Dagger bindings for listing banners: Filters and AccountInteractor are wrapped into
 * FiltersInfoProvider and UserInfoProvider, which then feed both BannerFactory and
 * NativeBannerHelper. None of these bindings is scoped, so each injection builds new instances.
 */
package by.zalrezo.re.listing.di

import by.zalrezo.account.interactor.AccountInteractor
import by.zalrezo.re.banner.BannerId
import by.zalrezo.re.banner.helper.BannerFactory
import by.zalrezo.re.banner.helper.NativeBannerHelper
import by.zalrezo.re.banner.provider.FiltersInfoProvider
import by.zalrezo.re.banner.provider.FiltersInfoProviderImpl
import by.zalrezo.re.banner.provider.UserInfoProvider
import by.zalrezo.re.banner.provider.UserInfoProviderImpl
import by.zalrezo.re.filter.Filters
import dagger.Module
import dagger.Provides

@Module
class ListingBannerModule {

    @Provides
    fun provideUserInfoProvider(accountInteractor: AccountInteractor): UserInfoProvider =
            UserInfoProviderImpl(accountInteractor)

    @Provides
    fun provideFiltersProvider(filters: Filters): FiltersInfoProvider =
            FiltersInfoProviderImpl(filters)

    @Provides
    fun provideBannerFactory(filters: FiltersInfoProvider, userInfoProvider: UserInfoProvider): BannerFactory =
            BannerFactory(filters, userInfoProvider)

    /**
     * This helper is always built for NATIVE_BLOCK_ID_GENERAL.
     */
    @Provides
    fun provideNativeBannerHelper(filters: FiltersInfoProvider, userInfoProvider: UserInfoProvider): NativeBannerHelper =
            NativeBannerHelper(BannerId.NATIVE_BLOCK_ID_GENERAL, filters, userInfoProvider)
}
