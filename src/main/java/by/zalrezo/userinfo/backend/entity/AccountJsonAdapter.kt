/*
 * Converts Account to and from JSON with Moshi. fromJson matches each key against a fixed options
 * table and stores the value in a local. It also clears one bit per key found, then builds the
 * object through the plain constructor or the default-argument constructor. toJson writes the
 * seven keys back in the same order. Both directions share the per-type delegate adapters created
 * once in the constructor.
 */
package by.zalrezo.userinfo.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

internal class AccountJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Account>() {
  /**
   * Lazily caches the reflective default-argument constructor so it is looked up at most once per
   * thread race. Two threads racing may both look it up, but they store an equivalent value.
   */
  @Volatile
  private var constructorRef: Constructor<Account>? = null

  /**
   * selectName returns the index of a key in this list, so the order here must match the when
   * branches in fromJson; 0 is "id" and 6 is "balance".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "account_id",
      "created_at",
      "phone",
      "email",
      "verified_phone",
      "balance")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "securedId")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "isVerified")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "balance")

  override fun fromJson(reader: JsonReader): Account {
    var securedId: String? = null
    var id: Long? = null
    var createdAt: String? = null
    var verifiedPhone: String? = null
    var email: String? = null
    var isVerified: Boolean? = null
    var balance: Int? = null
    // A cleared bit marks a field that was present in the JSON
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the JSON overwrites the earlier value, and its bit stays cleared.
      when (reader.selectName(options)) {
        0 -> {
          securedId = nullableStringAdapter.fromJson(reader)
          // Bit n corresponds to option index n; an explicit JSON null still counts as present.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          createdAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          verifiedPhone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          isVerified = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          balance = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 through 6 of -1 leaves -1 and not 0x7F, which is -128. So this branch runs
    // only when all seven keys appeared; with "balance" missing the mask is -128 or 0x40, which is
    // -64.
    if (mask0 == -128) {
      // Every field was present
      return Account(
        securedId = securedId,
        id = id,
        createdAt = createdAt,
        verifiedPhone = verifiedPhone,
        email = email,
        isVerified = isVerified,
        balance = balance
      )
    }
    // Missing fields take their defaults through the synthetic constructor
    val localConstructor: Constructor<Account> = this.constructorRef
      ?: Account::class.java.getDeclaredConstructor(String::class.java, Long::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // Kotlin's default-argument constructor treats each set bit in the mask as "use the default"
    // for that parameter. The trailing null fills the marker slot.
    return localConstructor.newInstance(
      securedId,
      id,
      createdAt,
      verifiedPhone,
      email,
      isVerified,
      balance,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: Account?) {
    if (value == null) {
      // A null Account is rejected here instead of being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.securedId)
    writer.name("account_id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value.createdAt)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value.verifiedPhone)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("verified_phone")
    nullableBooleanAdapter.toJson(writer, value.isVerified)
    writer.name("balance")
    nullableIntAdapter.toJson(writer, value.balance)
    writer.endObject()
  }

  /**
   * Sized for the 29 characters of the fixed text.
   */
  override fun toString(): String {
    return buildString(29) {
      append("GeneratedJsonAdapter(").append("Account").append(')')
    }
  }
}
