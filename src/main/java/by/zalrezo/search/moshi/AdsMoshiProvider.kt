/*
 * Builds the Moshi used for search data. The price, ZonedDateTime and parameter adapters are added
 * to the builder, and get() returns a provider that builds a new Moshi on every moshi() call.
 */
package by.zalrezo.search.moshi

import by.zalrezo.re.sharedmodels.moshi.ZonedDateTimeAdapter
import by.zalrezo.search.moshi.adapters.ParameterAdapter
import by.zalrezo.search.moshi.adapters.PriceAdapterFactory
import com.squareup.moshi.Moshi

interface AdsMoshiProvider {

    fun moshi(): Moshi

    class MoshiWithAdaptersProvider : AdsMoshiProvider {
        override fun moshi(): Moshi {
            return Moshi.Builder()
                    .add(PriceAdapterFactory())
                    .add(ZonedDateTimeAdapter())
                    .add(ParameterAdapter(Moshi.Builder().build()))
                    .build()
        }
    }

    companion object {
        fun get(): AdsMoshiProvider {
            return MoshiWithAdaptersProvider()
        }
    }
}
