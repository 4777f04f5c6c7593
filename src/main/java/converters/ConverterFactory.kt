package converters

import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The JSON converter the static geocoder API reads its bodies with (MapApi): Moshi, with the
 * generated adapters of the entities.
 */
fun converterFactory(): Converter.Factory = MoshiConverterFactory.create()
