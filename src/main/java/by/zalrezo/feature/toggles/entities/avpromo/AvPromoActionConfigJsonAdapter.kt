/*
 * Reads and writes AvPromoActionConfig as a JSON object with keys "text" and "actionData", both
 * nullable. Reading skips unknown keys and clears a mask bit for each known key it finds. If both
 * keys were seen, the primary constructor is used. Otherwise a cached reflective constructor
 * applies the Kotlin defaults.
 */
package by.zalrezo.feature.toggles.entities.avpromo

import by.zalrezo.sharedmodels.entity.ActionData
import by.zalrezo.sharedmodels.entity.LocalizedValueGeneric
import by.zalrezo.sharedmodels.entity.SpanContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class AvPromoActionConfigJsonAdapter(moshi: Moshi) : JsonAdapter<AvPromoActionConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "actionData")

    /**
     * Types.newParameterizedType builds LocalizedValueGeneric<SpanContent>, so Moshi resolves an
     * adapter for that exact generic type and not for the raw class.
     */
    private val nullableLocalizedValueGenericOfSpanContentAdapter:
            JsonAdapter<LocalizedValueGeneric<SpanContent>?> =
        moshi.adapter(Types.newParameterizedType(LocalizedValueGeneric::class.java,
                SpanContent::class.java), emptySet(), "text")

    private val nullableActionDataAdapter: JsonAdapter<ActionData?> =
        moshi.adapter(ActionData::class.java, emptySet(), "actionData")

    @Volatile
    private var constructorRef: Constructor<AvPromoActionConfig>? = null

    override fun toString(): String {
        val sb = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(").append("AvPromoActionConfig").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): AvPromoActionConfig {

        var text: LocalizedValueGeneric<SpanContent>? = null

        var actionData: ActionData? = null
        // Bit 0 stands for text and bit 1 stands for actionData, and a bit stays set while its key
        // is absent.
        var mask1: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {

                                    text = nullableLocalizedValueGenericOfSpanContentAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000001.inv()

                }
                1 -> {

                                    actionData = nullableActionDataAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000002.inv()

                }
                -1 -> {
                                    // Unknown name, skip it.
                                    reader.skipName()
                                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value ~3 equals -4, which means both keys were read. Reading only "text" leaves -2,
        // with bit 1 set, so actionData takes its default through the reflective path.
        if (mask1 == 0x00000003.inv()) {

            return AvPromoActionConfig(
                text,
                actionData
            )
        } else {
            // Erasure lets the raw LocalizedValueGeneric class match the generic parameter. The
            // found constructor is stored in constructorRef so the lookup is not repeated.
            val localConstructor: Constructor<AvPromoActionConfig>? = this.constructorRef
                    ?: AvPromoActionConfig::class.java.getDeclaredConstructor(LocalizedValueGeneric::class.java
                    , ActionData::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        this.constructorRef = it
                    }
            return localConstructor!!.newInstance(
                    text,
                    actionData, mask1,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AvPromoActionConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableLocalizedValueGenericOfSpanContentAdapter.toJson(writer, value_.text)
        writer.name("actionData")
        // Moshi's JsonWriter omits a null value and its name unless serializeNulls is enabled.
        nullableActionDataAdapter.toJson(writer, value_.actionData)
        writer.endObject()
    }
}
