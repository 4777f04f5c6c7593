/*
 * Converts Parameter objects to and from JSON objects with Moshi, using one delegate adapter for
 * each field type, all created once per adapter instance. Reading stores each known field in a
 * local variable and records in a bit mask which fields that have constructor defaults were seen.
 * After the loop it calls either the plain constructor or a reflective constructor that fills in
 * defaults. Writing emits all fourteen names in a fixed order and does not use the mask. The name
 * table, the when branches and the mask bits all depend on the same field order.
 */
package by.zalrezo.taxonomy

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import by.zalrezo.taxonomy.backend.entity.ParameterValueItem
import by.zalrezo.taxonomy.backend.entity.Range
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParameterJsonAdapter(moshi: Moshi) : JsonAdapter<Parameter>() {

    /**
     * selectName returns the index of a name in this list, so id is 0 and isType is 13. Inserting
     * or reordering a name shifts every branch below and the mask bit that each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "urlName", "deduplicationValue", "type", "view", "label", "placeholder",
        "values", "range", "required", "externalValuesUrl", "hint", "isType"
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, emptySet(), "id"
    )
    /**
     * One instance is shared by name, urlName, deduplicationValue, view and externalValuesUrl,
     * because they all have the same nullable String type.
     */
    private val nullableStringAdapter: JsonAdapter<String?>  =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val typeAdapter: JsonAdapter<Parameter.Type> = moshi.adapter(
        Parameter.Type::class.java, emptySet(), "type"
    )
    private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?>  =
        moshi.adapter(LocalizedValue::class.java, emptySet(), "label")
    private val listOfParameterValueItemAdapter: JsonAdapter<List<ParameterValueItem>> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java, ParameterValueItem::class.java),
            emptySet(), "values"
        )
    private val nullableRangeAdapter: JsonAdapter<Range?> =
        moshi.adapter(Range::class.java, emptySet(), "range")
    /**
     * The boxed Boolean type lets a JSON null reach the nullable required and isType properties.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "required")

    /**
     * Caches the defaults constructor after the first read that needs it. Volatile makes the
     * cached value visible across threads, and two threads racing here simply look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<Parameter>? = null

    /**
     * 31 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Parameter").append(')') }

    /**
     * Every path either returns a newly built Parameter or throws, so this method never yields
     * null itself.
     */
    override fun fromJson(reader: JsonReader): Parameter? {
        var id: Long? = null
        var name: String? = null
        var urlName: String? = null
        var deduplicationValue: String? = null
        var type: Parameter.Type? = null
        var view: String? = null
        var label: LocalizedValue? = null
        var placeholder: LocalizedValue? = null
        var values: List<ParameterValueItem>? = null
        var range: Range? = null
        var required: Boolean? = null
        var externalValuesUrl: String? = null
        var hint: LocalizedValue? = null
        var isType: Boolean? = null
        // All 32 bits start set. Each field with a constructor default clears the bit at its
        // parameter position when its name is read: deduplicationValue is position 3 (0x8), and
        // range through isType are positions 9 to 13 (0x200 to 0x2000).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are consumed together with their values, so the reader stays
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for id fails here. An absent id is reported only after
                    // the loop, by missingProperty.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    urlName = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    deduplicationValue = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null is
                    // passed through rather than replaced by the default.
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                }
                5 -> {
                    view = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    label = nullableLocalizedValueAdapter.fromJson(reader)
                }
                7 -> {
                    placeholder = nullableLocalizedValueAdapter.fromJson(reader)
                }
                8 -> {
                    // values has no default bit but is still required: a null value throws here,
                    // and a missing value throws when the object is constructed.
                    values = listOfParameterValueItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("values", "values", reader)
                }
                9 -> {
                    range = nullableRangeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    required = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    externalValuesUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    hint = nullableLocalizedValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    isType = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffc1f7 is -1 with bits 3 and 9 through 13 cleared, which happens only when all six
        // defaulted fields appeared. For example, JSON without range leaves 0x200 set, giving
        // 0xffffc3f7, so the else branch runs and range takes Parameter's declared default.
        if (mask0 == 0xffffc1f7.toInt()) {
// Every parameter with a default value was present, so the primary constructor is used directly.
            return Parameter(
                id ?: throw Util.missingProperty("id", "id", reader),
                name,
                urlName,
                deduplicationValue,
                type ?: throw Util.missingProperty("type", "type", reader),
                view,
                label,
                placeholder,
                values ?: throw Util.missingProperty("values", "values", reader),
                range,
                required,
                externalValuesUrl,
                hint,
                isType
            )
        } else {
// Reflectively invoke the synthetic defaults constructor.
            val localConstructor = this.constructorRef ?: Parameter::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Parameter.Type::class.java,
                String::class.java,
                LocalizedValue::class.java,
                LocalizedValue::class.java,
                List::class.java,
                Range::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                LocalizedValue::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The mask tells the synthetic constructor which arguments to replace with their
            // declared defaults, and the trailing null fills the marker parameter. Passing a
            // different mask, or changing the argument order, would silently mix up which fields
            // receive defaults.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name,
                urlName,
                deduplicationValue,
                type ?: throw Util.missingProperty("type", "type", reader),
                view,
                label,
                placeholder,
                values ?: throw Util.missingProperty("values", "values", reader),
                range,
                required,
                externalValuesUrl,
                hint,
                isType,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Parameter?) {
        // Only non-null values are accepted, so a caller that may hold null must wrap this
        // adapter, for example with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as the read table. Whether null values are written
        // or dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("urlName")
        nullableStringAdapter.toJson(writer, value_.urlName)
        writer.name("deduplicationValue")
        nullableStringAdapter.toJson(writer, value_.deduplicationValue)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("view")
        nullableStringAdapter.toJson(writer, value_.view)
        writer.name("label")
        nullableLocalizedValueAdapter.toJson(writer, value_.label)
        writer.name("placeholder")
        nullableLocalizedValueAdapter.toJson(writer, value_.placeholder)
        writer.name("values")
        listOfParameterValueItemAdapter.toJson(writer, value_.values)
        writer.name("range")
        nullableRangeAdapter.toJson(writer, value_.range)
        writer.name("required")
        nullableBooleanAdapter.toJson(writer, value_.required)
        writer.name("externalValuesUrl")
        nullableStringAdapter.toJson(writer, value_.externalValuesUrl)
        writer.name("hint")
        nullableLocalizedValueAdapter.toJson(writer, value_.hint)
        writer.name("isType")
        nullableBooleanAdapter.toJson(writer, value_.isType)
        // This must pair with the beginObject above, or the writer rejects the document as
        // unbalanced.
        writer.endObject()
    }
}
