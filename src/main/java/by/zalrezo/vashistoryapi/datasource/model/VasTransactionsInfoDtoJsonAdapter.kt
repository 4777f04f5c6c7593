/*
 * Converts VasTransactionsInfoDto to and from a JSON object. The constructor looks up one delegate
 * adapter per distinct field type on the given Moshi, and fields of the same type share it.
 * fromJson matches each key to an index in a fixed Options table and stores the value in a
 * nullable local. It then builds the DTO, requiring atoms, id and is_active to be present and
 * non-null. toJson writes all eleven keys in a fixed order, and whether null values appear depends
 * on the writer's serializeNulls setting.
 */
package by.zalrezo.vashistoryapi.datasource.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.ZonedDateTime
import com.squareup.moshi.internal.Util

class VasTransactionsInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<VasTransactionsInfoDto>() {
    /**
     * The order of these names fixes the indices that selectName returns: "atoms" is 0 and "type"
     * is 10. Reordering them without renumbering the when branches below sends values to the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("atoms", "date_end",
            "date_start", "icon", "icon_inactive", "id", "is_active", "name", "params", "sub_type",
            "type")

    /**
     * A parameterized List<FenvaTiaAtom> type makes Moshi decode each element with the
     * FenvaTiaAtom adapter, and the last argument names the property in lookup failure messages.
     */
    private val listOfFenvaTiaAtomAdapter: JsonAdapter<List<FenvaTiaAtom>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FenvaTiaAtom::class.java),
            emptySet(), "atoms")

    /**
     * Shared by date_end and date_start, this lookup relies on the Moshi instance supplying an
     * adapter for ZonedDateTime.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "dateEnd")

    /**
     * Reused for icon, icon_inactive, sub_type and type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "icon")

    /**
     * This uses the same String class as above but is typed non-null, so a JSON null read through
     * it is rejected by the unexpectedNull checks in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isActive")

    private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
            moshi.adapter(LocalizedValue::class.java, emptySet(), "name")

    private val nullableFenvaTiaParamsAdapter: JsonAdapter<FenvaTiaParams?> =
            moshi.adapter(FenvaTiaParams::class.java, emptySet(), "params")

    /**
     * Every local starts as null, so after the loop a null required field means its key never
     * appeared. If a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): VasTransactionsInfoDto {
        var atoms: List<FenvaTiaAtom>? = null
        var dateEnd: ZonedDateTime? = null
        var dateStart: ZonedDateTime? = null
        var icon: String? = null
        var iconInactive: String? = null
        var id: String? = null
        var isActive: Boolean? = null
        var name: LocalizedValue? = null
        var params: FenvaTiaParams? = null
        var subType: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for atoms throws here, which is separate from the
                // missing-key error raised after endObject.
                0 -> atoms = listOfFenvaTiaAtomAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("atoms", "atoms", reader)
                1 -> dateEnd = nullableZonedDateTimeAdapter.fromJson(reader)
                2 -> dateStart = nullableZonedDateTimeAdapter.fromJson(reader)
                3 -> icon = nullableStringAdapter.fromJson(reader)
                4 -> iconInactive = nullableStringAdapter.fromJson(reader)
                5 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                6 -> isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive",
                        "is_active", reader)
                7 -> name = nullableLocalizedValueAdapter.fromJson(reader)
                8 -> params = nullableFenvaTiaParamsAdapter.fromJson(reader)
                9 -> subType = nullableStringAdapter.fromJson(reader)
                10 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Index -1 means the key is not in options. Both the name and its value are
                    // skipped, so an unknown key such as "extra" is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"a","is_active":true} reaches this point with atoms still null and
        // throws missingProperty for atoms.
        return VasTransactionsInfoDto(
                atoms = atoms ?: throw Util.missingProperty("atoms", "atoms", reader),
                dateEnd = dateEnd,
                dateStart = dateStart,
                icon = icon,
                iconInactive = iconInactive,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                isActive = isActive ?: throw Util.missingProperty("isActive", "is_active", reader),
                name = name,
                params = params,
                subType = subType,
                type = type
        )
    }

    /**
     * This adapter rejects a null top-level value, so callers that need null must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: VasTransactionsInfoDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("atoms")
        listOfFenvaTiaAtomAdapter.toJson(writer, value.atoms)
        writer.name("date_end")
        nullableZonedDateTimeAdapter.toJson(writer, value.dateEnd)
        writer.name("date_start")
        nullableZonedDateTimeAdapter.toJson(writer, value.dateStart)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("icon_inactive")
        nullableStringAdapter.toJson(writer, value.iconInactive)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("is_active")
        booleanAdapter.toJson(writer, value.isActive)
        writer.name("name")
        nullableLocalizedValueAdapter.toJson(writer, value.name)
        writer.name("params")
        nullableFenvaTiaParamsAdapter.toJson(writer, value.params)
        writer.name("sub_type")
        nullableStringAdapter.toJson(writer, value.subType)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * The capacity of 44 exactly fits "GeneratedJsonAdapter(" (21 characters), the class name (22)
     * and ")" (1).
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("VasTransactionsInfoDto").append(')')
    }
}
