/*
 * Converts BumpPaymentsMethodsResponse to and from JSON through Moshi, handing field values to a
 * String adapter and a List<BumpType> adapter. fromJson records in a bit mask whether bump_types
 * appeared, then calls either the plain constructor or Kotlin's default-argument constructor,
 * which is looked up by reflection and cached in constructorRef.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BumpPaymentsMethodsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BumpPaymentsMethodsResponse>() {
	@Volatile
	private var constructorRef: Constructor<BumpPaymentsMethodsResponse>? = null

	private val options: JsonReader.Options = JsonReader.Options.of("status", "bump_types")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "status")
	private val listOfBumpTypeAdapter: JsonAdapter<List<BumpType>> = moshi.adapter<List<BumpType>>(Types.newParameterizedType(List::class.java, BumpType::class.java), emptySet(), "bumps")

	override fun fromJson(reader: JsonReader): BumpPaymentsMethodsResponse {
		var status: String? = null
		var bumpType: List<BumpType>? = null
		// All bits start set, meaning use the default; reading bump_types clears bit 1, and bit 0
		// for status is never cleared since status has no default.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
		  when (reader.selectName(options)) {
		    0 -> {
		             // An explicit null status throws here.
		             status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
		    }
		    1 -> {
		             bumpType = listOfBumpTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bumps", "bump_types", reader)
		             mask0 = mask0 and (1 shl 1).inv()
		    }
		    -1 -> {
		      // Unknown name, skip it.
		      reader.skipName()
		      reader.skipValue()
		    }
		  }
		}
		reader.endObject()
		// 0xFFFFFFFD is -1 with bit 1 cleared, so bump_types was read. Example:
		// {"status":"TRANS_OK"} leaves mask0 at -1, the else branch runs and bumps gets its empty
		// default.
		return if (mask0 == 0xFFFFFFFD.toInt()) {
		  BumpPaymentsMethodsResponse(
		    status = status ?: throw Util.missingProperty("status", "status", reader),
		    bumps = bumpType as List<BumpType>
		  )
		} else {
		  // The default-argument constructor takes the mask and a marker after the fields; it is
		  // reused after the first lookup.
		  @Suppress("DEPRECATION")
		  this.constructorRef = (this.constructorRef ?:
		    BumpPaymentsMethodsResponse::class.java.getDeclaredConstructor(
		        String::class.java,
		        List::class.java,
		        Int::class.javaPrimitiveType!!,
		        Util.DEFAULT_CONSTRUCTOR_MARKER
		    )
		  ).also { this.constructorRef = it }
		
		  val result = constructorRef!!.newInstance(
		    status ?: throw Util.missingProperty("status", "status", reader),
		    bumpType,
		    mask0,
		    null
		  )
		  
		  result
		}
	}

	override fun toJson(writer: JsonWriter, value_: BumpPaymentsMethodsResponse?) {
		if (value_ == null) {
		    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("status")
		stringAdapter.toJson(writer, value_.status)

		writer.name("bump_types")
		listOfBumpTypeAdapter.toJson(writer, value_.bumps)

		writer.endObject()
	}

	override fun toString(): String {
		return buildString(49) {
			append("GeneratedJsonAdapter(").append("BumpPaymentsMethodsResponse").append(')')
		}
	}
}
