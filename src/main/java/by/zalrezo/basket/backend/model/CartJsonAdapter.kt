/*
 * Moshi adapter for Cart that reads account_id, id and items. The list is handed to an adapter for
 * List<Item> that Moshi resolves, which in turn uses whatever adapter Moshi has for Item. Unknown
 * keys are skipped, and a bit mask records which keys appeared. A missing key sends construction
 * through the cached default-arguments constructor. Writing emits all three keys in a fixed order.
 */
package by.zalrezo.basket.backend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class CartJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Cart>() {
    /**
     * selectName returns indices 0, 1 and 2 in this order, and the when branches below match on
     * them, so the two must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account_id", "id", "items")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "accountId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Types.newParameterizedType builds the List<Item> type, so Moshi returns a collection adapter
     * for Item elements rather than one for a raw List.
     */
    private val nullableListOfItemAdapter: JsonAdapter<List<Item>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Item::class.java), emptySet(),
            "items")

    @Volatile
    private var constructorRef: Constructor<Cart>? = null

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Cart").append(')')
    }

    override fun fromJson(reader: JsonReader): Cart? {
        var accountId: Int? = null
        var id: String? = null
        var items: List<Item>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accountId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    items = nullableListOfItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits 0 to 2 are all clear only when all three keys were present. For example, a cart
        // with id and items but no account_id leaves bit 0 set, and accountId takes its default.
        if (mask0 == 0xfffffff8.toInt()) {
            return Cart(
                accountId = accountId,
                id = id,
                items = items
            )
        }
        // The items parameter is looked up by the erased List class. The trailing Int and
        // DefaultConstructorMarker parameters receive mask0 and null below.
        val localConstructor: Constructor<Cart> = this.constructorRef ?:
        Cart::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
            List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).
            also {
            this.constructorRef = it
        }
        return localConstructor.newInstance(
            accountId,
            id,
            items,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Cart?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_id")
        nullableIntAdapter.toJson(writer, value.accountId)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("items")
        nullableListOfItemAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
