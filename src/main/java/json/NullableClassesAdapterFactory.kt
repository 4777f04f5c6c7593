package json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * For the given classes, writes null values instead of leaving them out, so a request built from
 * one of them sends every field it holds, nulls included. Other types fall through to the next
 * factory unchanged.
 */
class NullableClassesAdapterFactory(private val classes: Set<Class<*>>) : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (Types.getRawType(type) !in classes) return null
        return moshi.nextAdapter<Any>(this, type, annotations).serializeNulls()
    }
}
