/*
 * Converts Game to and from a JSON object with Moshi. fromJson walks the object's keys, hands each
 * value to a per-type adapter from the Moshi instance, and for the nested "texts" and "user"
 * objects defers to whatever adapters Moshi supplies for Texts and User. A bitmask records which
 * of the eight keys appeared; when all did, the normal constructor is called, otherwise a cached
 * reflective defaults constructor fills the missing ones. toJson writes the same eight keys back
 * in a fixed order.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GameJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Game>() {
    /**
     * Index order must stay in step with the when branches and bit positions in fromJson;
     * "bg_color" is index 0 and bit 0, "user" index 7 and bit 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bg_color",
            "border_color", "game_icon", "icon", "min_price", "payment_types", "texts", "user")

    /**
     * A single String adapter is shared by bg_color, border_color, game_icon and icon.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "bgColor")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "minPrice")

    /**
     * Types.newParameterizedType builds List<String> so that each array element goes through
     * Moshi's String handling, not a raw list.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String?>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, String::class.java), emptySet(), "paymentTypes")

    private val nullableTextsAdapter: JsonAdapter<Texts?> = moshi.adapter(Texts::class.java,
            emptySet(), "texts")

    private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java,
            emptySet(), "user")

    @Volatile
    private var constructorRef: Constructor<Game>? = null

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Game").append(')')
    }

    override fun fromJson(reader: JsonReader): Game? {
        var bgColor: String? = null
        var borderColor: String? = null
        var gameIcon: String? = null
        var icon: String? = null
        var minPrice: Int? = null
        var paymentTypes: List<String?>? = null
        var texts: Texts? = null
        var user: User? = null
        // -1, all bits set; for a body of {"icon":"x","extra":1} only bit 3 is cleared, leaving
        // 0xfffffff7.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bgColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    borderColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    gameIcon = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    minPrice = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    paymentTypes = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    texts = nullableTextsAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    user = nullableUserAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName gives -1 for "extra" in that example, so both its name and value
                    // are skipped and the mask is unchanged.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means bits 0 through 7 are all cleared, that is every one of the eight keys
        // was read; bits above 7 are never touched.
        if (mask == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Game(
                    bgColor = bgColor,
                    borderColor = borderColor,
                    gameIcon = gameIcon,
                    icon = icon,
                    minPrice = minPrice,
                    paymentTypes = paymentTypes,
                    texts = texts,
                    user = user
            )
        }
        // Argument types must match the Kotlin defaults constructor exactly: the eight property
        // types, then an Int mask and the marker class, or getDeclaredConstructor throws.
        val localConstructor = constructorRef ?:
                Game::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaObjectType,
                        List::class.java, Texts::class.java, User::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
        // Set mask bits mark parameters that receive their default, so in the example above only
        // icon takes the read value and the rest become null.
        return localConstructor.newInstance(
                bgColor,
                borderColor,
                gameIcon,
                icon,
                minPrice,
                paymentTypes,
                texts,
                user,
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: Game?) {
        // A null Game is rejected here; nullSafe() is the way to accept it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bg_color")
        nullableStringAdapter.toJson(writer, value.bgColor)
        writer.name("border_color")
        nullableStringAdapter.toJson(writer, value.borderColor)
        writer.name("game_icon")
        nullableStringAdapter.toJson(writer, value.gameIcon)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("min_price")
        // Null properties still pass through their nullable adapter; whether the name is then
        // written with a JSON null rests on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value.minPrice)
        writer.name("payment_types")
        nullableListOfStringAdapter.toJson(writer, value.paymentTypes)
        writer.name("texts")
        nullableTextsAdapter.toJson(writer, value.texts)
        writer.name("user")
        nullableUserAdapter.toJson(writer, value.user)
        writer.endObject()
    }
}
