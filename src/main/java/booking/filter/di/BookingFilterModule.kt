/*
 * None of these methods has a scope annotation, so Dagger calls them again for every request. Each
 * filter screen factory therefore gets its own GuestOptionsAdjuster.
 */
package booking.filter.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.booking.guests.GuestOptionsAdjuster
import app.resources.StringProvider
import by.zalrezo.core.android.arch.ZalrezoViewModelProvider
import by.zalrezo.feature.booking.filter.data.BookingFilterInteractor
import by.zalrezo.feature.booking.filter.ui.screen.filter.BookingFilterViewModelFactory
import by.zalrezo.feature.booking.filter.ui.screen.impressions.TalveRexViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

/**
 * Provisions of the booking filter component: the guests calculator, the map based view model
 * factory and the factories of the filter and impressions screens.
 */
@Module
internal class BookingFilterModule {

    @Provides
    fun provideGuestOptionsAdjuster(): GuestOptionsAdjuster = GuestOptionsAdjuster()

    @Provides
    fun provideViewModelFactory(
        creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
    ): ViewModelProvider.Factory = ZalrezoViewModelProvider(creators)

    @Provides
    fun provideFilterViewModelFactory(
        interactor: BookingFilterInteractor,
        resourcesProvider: StringProvider,
        guestsCalculator: GuestOptionsAdjuster,
    ): BookingFilterViewModelFactory = BookingFilterViewModelFactory(interactor, resourcesProvider, guestsCalculator)

    @Provides
    fun provideImpressionsViewModelFactory(interactor: BookingFilterInteractor): TalveRexViewModelFactory =
        TalveRexViewModelFactory(interactor)
}
