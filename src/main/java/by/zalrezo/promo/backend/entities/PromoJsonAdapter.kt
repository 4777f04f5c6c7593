/*
 * Converts Promo to and from JSON with Moshi. fromJson matches each key by index against options
 * and decodes its value with one of the typed delegate adapters. It records in mask_ which
 * properties that have defaults were seen, and that mask picks between the plain Promo constructor
 * and a cached synthetic defaults constructor. toJson writes the same nine keys in the order of
 * options. All delegate adapters are built once, when the adapter is constructed from the given
 * Moshi.
 */
package by.zalrezo.promo.backend.entities

import by.zalrezo.sharedmodels.entity.ActionData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromoJsonAdapter(moshi: Moshi) : JsonAdapter<Promo>() {

    /**
     * selectName returns the position of a key in this list, so the branches 0 to 8 in fromJson
     * depend on this order staying as it is.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "iconURL",
        "title",
        "description",
        "action",
        "backgroundColor",
        "isNew",
        "actionData",
        "showType"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "iconUrl"
    )

    /**
     * This one adapter serves title, description and action.
     */
    private val nullablePromoTextAdapter: JsonAdapter<PromoText?> = moshi.adapter(
        PromoText::class.java,
        emptySet(), "title"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "isNew"
    )

    private val nullableActionDataAdapter: JsonAdapter<ActionData?> = moshi.adapter(
        ActionData::class.java,
        emptySet(), "actionData"
    )

    /**
     * Built for the parameterized type List<AccountType>, so each element is decoded as the enum.
     */
    private val listOfAccountTypeAdapter: JsonAdapter<List<Promo.AccountType>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Promo.AccountType::class.java),
            emptySet(), "showType"
        )

    @Volatile
    private var constructorRef: Constructor<Promo>? = null
    override fun fromJson(reader: JsonReader): Promo {
        var id: String? = null
        var iconUrl: String? = null
        var title: PromoText? = null
        var description: PromoText? = null
        var action: PromoText? = null
        var color: String? = null
        // Starts as false, the same as Promo's default, and is only ever replaced by a non-null
        // value, so isNew!! below cannot fail when the key is absent.
        var isNew: Boolean? = false
        var accessList: ActionData? = null
        var showType: List<Promo.AccountType>? = null
        // All bits start set. Each key whose property has a default clears its parameter's bit:
        // iconUrl is bit 1 (value 2) and so on through actionData at bit 7 (value 128). id at bit
        // 0 and showType at bit 8 never clear theirs.
        var mask_ = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id has no default, so this branch leaves mask_ alone. A JSON null throws, and a
                // repeated key overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "id", "id",
                        reader
                    )
                1 -> {
                    iconUrl = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as supplied.
                    mask_ = mask_ and 2.inv()
                }
                2 -> {
                    title = nullablePromoTextAdapter.fromJson(reader)
                    mask_ = mask_ and 4.inv()
                }
                3 -> {
                    description = nullablePromoTextAdapter.fromJson(reader)
                    mask_ = mask_ and 8.inv()
                }
                4 -> {
                    action = nullablePromoTextAdapter.fromJson(reader)
                    mask_ = mask_ and 16.inv()
                }
                5 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    mask_ = mask_ and 32.inv()
                }
                6 -> {
                    // Unlike the other optional keys, a JSON null for isNew throws rather than
                    // being stored.
                    isNew = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isNew", "isNew",
                            reader
                        )
                    mask_ = mask_ and 64.inv()
                }
                7 -> {
                    accessList = nullableActionDataAdapter.fromJson(reader)
                    mask_ = mask_ and 128.inv()
                }
                8 -> showType = listOfAccountTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "showType", "showType",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also discards any nested object or array under the unknown key, so
                    // reading resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -255 is -1 with bits 1 through 7 cleared, meaning all seven defaulted keys appeared.
        // Every argument is then known, and the ordinary constructor is called directly.
        if (mask_ == -255) {
            return Promo(
                id = id
                    ?: throw Util.missingProperty("id", "id", reader),
                iconUrl = iconUrl,
                title = title,
                description = description,
                action = action,
                color = color,
                isNew = isNew!!,
                actionData = accessList,
                showType = showType
                    ?: throw Util.missingProperty("showType", "showType", reader)
            )
        } else {
            // The synthetic constructor takes the nine values, then mask_, then a marker. Each
            // parameter whose bit is still set gets its Kotlin default. For example, JSON holding
            // only id and showType leaves mask_ at -1, so all seven defaults apply.
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef ?: Promo::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                PromoText::class.java,
                PromoText::class.java,
                PromoText::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                ActionData::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
            // id and showType are still checked before the call and throw missingProperty if
            // absent. The trailing null fills the DefaultConstructorMarker slot.
            return constructor.newInstance(
                id
                    ?: throw Util.missingProperty("id", "id", reader),
                iconUrl,
                title,
                description,
                action,
                color,
                isNew,
                accessList,
                showType
                    ?: throw Util.missingProperty("showType", "showType", reader),
                mask_,
                null
            )
        }
    }

    /**
     * A null Promo throws. Callers that need to write null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Promo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // writer.name is called for all nine keys in a fixed order, with null values passed
        // straight to the nullable adapters.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("iconURL")
        nullableStringAdapter.toJson(writer, value_.iconUrl)
        writer.name("title")
        nullablePromoTextAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullablePromoTextAdapter.toJson(writer, value_.description)
        writer.name("action")
        nullablePromoTextAdapter.toJson(writer, value_.action)
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value_.color)
        writer.name("isNew")
        booleanAdapter.toJson(writer, value_.isNew)
        writer.name("actionData")
        nullableActionDataAdapter.toJson(writer, value_.actionData)
        writer.name("showType")
        listOfAccountTypeAdapter.toJson(writer, value_.showType)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 27 is the exact length of the resulting string.
        return StringBuilder(27)
            .append("GeneratedJsonAdapter(").append("Promo").append(')')
            .toString()
    }
}
