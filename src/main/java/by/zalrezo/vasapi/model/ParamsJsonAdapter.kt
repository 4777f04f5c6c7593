package by.zalrezo.vasapi.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import by.zalrezo.sharedmodels.moshi.StringBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Params>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_popular", "color", "color_night", "icon", "icon_night", "selection_color", "selection_color_night", "bump", "vip", "highlight", "kufback_amount", "item", "extra_kuf_amount", "is_new", "bottom_text_by", "bottom_text_ru", "discount", "description", "sub_description")

    private val booleanAtStringBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(StringBoolean()), "isPopular")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "color")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "bump")

    private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> = moshi.adapter(LocalizedValue::class.java, emptySet(), "description")

    @Volatile
    private var constructorRef: Constructor<Params>? = null

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Params").append(')')
    }

    override fun fromJson(reader: JsonReader): Params {
        var isPopular: Boolean? = false
        var color: String? = null
        var colorNight: String? = null
        var icon: String? = null
        var iconNight: String? = null
        var selectionColor: String? = null
        var selectionColorNight: String? = null
        var bump: Int? = null
        var vip: Int? = null
        var highlight: Int? = null
        var kufBack: String? = null
        var item: String? = null
        var extraKufAmount: String? = null
        var isNew: String? = null
        var bottomTextBy: String? = null
        var bottomTextRu: String? = null
        var discount: String? = null
        var description: LocalizedValue? = null
        var subDescription: LocalizedValue? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isPopular = booleanAtStringBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPopular", "is_popular", reader)
                    // Clears bit 0: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    colorNight = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    // Clears bit 3: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    iconNight = nullableStringAdapter.fromJson(reader)
                    // Clears bit 4: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    selectionColor = nullableStringAdapter.fromJson(reader)
                    // Clears bit 5: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    selectionColorNight = nullableStringAdapter.fromJson(reader)
                    // Clears bit 6: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    bump = nullableIntAdapter.fromJson(reader)
                    // Clears bit 7: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    vip = nullableIntAdapter.fromJson(reader)
                    // Clears bit 8: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    highlight = nullableIntAdapter.fromJson(reader)
                    // Clears bit 9: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    kufBack = nullableStringAdapter.fromJson(reader)
                    // Clears bit 10: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    item = nullableStringAdapter.fromJson(reader)
                    // Clears bit 11: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    extraKufAmount = nullableStringAdapter.fromJson(reader)
                    // Clears bit 12: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    isNew = nullableStringAdapter.fromJson(reader)
                    // Clears bit 13: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    bottomTextBy = nullableStringAdapter.fromJson(reader)
                    // Clears bit 14: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    bottomTextRu = nullableStringAdapter.fromJson(reader)
                    // Clears bit 15: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    discount = nullableStringAdapter.fromJson(reader)
                    // Clears bit 16: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    description = nullableLocalizedValueAdapter.fromJson(reader)
                    // Clears bit 17: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    subDescription = nullableLocalizedValueAdapter.fromJson(reader)
                    // Clears bit 18: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfff80000.toInt()) {
            // Every property with a default was present: call the primary constructor.
            return Params(
                isPopular = isPopular as Boolean,
                color = color,
                colorNight = colorNight,
                icon = icon,
                iconNight = iconNight,
                selectionColor = selectionColor,
                selectionColorNight = selectionColorNight,
                bump = bump,
                vip = vip,
                highlight = highlight,
                kufBack = kufBack,
                item = item,
                extraKufAmount = extraKufAmount,
                isNew = isNew,
                bottomTextBy = bottomTextBy,
                bottomTextRu = bottomTextRu,
                discount = discount,
                description = description,
                subDescription = subDescription,
            )
        }
        // Some keys were absent: the synthetic constructor fills the properties whose mask bit is
        // still set with their declared defaults.
        val localConstructor: Constructor<Params> = this.constructorRef ?: Params::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            LocalizedValue::class.java,
            LocalizedValue::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            isPopular,
            color,
            colorNight,
            icon,
            iconNight,
            selectionColor,
            selectionColorNight,
            bump,
            vip,
            highlight,
            kufBack,
            item,
            extraKufAmount,
            isNew,
            bottomTextBy,
            bottomTextRu,
            discount,
            description,
            subDescription,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Params?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_popular")
        booleanAtStringBooleanAdapter.toJson(writer, value_.isPopular)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)
        writer.name("color_night")
        nullableStringAdapter.toJson(writer, value_.colorNight)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("icon_night")
        nullableStringAdapter.toJson(writer, value_.iconNight)
        writer.name("selection_color")
        nullableStringAdapter.toJson(writer, value_.selectionColor)
        writer.name("selection_color_night")
        nullableStringAdapter.toJson(writer, value_.selectionColorNight)
        writer.name("bump")
        nullableIntAdapter.toJson(writer, value_.bump)
        writer.name("vip")
        nullableIntAdapter.toJson(writer, value_.vip)
        writer.name("highlight")
        nullableIntAdapter.toJson(writer, value_.highlight)
        writer.name("kufback_amount")
        nullableStringAdapter.toJson(writer, value_.kufBack)
        writer.name("item")
        nullableStringAdapter.toJson(writer, value_.item)
        writer.name("extra_kuf_amount")
        nullableStringAdapter.toJson(writer, value_.extraKufAmount)
        writer.name("is_new")
        nullableStringAdapter.toJson(writer, value_.isNew)
        writer.name("bottom_text_by")
        nullableStringAdapter.toJson(writer, value_.bottomTextBy)
        writer.name("bottom_text_ru")
        nullableStringAdapter.toJson(writer, value_.bottomTextRu)
        writer.name("discount")
        nullableStringAdapter.toJson(writer, value_.discount)
        writer.name("description")
        nullableLocalizedValueAdapter.toJson(writer, value_.description)
        writer.name("sub_description")
        nullableLocalizedValueAdapter.toJson(writer, value_.subDescription)
        writer.endObject()
    }
}
