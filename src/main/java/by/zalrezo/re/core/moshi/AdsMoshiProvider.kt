/*
 * Supplies the Moshi instance for ads JSON, with the Price, ZonedDateTime and Parameter adapters
 * registered; get() returns a MoshiWithAdaptersProvider.
 */
package by.zalrezo.re.core.moshi

import by.zalrezo.re.core.moshi.adapters.ParameterAdapter
import by.zalrezo.re.core.moshi.adapters.PriceAdapterFactory
import by.zalrezo.re.sharedmodels.moshi.ZonedDateTimeAdapter

import com.squareup.moshi.Moshi

interface AdsMoshiProvider {
    fun moshi(): Moshi

    companion object {
        fun get(): AdsMoshiProvider = MoshiWithAdaptersProvider()
    }

    class MoshiWithAdaptersProvider : AdsMoshiProvider {
        /**
         * Each call builds a new Moshi instance.
         */
        override fun moshi(): Moshi {
            return Moshi.Builder()
                    .add(PriceAdapterFactory())
                    .add(ZonedDateTimeAdapter())
                    .add(ParameterAdapter(Moshi.Builder().build()))
                    .build()
        }
    }
}
