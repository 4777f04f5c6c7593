/*
 * Builds serializers on demand through four caches, each given a factory lambda. findSerializer
 * and findGenericSerializer choose the plain or nullable cache from isNullable. For a plain class,
 * creation tries findCachedSerializer first and then falls back to ReflectiveSerializer when
 * ClassChecks allows it; otherwise it yields null. For a generic class, creation first resolves a
 * serializer for each type argument against an empty module and then asks
 * createSerializerFromCache. Nullable variants wrap the non-null result with
 * BuiltinSerializers.nullable, and a null result stays null.
 */
package serialization.custom

import builtins.BuiltinSerializers
import caching.ClassChecks
import caching.ParametrizedSerializerCache
import caching.SerializerCache
import caching.SerializerCaches

import kotlinx.serialization.modules.EmptySerializersModule

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType

public val stringSerializer: SerializerCache<out Any> = SerializerCaches.createCache { kc -> createSerializer(kc) }

public val nullableStringSerializer: SerializerCache<Any?> =
    SerializerCaches.createCache { kc -> createNullableSerializer(kc) }

public val genericSerializer: ParametrizedSerializerCache<out Any> =
    SerializerCaches.createParametrizedCache { kc, types -> createGenericSerializer(kc, types) }

public val nullableGenericSerializer: ParametrizedSerializerCache<Any?> =
    SerializerCaches.createParametrizedCache { kc, types -> createNullableGenericSerializer(kc, types) }

public fun findSerializer(clazz: KClass<Any>, isNullable: Boolean): ValueSerializer<Any?>? {
    return if (!isNullable) {
        // The cast is needed because stringSerializer is typed with out Any, unlike the nullable
        // cache.
        stringSerializer.get(clazz) as ValueSerializer<Any?>?
    } else {
        nullableStringSerializer.get(clazz)
    }
}

public fun findGenericSerializer(
    clazz: KClass<Any>,
    types: List<KType>,
    isNullable: Boolean
): Any? {
    return if (!isNullable) {
        genericSerializer.get(clazz, types)
    } else {
        nullableGenericSerializer.get(clazz, types)
    }
}

private fun createNullableSerializer(kc: KClass<Any>): ValueSerializer<Any?>? {
    val kSerializer = createSerializer(kc)
    return kSerializer?.let { BuiltinSerializers.nullable(it) }
}

private fun createSerializer(kc: KClass<Any>): ValueSerializer<*>? {
    // Example: a class with a cached serializer returns it. If it has none but is reflectively
    // serializable, it gets a new ReflectiveSerializer. Otherwise the result is null.
    val cachedSerializer = findCachedSerializer(kc) ?: if (ClassChecks.isReflectivelySerializable(kc)) {
        ReflectiveSerializer(kc)
    } else {
        null
    }
    return cachedSerializer
}

private fun createGenericSerializer(
    kc: KClass<Any>,
    typeParameters: List<KType>
): ValueSerializer<out Any?>? {
    // The !! throws NullPointerException if lookupSerializers returns null, and it runs before any
    // serializer is built.
    val argSerializers = lookupSerializers(EmptySerializersModule(), typeParameters, true)!!
    return createSerializerFromCache(kc, argSerializers) {
        // This fallback reads typeParameters[0], so an empty list throws only if the lambda is
        // actually invoked.
        val kClassifier: KClassifier? = typeParameters[0].classifier
        kClassifier
    }
}

private fun createNullableGenericSerializer(
    kc: KClass<Any>,
    typeParameters: List<KType>
): ValueSerializer<Any?>? {
    val argSerializers = lookupSerializers(EmptySerializersModule(), typeParameters, true)!!
    val serializer = createSerializerFromCache(kc, argSerializers) {
        val kClassifier: KClassifier? = typeParameters[0].classifier
        kClassifier
    }
    return serializer?.let { BuiltinSerializers.nullable(it) }
}
