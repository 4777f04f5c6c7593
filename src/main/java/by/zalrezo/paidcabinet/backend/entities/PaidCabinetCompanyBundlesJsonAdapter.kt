/*
 * Converts PaidCabinetCompanyBundles to and from a JSON object with the single key "bundles". A
 * list adapter for PaidCabinetCompanyPacketResponse, obtained from Moshi, handles the array.
 * Reading skips unknown keys and tracks in a one-bit mask whether "bundles" appeared. The result
 * is built with the plain constructor or with a reflectively found defaults constructor, which is
 * cached after its first lookup.
 */
package by.zalrezo.paidcabinet.backend.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [PaidCabinetCompanyBundles].
 */
@StabilityInferred(parameters = 0)
public class PaidCabinetCompanyBundlesJsonAdapter(moshi: Moshi) : JsonAdapter<PaidCabinetCompanyBundles>() {
    /**
     * Only "bundles" maps to index 0, so selectName returns -1 for every other key and those keys
     * are skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bundles")

    /**
     * A parameterized List type is needed here because List::class.java alone carries no element
     * type for Moshi to resolve.
     */
    private val listOfPaidCabinetCompanyPacketResponseAdapter: JsonAdapter<List<PaidCabinetCompanyPacketResponse>> =
            moshi.adapter<List<PaidCabinetCompanyPacketResponse>>(Types.newParameterizedType(List::class.java,
            PaidCabinetCompanyPacketResponse::class.java), emptySet(), "bundles")

    @Volatile
    private var constructorRef: Constructor<PaidCabinetCompanyBundles>? = null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PaidCabinetCompanyBundles").append(')')
    }

    override fun fromJson(reader: JsonReader): PaidCabinetCompanyBundles {
        var bundles: List<PaidCabinetCompanyPacketResponse>? = null
        // Bit 0 stays set until "bundles" is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for "bundles" throws rather than becoming an empty list.
                    bundles = listOfPaidCabinetCompanyPacketResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("bundles", "bundles", reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()

		// For {} the mask stays -1, not 0xFFFFFFFE. The defaults constructor is then called with
		// bundles still null, and bit 0 makes it substitute emptyList().
		return if (mask0 == 0xFFFFFFFE.toInt()) {
		    @Suppress("UNCHECKED_CAST")
			PaidCabinetCompanyBundles(
				bundles = bundles as List<PaidCabinetCompanyPacketResponse>,
			)
		} else {
		    // The lookup matches the constructor signature of list, Int mask and marker, so it
		    // depends on bundles being the class's only constructor parameter.
		    val localConstructor: Constructor<PaidCabinetCompanyBundles> = this.constructorRef ?:
		            PaidCabinetCompanyBundles::class.java.getDeclaredConstructor(List::class.java,
		                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
		                this.constructorRef = it
		            }
		    localConstructor.newInstance(
		            bundles,
		            mask0,
		            null
		    )
		}
    }

    override fun toJson(writer: JsonWriter, value_: PaidCabinetCompanyBundles?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bundles")
        // An empty list is written as an empty JSON array, not omitted.
        listOfPaidCabinetCompanyPacketResponseAdapter.toJson(writer, value_.bundles)
        writer.endObject()
    }
}
