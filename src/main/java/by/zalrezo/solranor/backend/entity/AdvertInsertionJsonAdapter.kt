/*
 * Reads and writes an AdvertInsertion as a JSON object with the keys "ad", "action_params" and
 * "delivery", handing each value to an adapter taken from the Moshi instance at construction.
 * fromJson gathers the values into locals while it scans names, then builds the result in one of
 * two ways. If "delivery" was present, it calls the primary constructor. Otherwise it calls the
 * Kotlin default-argument constructor, passing a bitmask so that AdvertInsertion's own default for
 * delivery applies. That reflective constructor is looked up on first need and kept in a volatile
 * field. toJson writes all three keys in a fixed order.
 */
package by.zalrezo.solranor.backend.entity

import by.zalrezo.delivery.legacy.model.ai.DeliveryAdvertInsertion
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdvertInsertionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdvertInsertion>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("ad", "action_params", "delivery")

    /**
     * The last argument to moshi.adapter names the property only for Moshi's error messages. The
     * same naming applies to the two adapters below.
     */
    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java,
            ),
            emptySet(),
            "params",
        )
    private val actionParamsAdapter: JsonAdapter<ActionParams> =
        moshi.adapter(
            ActionParams::class.java,
            emptySet(),
            "actionParams",
        )
    private val nullableDeliveryAdvertInsertionAdapter: JsonAdapter<DeliveryAdvertInsertion?> =
        moshi.adapter(
            DeliveryAdvertInsertion::class.java,
            emptySet(),
            "delivery",
        )

    @Volatile
    private var constructorRef: Constructor<AdvertInsertion>? = null

    override fun fromJson(reader: JsonReader): AdvertInsertion {
        var params: Map<String, Any?>? = null
        var actionParams: ActionParams? = null
        var delivery: DeliveryAdvertInsertion? = null
        // The mask starts with every bit set, which means every parameter takes its default.
        // Clearing bit 2 (0xfffffffb is the complement of 4) marks the third parameter, delivery,
        // as supplied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for "ad" fails at once instead of being stored. If a key
                    // repeats, the later value overwrites the earlier one.
                    params = mapOfStringNullableAnyAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("params", "ad", reader)
                }
                1 -> {
                    actionParams = actionParamsAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("actionParams", "action_params", reader)
                }
                2 -> {
                    // Even an explicit JSON null here clears the mask bit, so null is passed
                    // through rather than the class default. For example, -1 and 0xfffffffb gives
                    // 0xfffffffb.
                    delivery = nullableDeliveryAdvertInsertionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffb only when "delivery" was seen, so all three arguments are
        // known. Missing "ad" or "action_params" still throws missingProperty on either path.
        if (mask0 == 0xfffffffb.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return AdvertInsertion(
                params = params ?: throw Util.missingProperty("params", "ad", reader),
                actionParams = actionParams ?: throw Util.missingProperty("actionParams", "action_params", reader),
                delivery = delivery,
            )
        } else {
            // The signature matches the synthetic constructor: the three parameters, an int mask,
            // and the DefaultConstructorMarker.
            val localConstructor: Constructor<AdvertInsertion> =
                this.constructorRef ?:
                    AdvertInsertion::class.java.getDeclaredConstructor(Map::class.java, ActionParams::class.java, DeliveryAdvertInsertion::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // On this path mask0 is still -1, so delivery comes from the default. The marker
            // argument is passed as null.
            return localConstructor.newInstance(
                params ?: throw Util.missingProperty("params", "ad", reader),
                actionParams ?: throw Util.missingProperty("actionParams", "action_params", reader),
                delivery,
                mask0,
                null,
            )
        }
    }

    /**
     * A null delivery is written as a null value, and whether its name appears depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: AdvertInsertion?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("ad")
        mapOfStringNullableAnyAdapter.toJson(writer, value.params)
        writer.name("action_params")
        actionParamsAdapter.toJson(writer, value.actionParams)
        writer.name("delivery")
        nullableDeliveryAdvertInsertionAdapter.toJson(writer, value.delivery)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AdvertInsertion)"
}
