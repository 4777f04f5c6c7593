/*
 * Converts a JSON object with "by" and "ru" keys to and from LocalizedValueGeneric. The
 * constructor takes the single type argument and fetches one value adapter for it. fromJson and
 * toJson share that adapter for both values, along with the key options. Reading accepts keys in
 * any order and skips unknown ones, while writing rejects a null object.
 */
package by.zalrezo.sharedmodels.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class LocalizedValueGenericJsonAdapter<T>(moshi: Moshi, types:Array<Type>) : JsonAdapter<LocalizedValueGeneric<T>>() {
    private val options: JsonReader.Options
    private val nullableTNullableAnyAdapter: JsonAdapter<T?>
    init {
    // For LocalizedValueGeneric<String> the array holds only String; any other count fails at once
    // with IllegalArgumentException.
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received " + types.size
    }
    val `by`="by"
    val ru="ru"
    options= JsonReader.Options.of(`by`,ru)
    nullableTNullableAnyAdapter = moshi.adapter<T?>(types[0], emptySet(), "by")
   }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): LocalizedValueGeneric<T>? {
      var valueBy: T? = null
      var valueRu:T?=null
      reader.beginObject()
      while (reader.hasNext())
      {
          // selectName returns the position in options, 0 for "by" and 1 for "ru", so reordering
          // Options.of breaks these branches; a repeated key keeps its last value.
          when (reader.selectName(options)) {
            0 -> {
             valueBy = nullableTNullableAnyAdapter.fromJson(reader)
            }
              1 -> {
            valueRu = nullableTNullableAnyAdapter.fromJson(reader)
          }

         -1 -> {
        // selectName leaves an unknown name unconsumed, so skipName must run before skipValue.
        reader.skipName()
        reader.skipValue()
          }
         }
      }
      reader.endObject()
      return LocalizedValueGeneric(valueBy as T,valueRu as T)

    }




    override fun toJson(writer: JsonWriter, value_: LocalizedValueGeneric<T>?) {
        if(value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("by")
        nullableTNullableAnyAdapter.toJson(writer, value_.by);
        writer.name("ru")
        nullableTNullableAnyAdapter.toJson(writer, value_.ru);
        writer.endObject()
    }
    override fun toString(): String {
        return StringBuilder(43).append("GeneratedJsonAdapter(").append("LocalizedValueGeneric").append(')').toString()

    }
}
