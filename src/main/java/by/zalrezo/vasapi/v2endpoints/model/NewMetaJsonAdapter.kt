/*
 * Reads and writes NewMeta as a JSON object of five optional keys, each handled by a nullable
 * Moshi adapter. fromJson records which keys appeared in a bitmask. When all five appeared it
 * calls the primary constructor; otherwise it calls the defaults constructor found by reflection,
 * so absent keys get NewMeta's declared defaults rather than null. That constructor is looked up
 * once and cached in constructorRef. toJson hands every property to its adapter in a fixed order.
 */
package by.zalrezo.vasapi.v2endpoints.model

import by.zalrezo.vasapi.model.Bank
import by.zalrezo.vasapi.model.Card
import by.zalrezo.vasapi.model.InstallmentCard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

public class NewMetaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewMeta>() {
  /**
   * Volatile, so a constructor stored by one thread is seen by the others; two threads that race
   * on the first lookup each store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<NewMeta>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("banks", "cards", "installments",
      "wallet", "is_ab_test")

  private val nullableListOfBankAdapter: JsonAdapter<List<Bank>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Bank::class.java), emptySet(), "banks")

  private val nullableListOfCardAdapter: JsonAdapter<List<Card>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Card::class.java), emptySet(), "cards")

  private val nullableListOfInstallmentCardAdapter: JsonAdapter<List<InstallmentCard>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InstallmentCard::class.java), emptySet(),
      "installments")

  private val nullableNewWalletAdapter: JsonAdapter<NewWallet?> =
      moshi.adapter(NewWallet::class.java, emptySet(), "wallet")

  /**
   * Uses the boxed Boolean type so that a JSON null can be read as null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAbTest")

  public override fun fromJson(reader: JsonReader): NewMeta {
    var banks: List<Bank>? = null
    var cards: List<Card>? = null
    var installments: List<InstallmentCard>? = null
    var wallet: NewWallet? = null
    // Starts as null, but an absent is_ab_test still ends up false through the defaults
    // constructor, while an explicit null stays null.
    var isAbTest: Boolean? = null
    // Each set bit marks a property that was absent and takes its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          banks = nullableListOfBankAdapter.fromJson(reader)
          // Clears bit 0.
          mask0 = mask0 and -2
        }
        1 -> {
          cards = nullableListOfCardAdapter.fromJson(reader)
          // Clears bit 1.
          mask0 = mask0 and -3
        }
        2 -> {
          installments = nullableListOfInstallmentCardAdapter.fromJson(reader)
          // Clears bit 2.
          mask0 = mask0 and -5
        }
        3 -> {
          wallet = nullableNewWalletAdapter.fromJson(reader)
          // Clears bit 3.
          mask0 = mask0 and -9
        }
        4 -> {
          isAbTest = nullableBooleanAdapter.fromJson(reader)
          // Clears bit 4.
          mask0 = mask0 and -17
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all five bits of -1 gives -32. For example, with only banks and wallet present,
    // mask0 is -1 and -2 and -9, which is -10. Bits 1, 2 and 4 stay set, so cards, installments
    // and isAbTest take their defaults.
    return if (mask0 == -32) {
      // All properties present, call the constructor directly.
      NewMeta(
          banks = banks,
          cards = cards,
          installments = installments,
          wallet = wallet,
          isAbTest = isAbTest
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NewMeta> = this.constructorRef ?:
          NewMeta::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          List::class.java, NewWallet::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with defaults; the last argument
      // fills the marker parameter and is passed as null.
      localConstructor.newInstance(
          banks,
          cards,
          installments,
          wallet,
          isAbTest,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: NewMeta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("banks")
    nullableListOfBankAdapter.toJson(writer, value_.banks)
    writer.name("cards")
    nullableListOfCardAdapter.toJson(writer, value_.cards)
    writer.name("installments")
    nullableListOfInstallmentCardAdapter.toJson(writer, value_.installments)
    writer.name("wallet")
    nullableNewWalletAdapter.toJson(writer, value_.wallet)
    writer.name("is_ab_test")
    nullableBooleanAdapter.toJson(writer, value_.isAbTest)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(NewMeta)"
}
