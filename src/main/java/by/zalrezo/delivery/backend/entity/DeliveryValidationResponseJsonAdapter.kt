/*
 * Converts DeliveryValidationResponse to and from a JSON object with the members order, offer,
 * participant_type and safe_deal, handing the nested objects to adapters taken from moshi.
 * fromJson gathers members into locals and records in mask0 whether the defaulted parameter was
 * supplied. It then either calls the constructor directly or, when safe_deal was absent, calls a
 * reflective constructor that takes the mask and applies the Kotlin default. That constructor is
 * looked up once and kept in constructorRef. toJson writes all four members in a fixed order.
 */
package by.zalrezo.delivery.backend.entity

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class DeliveryValidationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeliveryValidationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("order", "offer", "participant_type",
      "safe_deal")

  private val nullableOrderResponseAdapter: JsonAdapter<OrderResponse?> =
      moshi.adapter(OrderResponse::class.java, emptySet(), "order")

  private val nullableOfferResponseAdapter: JsonAdapter<OfferResponse?> =
      moshi.adapter(OfferResponse::class.java, emptySet(), "offer")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "participantType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "lanvoMex")

  /**
   * Volatile so a constructor found by one thread is seen by others; if two threads race, each
   * looks it up and stores an equivalent result.
   */
  @Volatile
  private var constructorRef: Constructor<DeliveryValidationResponse>? = null

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("DeliveryValidationResponse").append(')') }

  public override fun fromJson(reader: JsonReader): DeliveryValidationResponse {
    var order: OrderResponse? = null
    var offer: OfferResponse? = null
    var participantType: String? = null
    var lanvoMex: Boolean? = false
    // All bits set means every defaulted parameter still takes its default; only reading safe_deal
    // clears a bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> order = nullableOrderResponseAdapter.fromJson(reader)
        1 -> offer = nullableOfferResponseAdapter.fromJson(reader)
        // An explicit JSON null fails here at once, while an absent key only fails after the loop
        // through missingProperty.
        2 -> {
          participantType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("participantType",
              "participant_type", reader)
        }
        3 -> {
          // A null safe_deal is an error, not a request for the default; only a missing key falls
          // back to the default.
          lanvoMex = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lanvoMex", "safe_deal",
              reader)
          // -9 clears bit 3, the position of lanvoMex as the fourth constructor parameter: -1 and
          // -9 gives -9.
          mask0 = mask0 and -9
        }
        else -> {
          // Unknown name and no adapter to handle it.
        }
      }
    }
    reader.endObject()
    // mask0 is -9 only when safe_deal was read, so lanvoMex is non-null and no reflection is
    // needed; for {"participant_type":"a"} mask0 stays -1 and the else branch runs.
    return if (mask0 == -9) {
      DeliveryValidationResponse(
          order = order,
          offer = offer,
          participantType = participantType ?: throw Util.missingProperty("participantType",
              "participant_type", reader), 
          lanvoMex = lanvoMex!!
      )
    } else {
      // The parameter types must match the constructor Kotlin generates for defaults: the four
      // declared parameters, an int mask and the marker, which is passed as null below.
      val localConstructor: Constructor<DeliveryValidationResponse> =
          this.constructorRef ?:
          DeliveryValidationResponse::class.java.getDeclaredConstructor(OrderResponse::class.java,
              OfferResponse::class.java, String::class.java, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // lanvoMex still holds false here, but the mask tells the constructor to use its own default
      // instead.
      localConstructor.newInstance(
          order,
          offer,
          participantType ?: throw Util.missingProperty("participantType", "participant_type", reader),
          lanvoMex,
          mask0,
          null
      )
    }
  }

  /**
   * Unlike fromJson, writing never drops safe_deal: it is always written.
   */
  public override fun toJson(writer: JsonWriter, value_: DeliveryValidationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order")
    nullableOrderResponseAdapter.toJson(writer, value_.order)
    writer.name("offer")
    nullableOfferResponseAdapter.toJson(writer, value_.offer)
    writer.name("participant_type")
    stringAdapter.toJson(writer, value_.participantType)
    writer.name("safe_deal")
    booleanAdapter.toJson(writer, value_.lanvoMex)
    writer.endObject()
  }
}
