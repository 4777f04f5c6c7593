package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * This factory should be used for serializing null-fields of objects used by JsonAdapter
 *
 */
class NullableTypeAdapterFactory(nullableClassList: List<Class<*>>) : JsonAdapter.Factory {

    private val nullableClasses = nullableClassList

    /**
     * Types listed in nullableClasses are written with null fields kept; every other type gets
     * Moshi's next adapter unchanged.
     */
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*> {

        return when {
            // Matching is by exact Type equality, so a parameterized or subclass type is not
            // treated as listed.
            type in nullableClasses -> moshi.nextAdapter<Any>(this, type, annotations).serializeNulls()

            else -> moshi.nextAdapter<Any>(this, type, annotations)
        }
    }


}
