/*
 * Moshi adapter that reads and writes InfoRemoteConfigResponse. fromJson matches the two known
 * names through an options table, skips any other name and records in a bitmask which properties
 * were present. When both are present it calls the primary constructor; otherwise it calls the
 * synthetic defaults constructor, which fills in the missing ones. toJson always writes both
 * names.
 */
package by.zalrezo.feature.toggles.entities

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InfoRemoteConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InfoRemoteConfigResponse>() {
    /**
     * The index order must match the cases in fromJson: 0 is title and 1 is description.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description")

    private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
            moshi.adapter(LocalizedValue::class.java, emptySet(), "title")

    private val listOfLocalizedValueAdapter: JsonAdapter<List<LocalizedValue>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LocalizedValue::class.java), emptySet(), "description")

    /**
     * This is looked up on the first read that needs defaults and then reused. Volatile makes the
     * cached value visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<InfoRemoteConfigResponse>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("InfoRemoteConfigResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): InfoRemoteConfigResponse {
        var title: LocalizedValue? = null
        var description: List<LocalizedValue>? = null
        // Bit i stays set while the i-th property is missing from the JSON
        var flag_0: Int = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableLocalizedValueAdapter.fromJson(reader)
                    // This marks title as present even when its JSON value is null.
                    flag_0 = flag_0 and 1.inv()
                }
                1 -> {
                    // An explicit null is rejected because the property is non-nullable.
                    description = listOfLocalizedValueAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("description", "description", reader)
                    flag_0 = flag_0 and 2.inv()
                }

            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both cleared: -1 masked with ~1 and ~2. Example: when only
        // title is present, the mask is -2 and the defaults path runs.
        if (flag_0 == -4) {
            return InfoRemoteConfigResponse(
                    title = title,
                    description = description as List<LocalizedValue>
            )
        } else {
            val localConstructor: Constructor<InfoRemoteConfigResponse> = this.constructorRef
                    ?: InfoRemoteConfigResponse::class.java.getDeclaredConstructor(
                            LocalizedValue::class.java,
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }

            // The mask tells the constructor which arguments to replace with defaults. The
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(title, description, flag_0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: InfoRemoteConfigResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableLocalizedValueAdapter.toJson(writer, value_.title)
        writer.name("description")
        listOfLocalizedValueAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
