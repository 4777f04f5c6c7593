/*
 * Converts BumpType to and from JSON through Moshi, sharing one nullable String adapter for type,
 * name and text and using a list adapter for pay_methods. fromJson clears one mask bit per key it
 * meets. It builds the object directly when all four keys were present, or otherwise through
 * Kotlin's reflected default-argument constructor, cached in constructorRef, so absent fields take
 * their defaults.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BumpTypeJsonAdapter(moshi: Moshi) : JsonAdapter<BumpType>() {
	@Volatile
	private var constructorRef: Constructor<BumpType>? = null

	private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "text", "pay_methods")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "type")
	private val listOfPaymentMethodAdapter: JsonAdapter<List<PaymentMethod>> = moshi.adapter<List<PaymentMethod>>(Types.newParameterizedType(List::class.java, PaymentMethod::class.java), emptySet(), "payMethods")

	override fun fromJson(reader: JsonReader): BumpType {
		var type: String? = null
		var name: String? = null
		var description: String? = null
		var payMethods: List<PaymentMethod>? = null
		// Bits 0 to 3 map to type, name, text and pay_methods in constructor order; a set bit
		// means the field was absent.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
		  when (reader.selectName(options)) {
		    0 -> {
		             // An explicit JSON null is kept as null and still clears the bit, so the
		             // field counts as present.
		             type = nullableStringAdapter.fromJson(reader)
		             mask0 = mask0 and (1 shl 0).inv()
		    }
		    1 -> {
		             name = nullableStringAdapter.fromJson(reader)
		             mask0 = mask0 and (1 shl 1).inv()
		    }
		    2 -> {
		             description = nullableStringAdapter.fromJson(reader)
		             mask0 = mask0 and (1 shl 2).inv()
		    }
		    3 -> {
		             // Unlike the strings, a null pay_methods list is rejected.
		             payMethods = listOfPaymentMethodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payMethods", "pay_methods", reader)
		             mask0 = mask0 and (1 shl 3).inv()
		    }
		    -1 -> {
		      // Unknown name, skip it.
		      reader.skipName()
		      reader.skipValue()
		    }
		  }
		}
		reader.endObject()
		// 0xFFFFFFF0 is -1 with bits 0 to 3 cleared. Example: with only type and pay_methods
		// present, mask0 is 0xFFFFFFF6, so the reflective path fills name and description with
		// null.
		return if (mask0 == 0xFFFFFFF0.toInt()) {
		  BumpType(
		    type = type,
		    name = name,
		    description = description,
		    payMethods = payMethods as List<PaymentMethod>
		  )
		} else {
		  // Parameters mirror the four fields, followed by the mask and the marker slot that is
		  // passed as null below.
		  @Suppress("DEPRECATION")
		  this.constructorRef = (this.constructorRef ?:
		    BumpType::class.java.getDeclaredConstructor(
		        String::class.java,
		        String::class.java,
		        String::class.java,
		        List::class.java,
		        Int::class.javaPrimitiveType!!,
		        Util.DEFAULT_CONSTRUCTOR_MARKER
		    )
		  ).also { this.constructorRef = it }
		
		  val result = constructorRef!!.newInstance(
		    type,
		    name,
		    description,
		    payMethods,
		    mask0,
		    null
		  )
		  
		  result
		}
	}

	override fun toJson(writer: JsonWriter, value_: BumpType?) {
		if (value_ == null) {
		    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("type")
		nullableStringAdapter.toJson(writer, value_.type)

		writer.name("name")
		nullableStringAdapter.toJson(writer, value_.name)

		writer.name("text")
		nullableStringAdapter.toJson(writer, value_.description)

		writer.name("pay_methods")
		listOfPaymentMethodAdapter.toJson(writer, value_.payMethods)

		writer.endObject()
	}

	override fun toString(): String {
		return buildString(30) {
			append("GeneratedJsonAdapter(").append("BumpType").append(')')
		}
	}
}
