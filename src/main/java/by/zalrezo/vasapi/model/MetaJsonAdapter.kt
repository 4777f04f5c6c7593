/*
 * Moshi adapter that turns a JSON object with six snake_case keys into Meta and back. fromJson
 * accepts keys in any order and records which ones it saw in a bit mask. It then calls Meta's
 * normal constructor if all six were present, or else the synthetic defaults constructor (cached
 * in constructorRef), so absent fields take Meta's declared defaults. toJson always writes all six
 * keys in a fixed order. The nested adapters are looked up once from the Moshi instance when the
 * adapter is built.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class MetaJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Meta>() {

	/**
	 * selectName returns a key's position in this list, so cases 0 to 5 in fromJson must keep this
	 * exact order.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("cards", "kuf_balance",
	    "byn_to_kufs_ratio", "banks", "installment_cards", "is_ab_test")

	private val nullableListOfCardAdapter: JsonAdapter<List<Card>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java, Card::class.java), emptySet(),
	    "cards")

	/**
	 * The same String adapter reads and writes both kuf_balance and byn_to_kufs_ratio.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
	    "kufBalance")

	private val nullableListOfBankAdapter: JsonAdapter<List<Bank>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java, Bank::class.java), emptySet(),
	    "banks")

	private val nullableListOfInstallmentCardAdapter:
			JsonAdapter<List<InstallmentCard>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
	    InstallmentCard::class.java), emptySet(), "installmentCards")

	/**
	 * This adapter yields a primitive boolean, so fromJson rejects a JSON null for is_ab_test.
	 */
	private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
	    emptySet(), "isAbTest")

	/**
	 * Volatile makes a constructor found on one thread visible to other threads; two threads
	 * arriving at once may each look it up, which only repeats the lookup.
	 */
	@Volatile
	private var constructorRef: Constructor<Meta>? = null

	override fun fromJson(reader: JsonReader): Meta {
		// The mask starts with every bit set, and each known key clears its own bit (cards 0x1
		// through is_ab_test 0x20); if only kuf_balance and byn_to_kufs_ratio arrive, 0x2 and 0x4
		// clear and the mask ends as 0xfffffff9.
		var mask0 = -1
		var cards: List<Card>? = null
		var kufBalance: String? = null
		var bynToKufRatio: String? = null
		var banks: List<Bank>? = null
		var installmentCards: List<InstallmentCard>? = null
		// This false is only a placeholder: when is_ab_test is absent its bit stays set and the
		// defaults constructor uses Meta's own default instead.
		var isAbTest: Boolean? = false
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// The bit is cleared even when the JSON value is null, so an explicit null is
					// kept rather than replaced by a default.
					cards = nullableListOfCardAdapter.fromJson(reader)
					mask0 = mask0 and 0x1.inv()
				}

				1 -> {
					// A present-but-null value throws; only a missing key leaves the field to the
					// defaults path.
					kufBalance = stringAdapter.fromJson(reader) ?:
					    throw Util.unexpectedNull("kufBalance", "kuf_balance", reader)
					mask0 = mask0 and 0x2.inv()
				}
				2 -> {
					bynToKufRatio = stringAdapter.fromJson(reader) ?:
					    throw Util.unexpectedNull("bynToKufRatio", "byn_to_kufs_ratio", reader)
					mask0 = mask0 and 0x4.inv()
				}
				3 -> {
					banks = nullableListOfBankAdapter.fromJson(reader)
					mask0 = mask0 and 0x8.inv()
				}
				4 -> {
					installmentCards = nullableListOfInstallmentCardAdapter.fromJson(reader)
					mask0 = mask0 and 0x10.inv()
				}
				5 -> {
					isAbTest = booleanAdapter.fromJson(reader) ?:
					    throw Util.unexpectedNull("isAbTest", "is_ab_test", reader)
					mask0 = mask0 and 0x20.inv()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// Skipping the value as well as the name keeps the reader positioned at the
					// next key.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// 0xffffffc0 means the low six bits are all cleared, so every key was seen, and the !!
		// below hold because the string and boolean reads already threw on null.
		return if (mask0 == 0xffffffc0.toInt()) {
			// All parameters with defaults are set, invoke the constructor directly
			Meta(
					cards = cards,
					kufBalance = kufBalance!!,
					bynToKufRatio = bynToKufRatio!!,
					banks = banks,
					installmentCards = installmentCards,
					isAbTest = isAbTest!!
			)
		} else {
			// Reflectively invoke the synthetic defaults constructor
			@Suppress("UNCHECKED_CAST") val localConstructor: Constructor<Meta> =
					this.constructorRef ?: Meta::class.java.getDeclaredConstructor(List::class.java,
	    String::class.java, String::class.java, List::class.java, List::class.java,
	    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
	    DefaultConstructorMarker::class.java).also {
						this.constructorRef = it
					}
			// The last two arguments are the mask, whose set bits tell the synthetic constructor
			// which parameters to default, and a null marker that only distinguishes its
			// signature.
			localConstructor.newInstance(
					cards,
					kufBalance,
					bynToKufRatio,
					banks,
					installmentCards,
					isAbTest,
					mask0,
					null
			)
		}
	}

	/**
	 * Only non-null values are accepted; callers that need to write null should use nullSafe().
	 */
	override fun toJson(writer: JsonWriter, value: Meta?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		// Every key is written, null lists included, in the same order as options.
		writer.beginObject()
		writer.name("cards")
		nullableListOfCardAdapter.toJson(writer, value.cards)
		writer.name("kuf_balance")
		stringAdapter.toJson(writer, value.kufBalance)
		writer.name("byn_to_kufs_ratio")
		stringAdapter.toJson(writer, value.bynToKufRatio)
		writer.name("banks")
		nullableListOfBankAdapter.toJson(writer, value.banks)
		writer.name("installment_cards")
		nullableListOfInstallmentCardAdapter.toJson(writer, value.installmentCards)
		writer.name("is_ab_test")
		booleanAdapter.toJson(writer, value.isAbTest)
		writer.endObject()
	}

	/**
	 * Capacity 26 is the exact length of "GeneratedJsonAdapter(Meta)".
	 */
	override fun toString(): String = buildString(26) {
			append("GeneratedJsonAdapter(").append("Meta").append(')') }
}
