/*
 * Converts SafetyTips to and from JSON, keeping one delegate adapter per field type and reading
 * keys into locals before building the object. Four constructor parameters have defaults, so
 * reading also records in a bitmask which of those keys appeared. If all four appeared, it calls
 * the ordinary constructor. Otherwise it calls Kotlin's default-argument constructor, found once
 * by reflection and cached, so absent keys get the class's defaults. The required paragraphs and
 * button throw when they are missing or null.
 */
package by.zalrezo.feature.toggles.entities

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import by.zalrezo.sharedmodels.entity.LocalizedValueGeneric
import by.zalrezo.sharedmodels.entity.SpanContent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class SafetyTipsJsonAdapter(moshi: Moshi) : JsonAdapter<SafetyTips>() {
    /**
     * Cached after first use and volatile so other threads see the stored constructor; a race only
     * means looking it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<SafetyTips>? = null

    /**
     * Order matches the constructor parameters, so each position is both the when-branch index
     * and, for defaulted fields, the mask bit: header 1, background 3, buttonLink 4, isShown 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paragraphs", "header", "button",
            "background", "buttonLink", "isShown")

    private val listOfLocalizedValueGenericOfSpanContentAdapter:
        JsonAdapter<List<LocalizedValueGeneric<SpanContent>>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    Types.newParameterizedType(LocalizedValueGeneric::class.java,
                    SpanContent::class.java)), emptySet(), "paragraphs")

    private val nullableLocalizedValueGenericOfSpanContentAdapter:
        JsonAdapter<LocalizedValueGeneric<SpanContent>?> =
            moshi.adapter(Types.newParameterizedType(LocalizedValueGeneric::class.java,
                    SpanContent::class.java), emptySet(), "header")

    private val localizedValueAdapter: JsonAdapter<LocalizedValue> =
            moshi.adapter(LocalizedValue::class.java, emptySet(), "button")

    /**
     * One nullable String adapter serves both background and buttonLink.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "background")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isShown")

    public override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("SafetyTips").append(')') }

    public override fun fromJson(reader: JsonReader): SafetyTips {
        var paragraphs: List<LocalizedValueGeneric<SpanContent>>? = null
        var header: LocalizedValueGeneric<SpanContent>? = null
        var button: LocalizedValue? = null
        var background: String? = null
        var link: String? = null
        var isShown: Boolean? = false
        // Every bit starts set, meaning use the default. Each defaulted key that is read clears
        // its bit, so an explicit null for header still counts as supplied.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> paragraphs =
                        this.listOfLocalizedValueGenericOfSpanContentAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("paragraphs", "paragraphs", reader)
                1 -> {
                    header = this.nullableLocalizedValueGenericOfSpanContentAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> button = this.localizedValueAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("button", "button", reader)
                3 -> {
                    background = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    link = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    // isShown rejects a JSON null instead of falling back to false.
                    isShown = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShown", "isShown", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc5 is -1 with bits 1, 3, 4 and 5 cleared, which means all four optional keys
        // were present. For example, JSON with only paragraphs and button leaves mask at -1, so
        // the else branch runs and header, background and link become null and isShown false.
        return if (mask == 0xffffffc5.toInt()) {
            SafetyTips(
                paragraphs = paragraphs ?: throw Util.missingProperty("paragraphs", "paragraphs",
                        reader),
                header = header,
                button = button ?: throw Util.missingProperty("button", "button", reader),
                background = background,
                link = link,
                isShown = isShown!!
            )
        } else {
            // Its parameters are the six fields plus an Int mask and a marker type. Each set mask
            // bit tells it to use that parameter's default and ignore the value passed.
            val localConstructor: Constructor<SafetyTips> = this.constructorRef ?:
                    SafetyTips::class.java.getDeclaredConstructor(List::class.java,
                    LocalizedValueGeneric::class.java, LocalizedValue::class.java, String::class.java,
                    String::class.java, Boolean::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                paragraphs ?: throw Util.missingProperty("paragraphs", "paragraphs", reader),
                header,
                button ?: throw Util.missingProperty("button", "button", reader),
                background,
                link,
                isShown,
                mask,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: SafetyTips?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paragraphs")
        this.listOfLocalizedValueGenericOfSpanContentAdapter.toJson(writer, value_.paragraphs)
        writer.name("header")
        // A null header, background or link goes through a nullable adapter, and whether the null
        // pair appears in the output depends on the writer's serializeNulls setting.
        this.nullableLocalizedValueGenericOfSpanContentAdapter.toJson(writer, value_.header)
        writer.name("button")
        this.localizedValueAdapter.toJson(writer, value_.button)
        writer.name("background")
        this.nullableStringAdapter.toJson(writer, value_.background)
        writer.name("buttonLink")
        this.nullableStringAdapter.toJson(writer, value_.link)
        writer.name("isShown")
        this.booleanAdapter.toJson(writer, value_.isShown)
        writer.endObject()
    }
}
