/*
 * Maps a toggle-provided popular city to filter state, localizing both names for the app locale
 * and using an empty string when localization returns null.
 */
package app.booking

import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.feature.toggles.entities.BookingPopularCity
import booking.filter.state.PopularCity
import app.device.LocaleSource

class PopularCityMapper(private val appLocale: LocaleSource) {
  fun toCity(city: BookingPopularCity): PopularCity =
    PopularCity(
      id = city.id,
      name = city.name.localizeString(appLocale) ?: "",
      fullName = city.fullName.localizeString(appLocale) ?: "",
      image = city.image,
      gtsu = city.gtsu,
    )
}
