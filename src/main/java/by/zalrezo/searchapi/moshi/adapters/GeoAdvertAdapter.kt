/*
 * Reads compact advert objects keyed "c", "i", "p", "r" and "v" into GeoAdvert values and writes
 * nothing back. Instead of allocating, each successful parse takes the next instance from a shared
 * pool and overwrites its fields, so a returned object is reused once the pool wraps around.
 * Objects missing coordinates, id or price decode to null.
 */
package by.zalrezo.searchapi.moshi.adapters

import by.zalrezo.searchapi.backend.entity.Price
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import geo.advert.GeoAdvert
import price.json.PriceJsonAdapter

class GeoAdvertAdapter internal constructor(
    moshi: Moshi
) : JsonAdapter<GeoAdvert>() {

  // Fixed pool of reusable instances, handed out in a cycle instead of allocating per parse.
  object GeoAdvertPool {

    @Suppress("MemberVisibilityCanBePrivate")
    private var index = 0
    private val size: Int = 4100
    val items: List<GeoAdvert> = List(size) {
      GeoAdvert(
          latitude = 1.0,
          longitude = 1.0,
          advertId = 1,
          price = null,
          insideRegion = false,
          isVip = false
      )
    }

    /**
     * index resets to 0 when it reaches 4099, before the read, so items 0 through 4098 are handed
     * out in turn and a cycle is 4099 parses long.
     */
    fun next(): GeoAdvert {
      if (index == size - 1) {
        index = 0
      }
      return items[index++]
    }
  }

  private val options = JsonReader.Options.of("c", "i", "p", "r", "v")

  private val idAdapter: JsonAdapter<Long?> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "i").nullSafe()

  private val coordinatesAdapter: JsonAdapter<List<Double?>?> =
      moshi.adapter<List<Double?>?>(Types.newParameterizedType(List::class.java,
      Double::class.javaObjectType),
      emptySet(), "c").nullSafe()

  private val flagAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean>(Boolean::class.java).nullSafe()

  private val priceAdapter = PriceJsonAdapter(moshi, Price.Currency.BYN)

  // Serialization is not supported; nothing is written.
  @ToJson
  override fun toJson(writer: JsonWriter, value: GeoAdvert?) {
  }

  @FromJson
  override fun fromJson(reader: JsonReader): GeoAdvert? {
    var advertId: Long? = null
    var price: Price? = null
    // An absent "r" leaves insideRegion true, but a JSON null or false makes it false, since the
    // flag is compared to true.
    var insideRegion: Boolean = true
    var isVip: Boolean = false

    var latitude: Double? = null
    var longitude: Double? = null
    reader.beginObject()
    loop@while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Coordinates arrive as [longitude, latitude], so [27.5, 53.9] gives longitude 27.5 and
          // latitude 53.9. A list of any other length is ignored and leaves both null, so the
          // advert decodes to null.
          coordinatesAdapter.fromJson(reader)?.let {
            if (it.size == 2) {
              latitude = it.get(1)
              longitude = it.get(0)
            }
          }
        }
        1 -> advertId = idAdapter.fromJson(reader)
        2 -> price = priceAdapter.fromJson(reader)
        3 -> insideRegion = flagAdapter.fromJson(reader) == true
        4 -> isVip = flagAdapter.fromJson(reader) == true
        else -> reader.skipValue()
      }
    }
    reader.endObject()
    return if (payloadIsValid(
            advertId = advertId,
            price = price,
            insideRegion = insideRegion,
            isVip = isVip,
            lat = latitude,
            lon = longitude
        )
    ) {
      // Fields are overwritten in place, so a caller keeping an earlier result sees it change when
      // the pool cycles back to that slot.
      GeoAdvertPool
          .next()
          .also {
            it.advertId = advertId!!
            it.latitude = latitude!!
            it.longitude = longitude!!
            it.price = price
            it.insideRegion = insideRegion
            it.isVip = isVip
          }
    } else null
  }

  /**
   * Only the coordinates, the id and the price decide validity; the two flag parameters do not
   * affect the result.
   */
  private fun payloadIsValid(
      lat: Double?,
      lon: Double?,
      advertId: Long?,
      price: Any?,
      insideRegion: Boolean?,
      isVip: Boolean?
  ): Boolean =
      lat != null &&
          lon != null &&
          advertId != null &&
          price != null
}
