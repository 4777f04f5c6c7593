/*
 * Converts a SearchHistory to and from a JSON object with seven keys. Strings, LocalDate values
 * and the guest map are each delegated to adapters obtained from the given Moshi. While reading,
 * fromJson clears one mask bit for each defaulted property it sees, either id or searchedDate.
 * When both were read it calls the ordinary constructor. Otherwise it calls the reflective
 * defaults constructor, cached in constructorRef, which generates the missing values. toJson
 * writes every key, so the stored id and date survive a round trip.
 */
package by.zalrezo.local.storage.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate

/**
 * GENERATED JSON adapter
 * for @see [SearchHistory]
 */
class SearchHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<SearchHistory>() {
  /**
   * The order fixes the indexes the when branches use: "id" is 0, and so on through "searchedDate"
   * at 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "address", "addressTag",
      "dateFrom", "dateTo", "guests", "searchedDate")

  /**
   * This one adapter serves id, address and addressTag.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val localDateAdapter: JsonAdapter<LocalDate> =
      moshi.adapter(LocalDate::class.java, emptySet(), "dateFrom")

  /**
   * The value type is Integer because a generic Map holds boxed values, not primitive ints.
   */
  private val mapOfStringIntAdapter: JsonAdapter<kotlin.collections.Map<String, Int>> =
      moshi.adapter(Types.newParameterizedType(kotlin.collections.Map::class.java, String::class.java,
      Integer::class.java), emptySet(), "guests")

  @Volatile
  private var constructorRef: Constructor<SearchHistory>? = null

  override fun fromJson(reader: JsonReader): SearchHistory {
    var id: String? = null
    var address: String? = null
    var addressTag: String? = null
    var dateFrom: LocalDate? = null
    var dateTo: LocalDate? = null
    var guests: kotlin.collections.Map<String, Int>? = null
    var searchedDate: LocalDate? = null
    // Bit 0 stands for id and bit 6 for searchedDate, the only two properties with defaults. A set
    // bit tells the constructor to use the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null for id is rejected rather than replaced by a default.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
        2 -> addressTag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressTag", "addressTag",
            reader)
        3 -> dateFrom = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateFrom", "dateFrom",
            reader)
        4 -> dateTo = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateTo", "dateTo", reader)
        5 -> guests = mapOfStringIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guests", "guests",
            reader)
        6 -> {
          searchedDate = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchedDate",
              "searchedDate", reader)
          // 0xffffffbf clears bit 6, whose value is 64.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 and 6 cleared is -66, which is 0xffffffbe, so both id and searchedDate were
    // read and !! cannot fail. If only id was read, the mask is 0xffffffbf and control takes the
    // else branch.
    return if (mask0 == 0xffffffbe.toInt()) {
      // Required properties without defaults still throw missingProperty when absent, in either
      // branch.
      SearchHistory(
          id = id!!,
          address = address ?: throw Util.missingProperty("address", "address", reader),
          addressTag = addressTag ?: throw Util.missingProperty("addressTag", "addressTag", reader),
          dateFrom = dateFrom ?: throw Util.missingProperty("dateFrom", "dateFrom", reader),
          dateTo = dateTo ?: throw Util.missingProperty("dateTo", "dateTo", reader),
          guests = guests ?: throw Util.missingProperty("guests", "guests", reader),
          searchedDate = searchedDate!!
      )
    } else {
      // The parameter list has the seven property types, then the Int mask, then the marker, which
      // matches the Kotlin defaults constructor.
      val localConstructorRef = constructorRef
          ?: SearchHistory::class.java.getDeclaredConstructor(String::class.java, String::class.java,
               String::class.java, LocalDate::class.java, LocalDate::class.java,
               kotlin.collections.Map::class.java, LocalDate::class.java,
               Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // id or searchedDate may be null here; their set mask bits make the constructor generate a
      // new UUID string or use LocalDate.now() instead.
      localConstructorRef.newInstance(
          id,
          address ?: throw Util.missingProperty("address", "address", reader),
          addressTag ?: throw Util.missingProperty("addressTag", "addressTag", reader),
          dateFrom ?: throw Util.missingProperty("dateFrom", "dateFrom", reader),
          dateTo ?: throw Util.missingProperty("dateTo", "dateTo", reader),
          guests ?: throw Util.missingProperty("guests", "guests", reader),
          searchedDate,
          mask0,
          null
      )
    }
  }

  /**
   * Both defaulted properties are written, so reading the output back keeps the original id and
   * searchedDate instead of generating new ones.
   */
  override fun toJson(writer: JsonWriter, value_: SearchHistory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("addressTag")
    stringAdapter.toJson(writer, value_.addressTag)
    writer.name("dateFrom")
    localDateAdapter.toJson(writer, value_.dateFrom)
    writer.name("dateTo")
    localDateAdapter.toJson(writer, value_.dateTo)
    writer.name("guests")
    mapOfStringIntAdapter.toJson(writer, value_.guests)
    writer.name("searchedDate")
    localDateAdapter.toJson(writer, value_.searchedDate)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SearchHistory)"
}
