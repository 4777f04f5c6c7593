/*
 * Converts PromoPackagesExperimentValues to and from a JSON object with the keys promo_title and
 * selected_package. fromJson reads the keys in any order, skips unknown ones, and records in a bit
 * mask which of the two it saw. When both were seen it calls the normal constructor. Otherwise it
 * looks up, by reflection, the Kotlin synthetic constructor that takes that mask, caches it, and
 * lets set bits pick the class's default values. toJson writes both keys every time.
 */
package by.zalrezo.feature.toggles

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromoPackagesExperimentValuesJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromoPackagesExperimentValues>() {
    /**
     * The index of each name here is the selectName result handled in fromJson, so reordering this
     * list changes which branch fills which field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("promo_title",
        "selected_package")

    private val nullableLocalizedValueAdapter: JsonAdapter<LocalizedValue?> =
        moshi.adapter(LocalizedValue::class.java, emptySet(), "promoTitle")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "selectedPackage")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; a first call racing
     * on two threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PromoPackagesExperimentValues>? = null

    override fun toString(): String {
        return buildString(51) {
            append("GeneratedJsonAdapter(").append("PromoPackagesExperimentValues").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PromoPackagesExperimentValues {
        var promoTitle: LocalizedValue? = null
        var selectedPackage: String? = null
        // All bits start set, meaning "not seen"; each key found clears its own bit, bit 0 for
        // promo_title and bit 1 for selected_package.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    promoTitle = nullableLocalizedValueAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    selectedPackage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is 0xfffffffc (-4), so this holds only if both keys
        // appeared, even with JSON null values. With only promo_title, the mask is -2, and bit 1
        // stays set.
        if (mask == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return PromoPackagesExperimentValues(
                promoTitle = promoTitle,
                selectedPackage = selectedPackage
            )
        } else {
            // The parameter list mirrors the synthetic constructor: both properties, the Int mask,
            // then the marker type that keeps its signature distinct.
            val localConstructor: Constructor<PromoPackagesExperimentValues> =
                this.constructorRef ?:
                    PromoPackagesExperimentValues::class.java.getDeclaredConstructor(
                            LocalizedValue::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The trailing null fills the marker parameter; the mask tells the constructor which
            // of the two arguments to ignore in favour of defaults.
            return localConstructor.newInstance(
                promoTitle,
                selectedPackage,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PromoPackagesExperimentValues?) {
        // A null value is rejected here; nullable top-level values need the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null property values still reach the nullable adapters, so the writer's null settings
        // decide whether such a key appears.
        writer.name("promo_title")
        nullableLocalizedValueAdapter.toJson(writer, value_.promoTitle)
        writer.name("selected_package")
        nullableStringAdapter.toJson(writer, value_.selectedPackage)
        writer.endObject()
    }
}
