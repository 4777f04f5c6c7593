/*
 * Reads and writes MenuPromo as a JSON object, delegating each field to a Moshi adapter fetched
 * once when the adapter is created and reused by every call. fromJson stores each key's value in a
 * local and records in a bitmask which defaulted fields appeared. It then builds the object
 * through the primary constructor, or through Kotlin's default-argument constructor, found by
 * reflection and cached, when some defaults are needed. toJson writes all twelve keys in a fixed
 * order.
 */
package by.zalrezo.promo.backend.entities

import by.zalrezo.sharedmodels.entity.ActionData
import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MenuPromoJsonAdapter(moshi: Moshi) : JsonAdapter<MenuPromo>() {
    /**
     * The position of each name here is the index selectName returns in fromJson; reordering or
     * inserting a name means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "iconURL",
        "backgroundColor",
        "title",
        "titleColor",
        "description",
        "descriptionColor",
        "action",
        "actionColor",
        "isNew",
        "actionData",
        "showType"
    )

    /**
     * Shared by id and iconURL; the last argument only names the field in lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val nullableMenuPromoColorAdapter: JsonAdapter<MenuPromoColor?> = moshi.adapter<MenuPromoColor?>(
        MenuPromoColor::class.java,
        emptySet(),
        "backgroundColor"
    )

    private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> = moshi.adapter<LocalizedValue?>(
        LocalizedValue::class.java,
        emptySet(),
        "title"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "isNew"
    )

    private val nullableActionDataAdapter: JsonAdapter<ActionData?> = moshi.adapter<ActionData?>(
        ActionData::class.java,
        emptySet(),
        "actionData"
    )

    /**
     * Types.newParameterizedType builds the List<AccountType> type so Moshi supplies a list
     * adapter whose elements go through the enum adapter.
     */
    private val listOfAccountTypeAdapter: JsonAdapter<List<MenuPromo.AccountType>> =
        moshi.adapter<List<MenuPromo.AccountType>>(
            Types.newParameterizedType(List::class.java, MenuPromo.AccountType::class.java),
            emptySet(),
            "showType"
        )

    @Volatile
    private var constructorRef: Constructor<MenuPromo>? = null

    override fun fromJson(reader: JsonReader): MenuPromo? {
        var id: String? = null
        var iconUrl: String? = null
        var backgroundColor: MenuPromoColor? = null
        var title: LocalizedValue? = null
        var titleColor: MenuPromoColor? = null
        var description: LocalizedValue? = null
        var descriptionColor: MenuPromoColor? = null
        var action: LocalizedValue? = null
        var actionColor: MenuPromoColor? = null
        // Starts as false rather than null, matching the property default, so the reflective path
        // can pass it to a primitive boolean parameter even when the key is absent.
        var isNew: Boolean? = false
        var actionData: ActionData? = null
        var showType: List<MenuPromo.AccountType>? = null
        // All bits set; each defaulted field clears its own bit (bit n for constructor parameter
        // n) when its key is read. Bits 0 and 11, for id and showType, are never cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> {
                    iconUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("iconUrl", "iconURL", reader)
                    // 2.inv() clears bit 1; for example a payload with only id, iconURL and
                    // showType leaves mask at -1 and not 2 = -3.
                    mask = mask and 2.inv()
                }

                2 -> {
                    backgroundColor = nullableMenuPromoColorAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    title = nullableLocalizedValueAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    titleColor = nullableMenuPromoColorAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    description = nullableLocalizedValueAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    descriptionColor = nullableMenuPromoColorAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    action = nullableLocalizedValueAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    actionColor = nullableMenuPromoColorAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    // A JSON null for isNew throws instead of falling back to false; only an
                    // absent key gets the default.
                    isNew = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isNew", "isNew", reader)
                    mask = mask and 512.inv()
                }

                10 -> {
                    actionData = nullableActionDataAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }

                // No mask bit here: showType has no default, so its absence is caught after the
                // loop by missingProperty.
                11 -> showType = listOfAccountTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showType", "showType", reader)


                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2047 is -1 with bits 1 through 10 cleared (2 + 4 + ... + 1024 = 2046), meaning every
        // defaulted key appeared, so no default is needed and the primary constructor is used.
        if (mask == -2047) {
            // The !! on iconUrl and isNew holds because both branches ran and each rejects null;
            // id and showType still need their own missing-property checks.
            return MenuPromo(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                iconUrl = iconUrl!!,
                backgroundColor = backgroundColor,
                title = title,
                titleColor = titleColor,
                description = description,
                descriptionColor = descriptionColor,
                action = action,
                actionColor = actionColor,
                isNew = isNew!!,
                actionData = actionData,
                showType = showType ?: throw Util.missingProperty("showType", "showType", reader)
            )
        } else {
            // Otherwise some defaults are needed. Kotlin's default-argument constructor takes the
            // twelve properties plus an int mask and a marker parameter passed as null; a set bit
            // makes it ignore the passed value and use that property's default, and bits for
            // parameters without defaults are ignored.
            val constructorRefLocal = constructorRef ?: MenuPromo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                MenuPromoColor::class.java,
                LocalizedValue::class.java,
                MenuPromoColor::class.java,
                LocalizedValue::class.java,
                MenuPromoColor::class.java,
                LocalizedValue::class.java,
                MenuPromoColor::class.java,
                Boolean::class.javaPrimitiveType,
                ActionData::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // With the example mask -3, bits 2 to 10 stay set, so backgroundColor through
            // actionData take their defaults while the read id, iconURL and showType are used.
            return constructorRefLocal.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                iconUrl,
                backgroundColor,
                title,
                titleColor,
                description,
                descriptionColor,
                action,
                actionColor,
                isNew,
                actionData,
                showType ?: throw Util.missingProperty("showType", "showType", reader),

                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MenuPromo?) {
        // A null value is rejected; callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is handed to the writer in the same order as the options list.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("iconURL")
        stringAdapter.toJson(writer, value_.iconUrl)

        writer.name("backgroundColor")
        nullableMenuPromoColorAdapter.toJson(writer, value_.backgroundColor)

        writer.name("title")
        nullableLocalizedValueAdapter.toJson(writer, value_.title)

        writer.name("titleColor")
        nullableMenuPromoColorAdapter.toJson(writer, value_.titleColor)

        writer.name("description")
        nullableLocalizedValueAdapter.toJson(writer, value_.description)

        writer.name("descriptionColor")
        nullableMenuPromoColorAdapter.toJson(writer, value_.descriptionColor)

        writer.name("action")
        nullableLocalizedValueAdapter.toJson(writer, value_.action)

        writer.name("actionColor")
        nullableMenuPromoColorAdapter.toJson(writer, value_.actionColor)

        writer.name("isNew")
        booleanAdapter.toJson(writer, value_.isNew)

        writer.name("actionData")
        nullableActionDataAdapter.toJson(writer, value_.actionData)

        writer.name("showType")
        listOfAccountTypeAdapter.toJson(writer, value_.showType)

        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("MenuPromo").append(')')
    }
}
