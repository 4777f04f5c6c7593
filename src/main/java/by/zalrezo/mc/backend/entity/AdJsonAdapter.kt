/*
 * Reads and writes Ad as a JSON object whose keys differ from the property names, such as subject
 * for name, price for priceByn and userType for ownerType. fromJson matches keys through options,
 * decodes each value with one of three delegate adapters and records in a bit mask which keys
 * appeared. When all eight appeared, Ad is built directly. Otherwise a reflective constructor,
 * cached in constructorRef, receives the mask so absent properties take their defaults. The
 * options order, the when branches and the mask bits must stay aligned.
 */
package by.zalrezo.mc.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Ad>() {
    /**
     * The position in this list is the index selectName returns, so key 0 is id and key 7 is
     * userType. Inserting or reordering a name shifts every when branch and mask bit in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "subject",
            "image",
            "integrations",
            "price",
            "categoryIds",
            "userId",
            "userType",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "id",
        )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "integrationNames",
        )

    /**
     * Used only for userType. fromJson turns a null from it into an exception instead of storing
     * it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "ownerType",
        )

    /**
     * Caches the reflective constructor, and volatile makes a stored lookup visible to other
     * threads. A race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Ad>? = null

    override fun toString(): String =
        buildString(24) { append("GeneratedJsonAdapter(").append("Ad").append(')') }

    override fun fromJson(reader: JsonReader): Ad {
        var id: String? = null
        var subject: String? = null
        var image: String? = null
        var integrationNames: List<String>? = null
        var priceByn: String? = null
        var categoryIds: List<String>? = null
        var ownerId: String? = null
        var ownerType: String? = null
        // Starts with all bits set, and reading key i clears bit i, so a set bit among the low
        // eight marks an absent property. Example: an object with only id and userType leaves
        // 0xFFFFFF7E, which differs from 0xFFFFFF00 and takes the defaults path.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so null replaces the default,
                    // and only an absent key keeps it. A repeated key overwrites the earlier
                    // value.
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0001.inv()
                }
                1 -> {
                    subject = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0002.inv()
                }
                2 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0004.inv()
                }
                3 -> {
                    integrationNames = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0008.inv()
                }
                4 -> {
                    priceByn = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0010.inv()
                }
                5 -> {
                    categoryIds = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0020.inv()
                }
                6 -> {
                    ownerId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0040.inv()
                }
                7 -> {
                    // A JSON null for userType throws a Moshi data exception naming ownerType and
                    // userType, so ownerType is never null once bit 7 is cleared.
                    ownerType =
                        (
                            stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                    "ownerType",
                                    "userType",
                                    reader,
                                )
                        )
                    mask = mask and 0x0000_0080.inv()
                }
            }
        }
        reader.endObject()
        // All eight properties present: call the primary constructor, otherwise the defaults constructor.
        return if (mask == 0x0000_00ff.inv().toInt()) {
            Ad(
                id = id,
                name = subject,
                image = image,
                integrationNames = integrationNames,
                priceByn = priceByn,
                categoryIds = categoryIds,
                ownerId = ownerId,
                ownerType = ownerType as String,
            )
        } else {
            // The looked-up constructor takes the eight values, the mask as an int and a marker
            // argument. It is found once and reused on later calls.
            val localConstructor: Constructor<Ad> =
                this.constructorRef ?: Ad::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Arguments whose mask bit is still set are replaced by Ad's declared defaults, and
            // the trailing null fills the marker slot.
            localConstructor.newInstance(
                id,
                subject,
                image,
                integrationNames,
                priceByn,
                categoryIds,
                ownerId,
                ownerType,
                mask,
                null, // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Ad?,
    ) {
        // A null Ad is rejected, so callers writing nullable values must wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("subject")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("integrations")
        nullableListOfStringAdapter.toJson(writer, value.integrationNames)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value.priceByn)
        writer.name("categoryIds")
        nullableListOfStringAdapter.toJson(writer, value.categoryIds)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.ownerId)
        writer.name("userType")
        stringAdapter.toJson(writer, value.ownerType)
        writer.endObject()
    }
}
