/*
 * Converts Checkout to and from JSON for Moshi. fromJson walks the object once, matches each key
 * to an index in options, and passes the value to a type-specific adapter. It records in a bitmask
 * which keys appeared, and that mask chooses between a direct constructor call and the reflective
 * default-arguments constructor. toJson writes all eight properties in options order through the
 * same adapters.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckoutJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Checkout>() {
	/**
	 * The index order here must match the branches in fromJson. selectName returns the matched
	 * position, or -1 for an unknown key, so reordering one side moves values into the wrong
	 * properties.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
			"additional_data",
			"attempts",
			"iframe",
			"order",
			"public_key",
			"settings",
			"test",
			"transaction_type"
	)

	private val nullableAdditionalDataAdapter: JsonAdapter<AdditionalData?> =
			moshi.adapter(AdditionalData::class.java, emptySet(), "additionalData")

	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
			emptySet(), "attempts")

	/**
	 * Shared by iframe and test, just as nullableStringAdapter is shared by publicKey and
	 * transactionType.
	 */
	private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
			moshi.adapter(Boolean::class.javaObjectType, emptySet(), "iframe")

	private val nullableOrderAdapter: JsonAdapter<Order?> = moshi.adapter(Order::class.java,
			emptySet(), "order")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "publicKey")

	private val nullableSettingsAdapter: JsonAdapter<Settings?> =
			moshi.adapter(Settings::class.java, emptySet(), "settings")

	override fun toString(): String = buildString(30) {
		append("GeneratedJsonAdapter(").append("Checkout").append(')')
	}
	/**
	 * Caches the reflective constructor after its first lookup. Volatile makes a stored reference
	 * visible across threads, and concurrent first calls at worst repeat the lookup.
	 */
	@Volatile
	private var constructorRef: Constructor<Checkout>? = null

	override fun fromJson(reader: JsonReader): Checkout {
		var additionalData: AdditionalData? = null
		var attempts: Int? = null
		var iframe: Boolean? = null
		var order: Order? = null
		var publicKey: String? = null
		var settings: Settings? = null
		var test: Boolean? = null
		var transactionType: String? = null
		// Each property read from the JSON clears its bit; set bits select the default value.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			// A repeated key is read again and its later value wins; its bit is already clear.
			when (reader.selectName(this.options)) {
				0 -> {
					additionalData = nullableAdditionalDataAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				1 -> {
					attempts = nullableIntAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffd.toInt()
				}
				2 -> {
					iframe = nullableBooleanAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffb.toInt()
				}
				3 -> {
					order = nullableOrderAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffff7.toInt()
				}
				4 -> {
					publicKey = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffffef.toInt()
				}
				5 -> {
					settings = nullableSettingsAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffffdf.toInt()
				}
				6 -> {
					test = nullableBooleanAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffffbf.toInt()
				}
				7 -> {
					transactionType = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffff7f.toInt()
				}
				-1 -> {
					// An unknown key is skipped together with its value, so the loop stays aligned
					// on the next key.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// All eight bits cleared means every key was present: -1 with its low eight bits cleared
		// is 0xffffff00. If test is missing, bit 6 stays set, the mask is 0xffffff40, and the
		// reflective path runs.
		if (mask0 == 0xffffff00.toInt()) {
			return Checkout(
					additionalData,
					attempts,
					iframe,
					order,
					publicKey,
					settings,
					test,
					transactionType
			)
		}
		// The parameter list matches Kotlin's synthetic default-arguments constructor: the eight
		// property types, then the Int mask naming which parameters take defaults, then the
		// marker.
		val localConstructor = constructorRef
		?: Checkout::class.java.getDeclaredConstructor(
		AdditionalData::class.java,
		Int::class.javaObjectType,
		Boolean::class.javaObjectType,
		Order::class.java,
		String::class.java,
		Settings::class.java,
		Boolean::class.javaObjectType,
		String::class.java,
		Int::class.javaPrimitiveType,
		Util.DEFAULT_CONSTRUCTOR_MARKER
		).also { constructorRef = it }
		return localConstructor.newInstance(
				additionalData,
				attempts,
				iframe,
				order,
				publicKey,
				settings,
				test,
				transactionType,
				mask0,
				null
		)
	}

	override fun toJson(writer: JsonWriter, value_: Checkout?) {
		// A null Checkout is rejected here; callers who need a JSON null wrap this adapter with
		// nullSafe().
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("additional_data")
		nullableAdditionalDataAdapter.toJson(writer, value_.additionalData)
		writer.name("attempts")
		nullableIntAdapter.toJson(writer, value_.attempts)
		writer.name("iframe")
		nullableBooleanAdapter.toJson(writer, value_.iframe)
		writer.name("order")
		nullableOrderAdapter.toJson(writer, value_.order)
		writer.name("public_key")
		nullableStringAdapter.toJson(writer, value_.publicKey)
		writer.name("settings")
		nullableSettingsAdapter.toJson(writer, value_.settings)
		writer.name("test")
		nullableBooleanAdapter.toJson(writer, value_.test)
		writer.name("transaction_type")
		nullableStringAdapter.toJson(writer, value_.transactionType)
		writer.endObject()
	}
}
