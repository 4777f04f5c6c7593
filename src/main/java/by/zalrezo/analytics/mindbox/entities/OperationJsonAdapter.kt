/*
 * Converts Operation to and from JSON, mapping each of its six nullable sections to a key of the
 * same name and handing each value to the adapter Moshi supplies for that section's type. fromJson
 * collects values into locals and clears one mask bit per key it sees. It uses the primary
 * constructor when all six keys appeared, and the cached default-argument constructor otherwise.
 * toJson writes the six keys in a fixed order.
 */
package by.zalrezo.analytics.mindbox.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OperationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Operation>() {
  /**
   * The key order here fixes the index selectName returns, and the when branches and mask bits 0x1
   * through 0x20 depend on it. Reordering one without the others assigns values to the wrong
   * properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customer", "viewProduct",
      "customerAction", "viewProductCategory", "order", "addProductToList")

  private val nullableOperationCustomerAdapter: JsonAdapter<OperationCustomer?> =
      moshi.adapter(OperationCustomer::class.java, emptySet(), "customer")

  private val nullableViewProductAdapter: JsonAdapter<ViewProduct?> =
      moshi.adapter(ViewProduct::class.java, emptySet(), "viewProduct")

  private val nullableCustomerActionAdapter: JsonAdapter<CustomerAction?> =
      moshi.adapter(CustomerAction::class.java, emptySet(), "customerAction")

  private val nullableViewProductCategoryAdapter: JsonAdapter<ViewProductCategory?> =
      moshi.adapter(ViewProductCategory::class.java, emptySet(), "viewProductCategory")

  private val nullableOrderAdapter: JsonAdapter<Order?> = moshi.adapter(Order::class.java,
      emptySet(), "order")

  private val nullableAddProductToListAdapter: JsonAdapter<AddProductToList?> =
      moshi.adapter(AddProductToList::class.java, emptySet(), "addProductToList")

  /**
   * Holds the reflectively found default-argument constructor after the first partial object is
   * read; it is volatile so a reference stored by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<Operation>? = null

  override fun fromJson(reader: JsonReader): Operation {
    var customer: OperationCustomer? = null
    var viewProduct: ViewProduct? = null
    var customerAction: CustomerAction? = null
    var viewProductCategory: ViewProductCategory? = null
    var order: Order? = null
    var addProductToList: AddProductToList? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key gives -1 and is skipped with its value; a repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> {
          customer = nullableOperationCustomerAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          viewProduct = nullableViewProductAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          customerAction = nullableCustomerActionAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          viewProductCategory = nullableViewProductCategoryAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          order = nullableOrderAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          addProductToList = nullableAddProductToListAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A cleared bit in mask0 marks a property that was present in the JSON
    return if (mask0 == 0x3f.inv()) {
      // Reached only when all six low bits were cleared, meaning every property came from the
      // JSON, even where a value was an explicit null.
      Operation(customer, viewProduct, customerAction, viewProductCategory, order, addProductToList)
    } else {
      // For JSON holding only "customer" and "order", mask0 is ~0x11. Bits 0x2, 0x4, 0x8 and 0x20
      // stay set, so Kotlin gives those four properties their null defaults.
      val localConstructor = this.constructorRef ?:
          Operation::class.java.getDeclaredConstructor(OperationCustomer::class.java,
              ViewProduct::class.java, CustomerAction::class.java, ViewProductCategory::class.java,
              Order::class.java, AddProductToList::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
      localConstructor.newInstance(
        customer,
        viewProduct,
        customerAction,
        viewProductCategory,
        order,
        addProductToList,
        mask0,
        null)
    }
  }

  /**
   * Throws on a null object instead of writing null. Each property is written under its key, and
   * whether a null property appears as null or is dropped depends on the writer's serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter, value_: Operation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customer")
    nullableOperationCustomerAdapter.toJson(writer, value_.customer)
    writer.name("viewProduct")
    nullableViewProductAdapter.toJson(writer, value_.viewProduct)
    writer.name("customerAction")
    nullableCustomerActionAdapter.toJson(writer, value_.customerAction)
    writer.name("viewProductCategory")
    nullableViewProductCategoryAdapter.toJson(writer, value_.viewProductCategory)
    writer.name("order")
    nullableOrderAdapter.toJson(writer, value_.order)
    writer.name("addProductToList")
    nullableAddProductToListAdapter.toJson(writer, value_.addProductToList)
    writer.endObject()
  }

  /**
   * The capacity of 31 matches the built string's length exactly.
   */
  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("Operation")
      .append(')')
  }
}
