/*
 * Reads and writes InfoRemoteConfigResponse as a JSON object with title and description keys,
 * using a nullable LocalizedValue adapter and a list adapter obtained from the supplied Moshi.
 * fromJson records in a bitmask which of the two keys appeared and passes it to Kotlin's
 * default-argument constructor, so absent keys keep their null and empty-list defaults. Unknown
 * keys are skipped, and toJson writes both keys in a fixed order.
 */
package by.zalrezo.remoteconfig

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
     * The when branches in fromJson match these indexes, so reordering the names means renumbering
     * the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description")

    private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
            moshi.adapter(LocalizedValue::class.java, emptySet(), "title")

    /**
     * The parameterized List<LocalizedValue> type makes each element parse as a LocalizedValue.
     */
    private val listOfLocalizedValueAdapter: JsonAdapter<List<LocalizedValue>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LocalizedValue::class.java),
            emptySet(), "description")

    @Volatile
    private var constructorRef: Constructor<InfoRemoteConfigResponse>? = null

    override fun toString(): String {
        return StringBuilder(46).append("GeneratedJsonAdapter(").append("InfoRemoteConfigResponse")
                .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): InfoRemoteConfigResponse {
        var title: LocalizedValue? = null
        var description: List<LocalizedValue>? = null
        // Bit 0 tracks title and bit 1 tracks description. JSON with only title clears bit 0 and
        // leaves -2 (0xFFFFFFFE); bit 1 is still set, so description becomes emptyList().
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableLocalizedValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit null description throws, while a missing key yields an empty
                    // list.
                    description = listOfLocalizedValueAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("description", "description", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Looked up once and cached; the signature is the two property types followed by the int
        // mask and the DefaultConstructorMarker, which receives null below.
        val localConstructor: Constructor<InfoRemoteConfigResponse> = constructorRef ?:
                InfoRemoteConfigResponse::class.java.getDeclaredConstructor(LocalizedValue::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(title, description, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: InfoRemoteConfigResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableLocalizedValueAdapter.toJson(writer, value.title)
        writer.name("description")
        listOfLocalizedValueAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
