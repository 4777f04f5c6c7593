/*
 * Reads and writes RentalObject as a JSON object through Moshi, delegating each property to a
 * nested adapter fetched once when the adapter is built. fromJson walks the object's keys, matches
 * them by position against the options table, stores each value in a local and clears that
 * property's bit in a mask; unknown keys are skipped. When all ten keys were seen it calls the
 * primary constructor, otherwise it hands the mask to Kotlin's defaults constructor so missing
 * properties take their declared defaults. toJson writes all ten keys in the same order.
 */
package by.zalrezo.adview.backend.entity

import by.zalrezo.adview.sdui.data.GroupedParams
import by.zalrezo.searchapi.backend.entity.Price
import by.zalrezo.searchapi.moshi.PriceCurrency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RentalObjectJsonAdapter(moshi: Moshi) : JsonAdapter<RentalObject>() {
  /**
   * Order matters: selectName returns the position of the matched name here, and the when branches
   * and mask bits in fromJson (bit 1 shl index) depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payment_methods",
      "disable_call_button", "grouped_params", "best_price", "guests_choice", "guest_groups",
      "allow_pets", "persons_max", "non_refundable_period_days", "is_non_refundable_payment")

  /**
   * Non-null list adapter; fromJson turns a null result for payment_methods into an error instead
   * of storing it.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "paymentMethods")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isBookingCallButtonDisabled")

  private val nullableGroupedParamsAdapter: JsonAdapter<GroupedParams?> = moshi.adapter(GroupedParams::class.java,
      emptySet(), "groupedParams")

  /**
   * Requested with the PriceCurrency qualifier set to BYN, so Moshi resolves the adapter
   * registered for that annotation rather than a plain Price adapter.
   */
  private val nullablePriceAtPriceCurrencyAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java,
      setOf(PriceCurrency(currency = Price.Currency.BYN)), "bestPrice")

  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType), emptySet(), "guestsChoice")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "guest_groups")

  /**
   * Shared by allow_pets and is_non_refundable_payment, just as nullableIntAdapter serves both
   * persons_max and non_refundable_period_days.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "allow_pets")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "personsMax")

  /**
   * Defaults constructor, looked up by reflection on the first object with a missing key and
   * cached so later calls skip the lookup; volatile so a value stored by one thread is visible to
   * others.
   */
  @Volatile
  private var constructorRef: Constructor<RentalObject>? = null

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RentalObject").append(')')
    }

  public override fun fromJson(reader: JsonReader): RentalObject? {
    // All bits start set; each key read clears its bit, so a bit still set marks a property absent
    // from the JSON. Example: reading only payment_methods and best_price gives -1 and ~1 and ~8 =
    // -10.
    var mask0 = -1
    var paymentMethods: List<String>? = null
    // Placeholder only; if disable_call_button is absent its bit stays set and the constructor
    // uses the declared default.
    var isBookingCallButtonDisabled: Boolean = false
    var groupedParams: GroupedParams? = null
    var bestPrice: Price? = null
    var guestsChoice: List<Int>? = null
    var guest_groups: List<String>? = null
    var allow_pets: Boolean? = null
    var personsMax: Int? = null
    var nonRefundablePeriodDays: Int? = null
    var isNonRefundablePayment: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null here raises an error naming both property and key, whereas a
          // missing key falls back to emptyList.
          paymentMethods = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethods", "payment_methods", reader)
          mask0 = mask0 and (1.inv())
        }

        1 -> {
          isBookingCallButtonDisabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBookingCallButtonDisabled", "disable_call_button", reader)
          mask0 = mask0 and (2.inv())
        }

        2 -> {
          groupedParams = nullableGroupedParamsAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }

        3 -> {
          bestPrice = nullablePriceAtPriceCurrencyAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }

        4 -> {
          guestsChoice = nullableListOfIntAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }

        5 -> {
          // A JSON null is stored as null and still clears the bit, so the emptyList default
          // applies only when the key is missing.
          guest_groups = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }

        6 -> {
          allow_pets = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())
        }

        7 -> {
          personsMax = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (128.inv())
        }

        8 -> {
          nonRefundablePeriodDays = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (256.inv())
        }

        9 -> {
          isNonRefundablePayment = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (512.inv())
        }

        -1 -> {
          // Index -1 means the key is not in options; consuming both name and value keeps the
          // reader aligned on the next key.
          reader.skipName()

          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property was read, so the primary constructor can be used directly.
    if (mask0 == -1024) {
      // -1024 is -1 with the low ten bits cleared, one per property; the cast holds because
      // clearing bit 0 happens only after a non-null assignment.
      return RentalObject(
        paymentMethods = paymentMethods as List<String>,
        isBookingCallButtonDisabled = isBookingCallButtonDisabled,
        groupedParams = groupedParams,
        bestPrice = bestPrice,
        guestsChoice = guestsChoice,
        guest_groups = guest_groups,
        allow_pets = allow_pets,
        personsMax = personsMax,
        nonRefundablePeriodDays = nonRefundablePeriodDays,
        isNonRefundablePayment = isNonRefundablePayment
      )
    }
    // Parameter types must match the defaults constructor exactly: the ten properties, then the
    // Int mask and the marker; a mismatch makes getDeclaredConstructor throw
    // NoSuchMethodException.
    val localConstructor = this.constructorRef ?:
        RentalObject::class.java.getDeclaredConstructor(List::class.java, Boolean::class.javaPrimitiveType,
            GroupedParams::class.java, Price::class.java, List::class.java, List::class.java,
            Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // Arguments whose bit is still set are ignored in favour of defaults, and the trailing null
    // fills the marker slot. Example: mask -10 keeps paymentMethods and bestPrice and defaults the
    // other eight.
    return localConstructor.newInstance(
        paymentMethods,
        isBookingCallButtonDisabled,
        groupedParams,
        bestPrice,
        guestsChoice,
        guest_groups,
        allow_pets,
        personsMax,
        nonRefundablePeriodDays,
        isNonRefundablePayment,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: RentalObject?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys follow the options order, and every property goes to the same adapter fromJson uses,
    // null or not.
    writer.name("payment_methods")
    listOfStringAdapter.toJson(writer, value.paymentMethods)
    writer.name("disable_call_button")
    booleanAdapter.toJson(writer, value.isBookingCallButtonDisabled)
    writer.name("grouped_params")
    nullableGroupedParamsAdapter.toJson(writer, value.groupedParams)
    writer.name("best_price")
    nullablePriceAtPriceCurrencyAdapter.toJson(writer, value.bestPrice)
    writer.name("guests_choice")
    nullableListOfIntAdapter.toJson(writer, value.guestsChoice)
    writer.name("guest_groups")
    nullableListOfStringAdapter.toJson(writer, value.guest_groups)
    writer.name("allow_pets")
    nullableBooleanAdapter.toJson(writer, value.allow_pets)
    writer.name("persons_max")
    nullableIntAdapter.toJson(writer, value.personsMax)
    writer.name("non_refundable_period_days")
    nullableIntAdapter.toJson(writer, value.nonRefundablePeriodDays)
    writer.name("is_non_refundable_payment")
    nullableBooleanAdapter.toJson(writer, value.isNonRefundablePayment)
    writer.endObject()
  }
}
