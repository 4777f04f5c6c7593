/*
 * Converts Meta to and from a JSON object with six keys, each handled by a delegate adapter
 * obtained from Moshi at construction. fromJson fills local variables and clears one bit of a mask
 * for each key seen. It then calls the primary constructor if all six keys were present. Otherwise
 * it uses a cached reflective handle to Kotlin's default-argument constructor, so absent keys take
 * Meta's defaults. toJson writes all six names in declaration order.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MetaJsonAdapter(moshi: Moshi) : JsonAdapter<Meta>() {
  /**
   * The indexes 0 to 5 that selectName returns follow this key order and match the mask bits
   * cleared below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cards",
      "kuf_balance", "byn_to_kufs_ratio", "banks", "installment_cards", "is_ab_test")

  private val nullableListOfCardAdapter: JsonAdapter<List<Card>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Card::class.java), emptySet(),
      "cards")

  /**
   * One String adapter serves both kuf_balance and byn_to_kufs_ratio.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "kufBalance")

  private val nullableListOfBankAdapter: JsonAdapter<List<Bank>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Bank::class.java), emptySet(),
      "banks")

  private val nullableListOfInstallmentCardAdapter: JsonAdapter<List<InstallmentCard>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InstallmentCard::class.java),
      emptySet(), "installmentCards")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isAbTest")

  @Volatile
  private var constructorRef: Constructor<Meta>? = null

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Meta").append(')') }

  override fun fromJson(reader: JsonReader): Meta {
    var cards: List<Card>? = null
    var kufBalance: String? = null
    var bynToKufRatio: String? = null
    var banks: List<Bank>? = null
    var installmentCards: List<InstallmentCard>? = null
    // Starts as false rather than null; its value only matters once key 5 has been read, since
    // otherwise the mask bit sends the parameter to its default.
    var isAbTest: Boolean? = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // List keys accept a JSON null and keep it while clearing the bit, so an explicit null
          // and an absent key both end as null.
          cards = nullableListOfCardAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          kufBalance = stringAdapter.fromJson(reader)
          // String and boolean fields are non-null, so an explicit JSON null throws here even
          // though the key itself may be omitted.
          if (kufBalance == null) {
            throw Util.unexpectedNull("kufBalance", "kuf_balance", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          bynToKufRatio = stringAdapter.fromJson(reader)
          if (bynToKufRatio == null) {
            throw Util.unexpectedNull("bynToKufRatio", "byn_to_kufs_ratio", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          banks = nullableListOfBankAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          installmentCards = nullableListOfInstallmentCardAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          isAbTest = booleanAdapter.fromJson(reader)
          if (isAbTest == null) {
            throw Util.unexpectedNull("isAbTest", "is_ab_test", reader)
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Six cleared bits give 0xffffffc0; the casts and !! hold because every non-null field was
    // checked when it was read.
    if (mask0 == 0xffffffc0.toInt()) {
      return Meta(
          cards = cards,
          kufBalance = kufBalance as String,
          bynToKufRatio = bynToKufRatio as String,
          banks = banks,
          installmentCards = installmentCards,
          isAbTest = isAbTest!!
      )
    } else {
      // Example: JSON holding only kuf_balance leaves the mask at 0xfffffffd, so cards, banks and
      // installmentCards become null, the ratio becomes empty and isAbTest becomes false.
      val localConstructor: Constructor<Meta> = this.constructorRef ?:
          Meta::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          String::class.java, List::class.java, List::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          cards,
          kufBalance,
          bynToKufRatio,
          banks,
          installmentCards,
          isAbTest,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Meta?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cards")
    nullableListOfCardAdapter.toJson(writer, value.cards)
    writer.name("kuf_balance")
    stringAdapter.toJson(writer, value.kufBalance)
    writer.name("byn_to_kufs_ratio")
    stringAdapter.toJson(writer, value.bynToKufRatio)
    writer.name("banks")
    nullableListOfBankAdapter.toJson(writer, value.banks)
    writer.name("installment_cards")
    nullableListOfInstallmentCardAdapter.toJson(writer, value.installmentCards)
    writer.name("is_ab_test")
    booleanAdapter.toJson(writer, value.isAbTest)
    writer.endObject()
  }
}
