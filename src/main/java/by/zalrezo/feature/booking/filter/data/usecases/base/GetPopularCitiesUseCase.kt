/*
 * Supplies the popular cities for the booking filter, working on the IO dispatcher. Cities from
 * the BOOKING_POPULAR_CITIES toggle are mapped through the mapper and returned when there is at
 * least one. Otherwise a fixed list of six cities, built once when the instance is created, is
 * returned instead.
 */
package by.zalrezo.feature.booking.filter.data.usecases.base

import app.booking.PopularCityMapper
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.feature.toggles.FeatureToggles
import icons.IconHolderD
import kotlinx.coroutines.withContext
import booking.filter.state.PopularCity
import app.beldaro.Brest
import app.beldaro.Gomel
import app.beldaro.Grodno
import app.beldaro.Minsk
import app.beldaro.Mogilev
import app.beldaro.Vitebsk

internal class GetPopularCitiesUseCase(
    private val popularCitiesFormatter: PopularCityMapper,
    private val dispatchersProvider: DispatcherProvider,
) {

    /**
     * Built once per instance, so every fallback call returns this same list rather than building
     * a new one.
     */
    private val popularCities: List<PopularCity> = getDefaultPopularCity()

    suspend operator fun invoke(): List<PopularCity> = withContext(dispatchersProvider.io) {
        // A null toggle value makes the map result null, and an empty toggle list maps to an empty
        // list; both fail takeIf and fall back. Two toggle entries give exactly those two cities,
        // not merged with the defaults.
        FeatureToggles.BOOKING_POPULAR_CITIES.value?.map { popularCitiesFormatter.toCity(it) }.takeIf { cities ->
            !cities.isNullOrEmpty()
        } ?: popularCities
    }

    private fun getDefaultPopularCity(): List<PopularCity> {
        val minsk = PopularCity(
            id = MINSK_ID,
            gtsu = MINSK_GTSU,
            name = "Минск",
            fullName = "Минск",
            brandIcon = IconHolderD.Minsk,
        )
        val grodno = PopularCity(
            id = GRODNO_ID,
            gtsu = GRODNO_GTSU,
            name = "Гродно",
            fullName = "Гродно",
            brandIcon = IconHolderD.Grodno,
        )
        val brest = PopularCity(
            id = BREST_ID,
            gtsu = BREST_GTSU,
            name = "Брест",
            fullName = "Брест",
            brandIcon = IconHolderD.Brest,
        )
        val mogilev = PopularCity(
            id = MOGILEV_ID,
            gtsu = MOGILEV_GTSU,
            name = "Могилёв",
            fullName = "Могилёв",
            brandIcon = IconHolderD.Mogilev,
        )
        val gomel = PopularCity(
            id = GOMEL_ID,
            gtsu = GOMEL_GTSU,
            name = "Гомель",
            fullName = "Гомель",
            brandIcon = IconHolderD.Gomel,
        )
        val vitebsk = PopularCity(
            id = VITEBSK_ID,
            gtsu = VITEBSK_GTSU,
            name = "Витебск",
            fullName = "Витебск",
            brandIcon = IconHolderD.Vitebsk,
        )

        // The list keeps this order, which is not id order (5, 4, 1, 6, 3, 2).
        return listOf(minsk, grodno, brest, mogilev, gomel, vitebsk)
    }

    /**
     * Each city pairs a gtsu path with a numeric id, matched by the name prefix of the constant.
     */
    private companion object {
        private const val MINSK_GTSU = "country-belarus~province-minsk~locality-minsk"
        private const val MINSK_ID = 5

        private const val GRODNO_GTSU = "country-belarus~province-grodnenskaja_oblast~locality-grodno"
        private const val GRODNO_ID = 4

        private const val BREST_GTSU = "country-belarus~province-brestskaja_oblast~locality-brest"
        private const val BREST_ID = 1

        /**
         * Unlike the other cities, this path has an extra area segment between province and
         * locality.
         */
        private const val VITEBSK_GTSU = "country-belarus~province-vitebskaja_oblast~area-vitebsk~locality-vitebsk"
        private const val VITEBSK_ID = 2

        private const val GOMEL_GTSU = "country-belarus~province-gomelskaja_oblast~locality-gomel"
        private const val GOMEL_ID = 3

        private const val MOGILEV_GTSU = "country-belarus~province-mogilyovskaja_oblast~locality-mogilyov"
        private const val MOGILEV_ID = 6
    }
}
