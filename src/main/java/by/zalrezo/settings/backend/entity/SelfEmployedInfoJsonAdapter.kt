/*
 * Converts SelfEmployedInfo to and from a JSON object whose ten keys are listed in options.
 * fromJson accepts the keys in any order and records the ones it has seen in a bit mask. If all
 * ten were present, it calls the plain constructor. If any were missing, it uses a cached
 * reflective constructor that takes the mask and fills in the property defaults. toJson always
 * writes all ten keys in the same order.
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class SelfEmployedInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelfEmployedInfo>() {

  /**
   * selectName returns a position in this list, so this order must match the branch numbers in
   * fromJson: 0 is the first name and 9 is the zip code.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "self_employed_first_name",
    "self_employed_last_name",
    "self_employed_middle_name",
    "self_employed_vat",
    "short_rental_lord",
    "self_employed_city",
    "self_employed_street",
    "self_employed_house",
    "self_employed_apartments",
    "self_employed_zipcode"
  )

  /**
   * One adapter serves all nine String properties. A JSON null read through it comes back as null,
   * and fromJson turns that into an error.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java,
    emptySet(),
    "name"
  )

  /**
   * The adapter is looked up for the primitive boolean type. A JSON null read here also yields
   * null and is rejected in fromJson.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
    Boolean::class.javaPrimitiveType,
    emptySet(),
    "rentChecked"
  )

  /**
   * The reflective constructor is looked up on the first read that has missing keys and is kept
   * for later reads. Threads that race on that first lookup each store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<SelfEmployedInfo>? = null

  override fun fromJson(reader: JsonReader): SelfEmployedInfo {
    // It starts as false rather than null because the defaults constructor takes a primitive
    // boolean, and reflection cannot pass null there. The mask still marks it as absent, so its
    // default is used.
    var rentChecked: Boolean? = false
    reader.beginObject()
    var index: String? = null
    // All bits start set, and each key that is read clears its own bit, from bit 0 for the first
    // name up to bit 9 for the zip code. A bit that is still set tells the constructor to use that
    // property's default.
    var mask = -1
    var name: String? = null
    var surName: String? = null
    var middleName: String? = null
    var vat: String? = null
    var city: String? = null
    var street: String? = null
    var house: String? = null
    var room: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in options are dropped together with their whole value, even a nested one.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a known key throws instead of falling back to the default. A key
          // repeated in the object overwrites the earlier value.
          name = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                  "name", "self_employed_first_name", reader
              )
          mask = mask and 0x1.inv()
        }
        1 -> {
          surName = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                  "surName", "self_employed_last_name", reader
              )
          mask = mask and 0x2.inv()
        }
        2 -> {
          middleName = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                "middleName",
                  "self_employed_middle_name", reader
              )
          mask = mask and 0x4.inv()
        }
        3 -> {
          vat = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                "vat",
                  "self_employed_vat", reader
              )
          mask = mask and 0x8.inv()
        }
        4 -> {
          rentChecked = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                  "rentChecked", "short_rental_lord", reader
              )
          mask = mask and 0x10.inv()
        }
        5 -> {
          city = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                "city", "self_employed_city", reader
              )
          mask = mask and 0x20.inv()
        }
        6 -> {
          street = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                "street", "self_employed_street", reader
              )
          mask = mask and 0x40.inv()
        }
        7 -> {
          house = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                  "house", "self_employed_house", reader
              )
          mask = mask and 0x80.inv()
        }
        8 -> {
          room = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                  "room", "self_employed_apartments", reader
              )
          mask = mask and 0x100.inv()
        }
        9 -> {
          index = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                  "index", "self_employed_zipcode", reader
              )
          mask = mask and 0x200.inv()
        }
      }
    }
    reader.endObject()
    // All ten properties were present: call the primary constructor directly.
    if (mask == 0.inv() shl 10) {
      // Example: reading all ten keys clears bits 0 through 9 and leaves -1 shl 10. Every local is
      // then non-null, so the !! checks cannot fail.
      return SelfEmployedInfo(
          name = name!!,
          surName = surName!!,
          middleName = middleName!!,
          vat = vat!!,
          rentChecked = rentChecked!!,
          city = city!!,
          street = street!!,
          house = house!!,
          room = room!!,
          index = index!!
      )
    }
    // Some properties were missing: use the synthetic constructor that fills in defaults.
    val localConstructor: Constructor<SelfEmployedInfo> = this.constructorRef
        ?: SelfEmployedInfo::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // Example: if only the first name and VAT were read, bits 0x1 and 0x8 are cleared and the
    // other eight stay set. The constructor keeps those two values and substitutes defaults for
    // the rest. The trailing null fills the marker parameter.
    return localConstructor.newInstance(
      name,
      surName,
      middleName,
      vat,
      rentChecked,
      city,
      street,
      house,
      room,
      index,
      mask,
      null
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: SelfEmployedInfo?
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, even when its value equals the default. Reading this output back
    // therefore always takes the direct-constructor path.
    writer.beginObject()
    writer.name("self_employed_first_name")
    stringAdapter.toJson(
        writer,
        value_.name
    )
    writer.name("self_employed_last_name")
    stringAdapter.toJson(
        writer,
        value_.surName
    )
    writer.name("self_employed_middle_name")
    stringAdapter.toJson(
        writer,
        value_.middleName
    )
    writer.name("self_employed_vat")
    stringAdapter.toJson(
        writer,
        value_.vat
    )
    writer.name("short_rental_lord")
    booleanAdapter.toJson(
        writer,
        value_.rentChecked
    )
    writer.name("self_employed_city")
    stringAdapter.toJson(
        writer,
        value_.city
    )
    writer.name("self_employed_street")
    stringAdapter.toJson(
        writer,
        value_.street
    )
    writer.name("self_employed_house")
    stringAdapter.toJson(
        writer,
        value_.house
    )
    writer.name("self_employed_apartments")
    stringAdapter.toJson(
        writer,
        value_.room
    )
    writer.name("self_employed_zipcode")
    stringAdapter.toJson(
        writer,
        value_.index
    )
    writer.endObject()
  }

  /**
   * The capacity 38 equals the length of the finished text: 21 characters for the prefix, 16 for
   * the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(")
    append("SelfEmployedInfo")
    append(')')
  }
}
