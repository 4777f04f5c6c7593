/*
 * Converts an Item to and from a JSON object with the keys ad_id, image, images, price, quantity
 * and shop_id. Reading decodes each known key with a nullable adapter and clears that key's bit in
 * a mask. When every key is present, the adapter calls Item's constructor directly. Otherwise it
 * passes the mask to a constructor found by reflection, so the absent parameters take their
 * declared defaults. That constructor is looked up once and cached. Writing always emits all six
 * keys in the same order.
 */
package by.zalrezo.basket.backend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ItemJsonAdapter(moshi: Moshi) : JsonAdapter<Item>() {

    /**
     * The index of each name here is the branch number that selectName returns in fromJson, so the
     * two orders must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ad_id", "image", "images", "price", "quantity", "shop_id")
    /**
     * This adapter is shared by ad_id and quantity, because both are nullable Longs.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "adID")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "image")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "images")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "price")

    /**
     * The field is volatile so that a constructor cached by one thread is seen by the others. If
     * two threads race, both do the same lookup, which costs time but gives the same result.
     */
    @Volatile
    private var constructorRef: Constructor<Item>? = null

    override fun fromJson(reader: JsonReader): Item {
        reader.beginObject()
        // All bits start set, and each key that is read clears one low bit. A key given an
        // explicit JSON null still clears its bit, so the null replaces the default.
        var mask0 = -1
        var adID: Long? = null
        var image: String? = null
        var images: List<String>? = null
        var price: Int? = null
        var quantity: Long? = null
        var shopId: String? = null
        while (reader.hasNext()) {
            // Unknown names return -1 and are dropped, together with their values.
            when (reader.selectName(options)) {
                0 -> {
                    adID = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    images = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    price = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    quantity = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    shopId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value -64 is -1 with its six low bits cleared, which means all keys were seen. With
        // only ad_id and price present, the mask is -1 and -2 and -9, which gives -10.
        if (mask0 == -64) {
            return Item(adID, image, images, price, quantity, shopId)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Item> = this.constructorRef ?: Item::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java, MutableList::class.java, Int::class.javaObjectType, Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(adID, image, images, price, quantity, shopId, mask0 , null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Item?) {
        // A null Item is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ad_id")
        nullableLongAdapter.toJson(writer, value.adID)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("images")
        nullableListOfStringAdapter.toJson(writer, value.images)
        writer.name("price")
        nullableIntAdapter.toJson(writer, value.price)
        writer.name("quantity")
        nullableLongAdapter.toJson(writer, value.quantity)
        writer.name("shop_id")
        nullableStringAdapter.toJson(writer, value.shopId)
        writer.endObject()
    }

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Item").append(')')
    }
}
