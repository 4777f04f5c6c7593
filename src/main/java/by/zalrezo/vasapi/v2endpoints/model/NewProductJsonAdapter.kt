/*
 * Converts NewProduct to and from a JSON object with snake_case keys, using one Moshi adapter per
 * value type, with some adapters shared between fields. fromJson matches each key against a fixed
 * list of names and records which of the nine properties were read in a bitmask. It then calls the
 * plain constructor when all nine were seen, or a reflectively found defaults constructor that
 * fills in the rest. That constructor is cached in a volatile field so later calls skip the
 * lookup, and toJson writes all nine keys in one fixed order.
 */
package by.zalrezo.vasapi.v2endpoints.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import by.zalrezo.vasapi.model.Params
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewProductJsonAdapter(moshi: Moshi) : JsonAdapter<NewProduct>() {
    /**
     * Key order here fixes the index selectName returns, and the branch for index n in fromJson
     * clears bit n of the mask, so reordering keys means changing both places.
     */
    private val options = JsonReader.Options.of(
        "description",
        "id",
        "name",
        "params",
        "sub_type",
        "type",
        "default_gateway",
        "duration_days_over",
        "promo_code_inside"
    )

    /**
     * Shared by the description and name properties.
     */
    private val localizedValueAdapter: JsonAdapter<LocalizedValue> =
        moshi.adapter(LocalizedValue::class.java, emptySet(),"description")

    /**
     * Shared by id, sub_type and type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(),"id")

    private val paramsAdapter: JsonAdapter<Params> =
        moshi.adapter(Params::class.java, emptySet(), "params")

    private val defaultGatewayAdapter: JsonAdapter<DefaultGateway> =
        moshi.adapter(DefaultGateway::class.java, emptySet(), "defaultGateway")

    /**
     * The boxed type lets duration_days_over carry JSON null, and the Boolean adapter below does
     * the same for promo_code_inside.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "durationDaysOver")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "promoCodeInside")

    /**
     * Volatile so a constructor found on one thread is seen by others; a race at worst repeats the
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NewProduct>? = null

    override fun toString() = "GeneratedJsonAdapter(NewProduct)"

    override fun fromJson(reader: JsonReader): NewProduct {
        var localizedValue: LocalizedValue? = null

        var stringValue: String? = null

        var nameValue: LocalizedValue? = null

        var parameters: Params? = null

        var subTypeValue: String? = null

        var typeValue: String? = null

        var defaultGateway: DefaultGateway? = null

        var durationDaysOver: Int? = null

        var promoCodeInside: Boolean? = null
        // Every bit starts set, and reading key n clears bit n, so any bits still set after the
        // loop mark properties that were absent from the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values instead of causing an
                    // error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here is an error rather than a missing value; a repeated key
                    // simply overwrites the value and clears the same bit again.
                    localizedValue = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    val str = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    stringValue = str
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    val localized = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    nameValue = localized
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    val param = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params", reader)
                    parameters = param
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    val str = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subType", "sub_type", reader)
                    subTypeValue = str
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    val str = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    typeValue = str
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    val gateway = defaultGatewayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultGateway", "default_gateway", reader)
                    defaultGateway = gateway
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    // Unlike the fields above, a JSON null is accepted and stored here, and the
                    // key still counts as present.
                    durationDaysOver = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    promoCodeInside = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is -1 with the low nine bits cleared, which happens only when all nine keys
        // appeared; each of the first seven then holds a non-null value, so the !! casts cannot
        // fail.
        if (mask0 == 0xfffffe00.toInt()) {
            return NewProduct(localizedValue!!, stringValue!!, nameValue!!, parameters!!, subTypeValue!!, typeValue!!, defaultGateway!!, durationDaysOver, promoCodeInside)
        }
        // When any key was missing, the build goes through Kotlin's synthetic defaults
        // constructor: the nine properties, then the int mask, then a marker parameter.
        val localConstructor: Constructor<NewProduct> = this.constructorRef ?: NewProduct::class.java.getDeclaredConstructor(
            LocalizedValue::class.java,
            String::class.java,
            LocalizedValue::class.java,
            Params::class.java,
            String::class.java,
            String::class.java,
            DefaultGateway::class.java,
            Int::class.javaObjectType,
            Boolean::class.javaObjectType,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also {
            this.constructorRef = it
        }
        // The defaults constructor uses the declared default for each defaulted parameter whose
        // mask bit is still set; for example, with only promo_code_inside absent, mask0 is
        // 0xffffff00 and bit 8 selects promoCodeInside's default. The trailing null fills the
        // marker slot.
        return localConstructor.newInstance(
            localizedValue,
            stringValue,
            nameValue,
            parameters,
            subTypeValue,
            typeValue,
            defaultGateway,
            durationDaysOver,
            promoCodeInside,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewProduct?) {
        // Non-null only; callers wrap the adapter with nullSafe to write a null product.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every key in the same order as options, including the two nullable ones; whether
        // a null pair is emitted depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("description")
        localizedValueAdapter.toJson(writer, value_.description)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        localizedValueAdapter.toJson(writer, value_.name)
        writer.name("params")
        paramsAdapter.toJson(writer, value_.params)
        writer.name("sub_type")
        stringAdapter.toJson(writer, value_.subType)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("default_gateway")
        defaultGatewayAdapter.toJson(writer, value_.defaultGateway)
        writer.name("duration_days_over")
        nullableIntAdapter.toJson(writer, value_.durationDaysOver)
        writer.name("promo_code_inside")
        nullableBooleanAdapter.toJson(writer, value_.promoCodeInside)
        writer.endObject()
    }
}
