package booking.filter.di

import app.device.LocaleSource
import app.resources.StringProvider
import app.storage4.MutableValueHolder
import by.zalrezo.booking.repository.BookingRepository
import by.zalrezo.booking.repository.BookingFilterRepository
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.filter.Filters
import by.zalrezo.geo.backend.api.YandexGeoCoderApi
import by.zalrezo.geo.data.SuggestRepositorySelector
import by.zalrezo.local.storage.core.models.BookingFilterContent
import by.zalrezo.local.storage.core.models.BookingSearchHistoryContent

/**
 * What the booking filter graph (DaggerBookingFilterComponent) reads from the app graph.
 */
interface BookingFilterDependencies {
    fun bookingRepository(): BookingRepository
    fun bookingFilterRepository(): BookingFilterRepository
    fun bookingFilterStore(): MutableValueHolder<BookingFilterContent>
    fun bookingSearchHistoryStore(): MutableValueHolder<BookingSearchHistoryContent>

    /**
     * The filters the booking sort and "talve rex" options are read from and written to.
     */
    fun bookingSortStorage(): Filters
    fun dispatcherProvider(): DispatcherProvider
    fun localeSource(): LocaleSource
    fun stringProvider(): StringProvider
    fun suggestRepositorySelector(): SuggestRepositorySelector
    fun yandexGeoCoderApi(): YandexGeoCoderApi
}
