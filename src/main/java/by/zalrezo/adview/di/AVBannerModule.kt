/*
 * Provides one banner helper per PerFeature component, built with a user info provider that reads
 * the account through the injected AccountInteractor.
 */
package by.zalrezo.adview.di

import by.zalrezo.account.interactor.AccountInteractor
import by.zalrezo.re.banner.helper.AvBannerHelper
import by.zalrezo.re.banner.provider.UserInfoProviderImpl
import by.zalrezo.re.core.di.PerFeature
import dagger.Module
import dagger.Provides

@Module
class AVBannerModule {

    @PerFeature
    @Provides
    fun providesBannerHelper(accountInteractor: AccountInteractor) =
        AvBannerHelper(userInfoProvider = UserInfoProviderImpl(accountInteractor))

}
