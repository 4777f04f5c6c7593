/*
 * Converts AvPromoConfig to and from JSON with Moshi, delegating each field to an adapter taken
 * from the Moshi instance at construction. fromJson accepts keys in any order, matches them
 * against a fixed options list by index, and records in a bit mask which optional keys appeared.
 * When all of them appeared it calls the primary constructor. Otherwise it reflectively calls the
 * Kotlin synthetic constructor that fills absent fields with their declared defaults, and caches
 * that constructor in a volatile field. toJson writes the keys back in declaration order, using
 * "rules" for filters.
 */
package by.zalrezo.feature.toggles.entities.avpromo

import by.zalrezo.sharedmodels.entity.LocalizedValueGeneric
import by.zalrezo.sharedmodels.entity.SpanContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class AvPromoConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AvPromoConfig>() {
    /**
     * The when branches in fromJson match on these indexes, so this order and those branches must
     * change together; "rules" is index 6 and feeds filters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "iconUrl",
        "background", "title", "description", "action", "rules")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "iconUrl")

    /**
     * One adapter, built for the parameterized type, serves both title and description.
     */
    private val nullableLocalizedValueGenericOfSpanContentAdapter:
            JsonAdapter<LocalizedValueGeneric<SpanContent>?> =
        moshi.adapter(Types.newParameterizedType(LocalizedValueGeneric::class.java,
            SpanContent::class.java), emptySet(), "title")

    private val nullableAvPromoActionConfigAdapter: JsonAdapter<AvPromoActionConfig?> =
        moshi.adapter(AvPromoActionConfig::class.java, emptySet(), "action")

    private val nullableAvPromoFilterAdapter: JsonAdapter<AvPromoFilter?> =
        moshi.adapter(AvPromoFilter::class.java, emptySet(), "filters")

    /**
     * Holds the reflected defaults constructor, looked up on first need; concurrent first calls
     * may each look it up, which only repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<AvPromoConfig>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AvPromoConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): AvPromoConfig {
        var id: String? = null
        var iconUrl: String? = null
        var background: String? = null
        var title: LocalizedValueGeneric<SpanContent>? = null
        var description: LocalizedValueGeneric<SpanContent>? = null
        var action: AvPromoActionConfig? = null
        var filters: AvPromoFilter? = null

        // With all bits set, every parameter still takes its default; reading iconUrl through
        // filters clears bits 1 to 6, and bit 0 (id) is never cleared.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }

                // A present but null id fails here, while an absent id fails later through
                // missingProperty; a repeated key overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull(
                        "id",
                        "id",
                        reader
                    )

                1 -> {
                    iconUrl = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit null, so that null is passed through
                    // rather than replaced by the default.
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    background = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    title = nullableLocalizedValueGenericOfSpanContentAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    description = nullableLocalizedValueGenericOfSpanContentAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    action = nullableAvPromoActionConfigAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    filters = nullableAvPromoFilterAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // This constant is -1 with bits 1 to 6 cleared, meaning every optional key appeared; for
        // example, JSON with only id and title gives 0xfffffff7, which fails this test and takes
        // the defaults path.
        if (mask == 0xffffff81.toInt()) {
            return AvPromoConfig(
                id = id ?: throw missingProperty(
                    "id",
                    "id",
                    reader
                ),
                iconUrl = iconUrl,
                background = background,
                title = title,
                description = description,
                action = action,
                filters = filters
            )
        } else {
            val localConstructor: Constructor<AvPromoConfig>? = this.constructorRef
            val constructor =
                localConstructor ?: AvPromoConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java
                    , LocalizedValueGeneric::class.java, LocalizedValueGeneric::class.java,
                    AvPromoActionConfig::class.java, AvPromoFilter::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }

            // The trailing mask tells the synthetic constructor which arguments to replace with
            // defaults, and null fills its marker parameter.
            return constructor.newInstance(
                id ?: throw missingProperty(
                    "id",
                    "id",
                    reader
                ),
                iconUrl,
                background,
                title,
                description,
                action,
                filters,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AvPromoConfig?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call; whether null values show up in the output depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(
            writer,
            value_.id
        )
        writer.name("iconUrl")
        nullableStringAdapter.toJson(
            writer,
            value_.iconUrl
        )
        writer.name("background")
        nullableStringAdapter.toJson(
            writer,
            value_.background
        )
        writer.name("title")
        nullableLocalizedValueGenericOfSpanContentAdapter.toJson(
            writer,
            value_.title
        )
        writer.name("description")
        nullableLocalizedValueGenericOfSpanContentAdapter.toJson(
            writer,
            value_.description
        )
        writer.name("action")
        nullableAvPromoActionConfigAdapter.toJson(
            writer,
            value_.action
        )
        // The property filters is written under "rules", matching the key read in fromJson.
        writer.name("rules")
        nullableAvPromoFilterAdapter.toJson(
            writer,
            value_.filters
        )
        writer.endObject()
    }
}
