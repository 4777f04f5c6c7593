/*
 * Prepares a Filter before use by choosing one of three setups by its name. Names containing a
 * colon, other than "GENERAL", get the id after the colon as "atid", and the seller's user info
 * decides "company_ad". "ZALREZO_MARKET" gets fixed query values. Every other filter gets the
 * saved region and areas through FilterStateApplier. "GENERAL" also gets booking dates, guests and
 * place restored from bookingSerializedStorage, or defaults, plus the parent and category from
 * AppPreferences. Finally the interceptor is attached, so it only sees changes made after these
 * initial values.
 */
package by.zalrezo.filter.filter

import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.filter.Filter
import by.zalrezo.filter.Filters
import by.zalrezo.filter.extensions.booking.setCalendarRange
import by.zalrezo.filter.extensions.booking.setGuests
import by.zalrezo.local.storage.core.models.BookingFilterContent
import by.zalrezo.userinfo.backend.UserInfoRepository
import filter.parameters.ParameterChangeHandler as DefaultValuesInterceptor
import java.util.Calendar
import app.storage4.MutableValueHolder
import app.util.DateUtils

open class FilterInitializerExternal(
    internal val appPreferences: AppPreferences,
    private val userInfoRepository: UserInfoRepository,
    private val defaultValuesInterceptor: DefaultValuesInterceptor,
    private val bookingSerializedStorage: MutableValueHolder<BookingFilterContent>,
) : Filters.FilterInitializer {

    override suspend fun invoke(filter: Filter) {
        when {

            // This branch is checked first, so a name like "ZALREZO_MARKET:5" takes this path
            // rather than the market one.
            filter.name != "GENERAL" && filter.name.contains(":") -> {
                filter.getFilterIdFromUrl()?.let { filter.data.queryMap["atid"] = it.toString() }
                filter.setSellerTypeIfNeed()

            }
            filter.name == "ZALREZO_MARKET" -> {
                filter.data.queryMap["cmp"] = "1"
                filter.data.queryMap["b2c"] = "1"
                filter.data.queryMap["cnd"] = "2"

                filter.buildFilterEditor(FilterStateApplier(filter, this))
            }
            else -> {

                filter.buildFilterEditor(FilterStateApplier(filter, this))

                // Booking parent category: restore the saved booking search or fall back to defaults
                if (filter.name == "GENERAL" &&
                    appPreferences.parentId == 25000L) {
                    // The lambda ends in an assignment and so yields Unit, which means the run
                    // fallback executes only when nothing is stored.
                    bookingSerializedStorage.value?.let { filterContent ->
                        if (filterContent.isMapMove) {
                            // A stored map-move flag and its bbox are cleared in storage before
                            // the content is used, so a later restore starts without them.
                            bookingSerializedStorage.update(
                                filterContent.copy(isMapMove = false, bbox = null))
                        }
                        val guests = filterContent.guests
                        // Each key repeats as many times as its count, e.g. {1=2, 2=1} becomes
                        // "1,1,2".
                        val bookingGuestValue = guests.flatMap { distribution ->
                            List(distribution.value) { distribution.key }
                        }
                            .joinToString(",")

                        filter.setCalendarRange(
                            resolveDates(
                                filterContent.selectedDates?.from to
                                        filterContent.selectedDates?.to
                            )
                        )

                        // Keys 1 to 5 become other codes and any other key becomes 18. If two keys
                        // map to the same code, the later entry's count replaces the earlier one
                        // rather than adding to it.
                        filter.setGuests(guests.mapKeys { (k, _) ->
                            when (k) {
                                1 -> 18
                                2 -> 12
                                3 -> 3
                                4 -> 17
                                5 -> 2
                                else -> 18
                            }
                        })

                        filter.data.queryMap["bku"] = bookingGuestValue
                        filter.data.queryMap["gtsy"] = filterContent.suggest?.query ?: ""
                        filter.data.queryMap["booking_search_address_title"] =
                            filterContent.suggest?.title ?: ""
                    }
                        ?: run {
                            val (from, to) = defaultDateRange()
                            filter.setCalendarRange(from to to)
                            filter.data.queryMap["bku"] = "1,1"
                            filter.data.queryMap["gtsy"] = "country-belarus"
                            filter.data.queryMap["booking_search_address_title"] =
                                "Вся Беларусь"
                        }
                }
                if (filter.name == "GENERAL") {
                    // A missing parent id becomes -1. triggerChange = false sets the parent
                    // without the change handling a normal switch would run.
                    val parentId = appPreferences.parentId ?: -1L
                    filter.changeParent(parentId, triggerChange = false)
                    filter.updateParameter("category", appPreferences.categoryId?.toString())
                }
                // Set for every filter in this branch, after any GENERAL handling.
                filter.data.queryMap["b2c"] = "n:1"
            }

        }
        // Reached only if nothing above threw, e.g. a Failure from setSellerTypeIfNeed skips it.
        filter.addInterceptor(defaultValuesInterceptor)
    }

    // Replaces complete saved dates with the default range when they start before it
    private fun resolveDates(
        savedDates: Pair<Float?, Float?>,
    ): Pair<Float, Float> {
        val defaultDates = defaultDateRange()
        val (from, to) = savedDates
        // Incomplete saved dates also fall back to the default range: setCalendarRange takes
        // both bounds.
        return if (from == null || to == null || defaultDates.first > from) {
            defaultDates
        } else {
            from to to
        }
    }

    private fun defaultDateRange(): Pair<Float, Float> {
        val from = System.currentTimeMillis()
        // The day is added by Calendar in the device's time zone.
        val to =
            (Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, +1) }.timeInMillis)

        return DateUtils.toDaysSince1970Range(from to to)
    }

    // The part of the filter name after the colon, e.g. "USER:123" gives "123".
    private fun Filter.getFilterIdFromUrl(): String? =
        name.substringAfter(":", "").takeIf { it.isNotEmpty() }

    private suspend fun Filter.setSellerTypeIfNeed() {
        val id = getFilterIdFromUrl() ?: return
        when (val result = userInfoRepository.getUserInfo(id)) {
            is UserInfoRepository.UserResult.Success -> {
                updateParameter(
                    "company_ad",
                    if (result.userInfo.isCompany == true) "1" else null
                )
            }
            is UserInfoRepository.UserResult.Failure -> {
                // Rethrows out of invoke, so initialization stops and no interceptor is added.
                throw result.throwable
            }
            // The parameter is left unchanged when the user isn't found, while a non-company
            // result clears it by passing null.
            UserInfoRepository.UserResult.NotFound -> Unit
        }
    }
}
