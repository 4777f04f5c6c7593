/*
 * Moshi adapter factory that makes the listed classes write null fields explicitly and hands every
 * type to the next adapter in the chain.
 */
package by.zalrezo.re.core.moshi.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import java.lang.reflect.Type

class NullableAdapterFactory(private val nullableClassList: List<Class<*>>) : JsonAdapter.Factory {

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*> {
        // Matching uses equality with the given Class objects, so parameterized types never match.
        return if (nullableClassList.contains(type)) {
            moshi.nextAdapter<Any>(this, type, annotations).serializeNulls()
        } else {
            moshi.nextAdapter<Any>(this, type, annotations)
        }
    }
}
