/*
 * Supplies the app's configured Moshi. The factory returns a new DefaultMoshiProvider, and each
 * createMoshi call builds a new instance with price, ZonedDateTime, parameter and geo-advert
 * adapters registered.
 */
package network.moshi

import by.zalrezo.searchapi.moshi.adapters.GeoAdvertAdapter
import by.zalrezo.searchapi.moshi.adapters.ParameterAdapter
import by.zalrezo.sharedmodels.moshi.ZonedDateTimeAdapter
import com.squareup.moshi.Moshi
import price.json.PriceAdapterFactory

interface MoshiProvider {
    fun createMoshi(): Moshi

    companion object MoshiProviderFactory {
        fun create(): MoshiProvider {
            return DefaultMoshiProvider()
        }
    }

    class DefaultMoshiProvider : MoshiProvider {
        override fun createMoshi(): Moshi {
            val priceAdapterFactory = PriceAdapterFactory()

            // ParameterAdapter and GeoAdvertAdapter receive this plain Moshi, which has none of
            // the adapters added below.
            val moshiWithoutAdapters = Moshi.Builder().build()

            return Moshi.Builder().apply {
                add(priceAdapterFactory)
                add(ZonedDateTimeAdapter())
                add(ParameterAdapter(moshiWithoutAdapters))
                add(GeoAdvertAdapter(moshiWithoutAdapters))
            }.build()
        }
    }
}
