/*
 * Converts ParamJson to and from JSON with Moshi, handing each value to a per-type adapter built
 * once in the constructor. fromJson walks the object's keys, matching them by position in options,
 * and collects the values in locals before building the object. A bit mask records whether view
 * was present, and that choice decides between a direct constructor call and a reflective call to
 * the defaults constructor cached in constructorRef. toJson writes every key in a fixed order.
 */
package by.zalrezo.taxonomy.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ParamJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ParamJson>() {

    /**
     * Key order here defines the indexes that selectName returns, so the branches in fromJson must
     * stay in the same order; for example, index 4 is view.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("variation_id", "name", "url_name", "type", "view", "labels",
            "values", "range", "required", "ui_component", "external_values_url", "hint",
            "image_url", "is_type")

    /**
     * The trailing argument of each moshi.adapter call names the property in Moshi's error
     * messages; this adapter backs the required id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    /**
     * Shared by all six String? properties: name, url_name, type, view, external_values_url and
     * image_url.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val nullableParameterLabelsJsonAdapter:
            JsonAdapter<ParameterLabelsJson?> = moshi.adapter(ParameterLabelsJson::class.java,
        emptySet(), "labels")

    private val nullableListOfParameterValueItemAdapter:
            JsonAdapter<List<ParameterValueItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ParameterValueItem::class.java),
            emptySet(), "values")

    private val nullableRangeAdapter: JsonAdapter<Range?> = moshi.adapter(Range::class.java,
        emptySet(), "range")

    /**
     * Uses the object Boolean type so that JSON null maps to null; shared by isRequired and
     * isType.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRequired")

    private val nullableUiComponentJsonAdapter: JsonAdapter<UiComponentJson?> =
        moshi.adapter(UiComponentJson::class.java, emptySet(), "uiComponentJson")

    private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
        moshi.adapter(LocalizedValue::class.java, emptySet(), "hint")

    /**
     * The defaults constructor is looked up lazily and cached here; concurrent first calls may
     * each look it up, and whichever result is written last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<ParamJson>? = null

    override fun fromJson(reader: JsonReader): ParamJson {
        var id: Long? = null
        var name: String? = null
        var urlName: String? = null
        var type: String? = null
        var view: String? = null
        var labels: ParameterLabelsJson? = null
        var values: List<ParameterValueItem>? = null
        var range: Range? = null
        var isRequired: Boolean? = null
        var uiComponentJson: UiComponentJson? = null
        var externalValuesUrl: String? = null
        var hint: LocalizedValue? = null
        var imageUrl: String? = null
        var isType: Boolean? = null
        // Every bit starts set, which means use the default; only bit 4 (value 16, for view) is
        // ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields never make
                    // parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A variation_id that is present but whose adapter yields null fails here with
                    // unexpectedNull; an absent one fails later with missingProperty.
                    id = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "variation_id", reader)
                }
                // Here and in the other branches, a repeated key overwrites the earlier value, so
                // the last one wins.
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> urlName = nullableStringAdapter.fromJson(reader)
                3 -> type = nullableStringAdapter.fromJson(reader)
                4 -> {
                    view = nullableStringAdapter.fromJson(reader)
                    // -17 is ~16, so this clears bit 4 even when the JSON value is null, because
                    // an explicit null still counts as supplied.
                    mask0 = mask0 and -17
                }
                5 -> labels = nullableParameterLabelsJsonAdapter.fromJson(reader)
                6 -> values = nullableListOfParameterValueItemAdapter.fromJson(reader)
                7 -> range = nullableRangeAdapter.fromJson(reader)
                8 -> isRequired = nullableBooleanAdapter.fromJson(reader)
                9 -> uiComponentJson = nullableUiComponentJsonAdapter.fromJson(reader)
                10 -> externalValuesUrl = nullableStringAdapter.fromJson(reader)
                11 -> hint = nullableLocalizedValueAdapter.fromJson(reader)
                12 -> imageUrl = nullableStringAdapter.fromJson(reader)
                13 -> isType = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: with view present, -1 and -17 gives -17, so the plain constructor is called;
        // without view, mask0 stays -1 and the default path below runs.
        if (mask0 == -17) {
            return ParamJson(
                id = id ?: throw Util.missingProperty("id", "variation_id", reader),
                name = name,
                urlName = urlName,
                type = type,
                view = view,
                labels = labels,
                values = values,
                range = range,
                isRequired = isRequired,
                uiComponentJson = uiComponentJson,
                externalValuesUrl = externalValuesUrl,
                hint = hint,
                imageUrl = imageUrl,
                isType = isType
            )
        }
        // The volatile field is read once into a local so that the null check and the later use
        // see the same value.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // Kotlin's defaults constructor takes the normal parameters plus an Int mask and a
            // marker, which explains the two extra types at the end; their order must match
            // ParamJson's declaration.
            localConstructor = ParamJson::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                ParameterLabelsJson::class.java,
                List::class.java,
                Range::class.java,
                Boolean::class.javaObjectType,
                UiComponentJson::class.java,
                String::class.java,
                LocalizedValue::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        }
        // Passes mask0 with bit 4 set, so the constructor substitutes view's default of null, and
        // passes null for the marker slot.
        return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "variation_id", reader),
                name,
                urlName,
                type,
                view,
                labels,
                values,
                range,
                isRequired,
                uiComponentJson,
                externalValuesUrl,
                hint,
                imageUrl,
                isType,
                mask0,
                null
            )
    }

    override fun toJson(writer: JsonWriter, value_: ParamJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Keys are written in the same order as options, and each property, null or not, goes
        // through its adapter; the writer decides how nulls appear.
        writer.beginObject()
        writer.name("variation_id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("url_name")
        nullableStringAdapter.toJson(writer, value_.urlName)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("view")
        nullableStringAdapter.toJson(writer, value_.view)
        writer.name("labels")
        nullableParameterLabelsJsonAdapter.toJson(writer, value_.labels)
        writer.name("values")
        nullableListOfParameterValueItemAdapter.toJson(writer, value_.values)
        writer.name("range")
        nullableRangeAdapter.toJson(writer, value_.range)
        writer.name("required")
        nullableBooleanAdapter.toJson(writer, value_.isRequired)
        writer.name("ui_component")
        nullableUiComponentJsonAdapter.toJson(writer, value_.uiComponentJson)
        writer.name("external_values_url")
        nullableStringAdapter.toJson(writer, value_.externalValuesUrl)
        writer.name("hint")
        nullableLocalizedValueAdapter.toJson(writer, value_.hint)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("is_type")
        nullableBooleanAdapter.toJson(writer, value_.isType)
        writer.endObject()
    }

    /**
     * A label for logging and debugging that names the target type.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ParamJson)"
    }
}
