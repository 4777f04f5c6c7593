/*
 * Each public function forwards its arguments unchanged to one SerializerLookup member. This gives
 * the package a single entry point for class, parametrized, type and type-argument serializers.
 */
package serialization.custom

import kotlinx.serialization.modules.SerializersModule

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType

public fun <T : Any> getCachedSerializer(kc: KClass<T>): ValueSerializer<T>? {
    return SerializerLookup.classSerializer(kc)
}

public fun <T : Any> findCachedSerializer(kc: KClass<T>): ValueSerializer<T>? {
    return SerializerLookup.classSerializerOrNull(kc)
}

/**
 * elseClassifier is passed through without being called here. PlatformSerializers supplies the
 * first type argument's classifier.
 */
public fun createSerializerFromCache(
    kc: KClass<Any>,
    argSerializers: List<ValueSerializer<Any?>>,
    elseClassifier: () -> KClassifier?
): ValueSerializer<out Any?>? {
    return SerializerLookup.parametrizedSerializer(kc, argSerializers, elseClassifier)
}

public fun lookupSerializer(serializersModule: SerializersModule, type: KType): ValueSerializer<Any?>? {
    return SerializerLookup.typeSerializer(serializersModule, type)
}

public fun lookupNullableSerializer(serializersModule: SerializersModule, type: KType): ValueSerializer<Any?>? {
    return SerializerLookup.typeSerializerOrNull(serializersModule, type)
}

/**
 * The flag is forwarded as is. PlatformSerializers always passes true and applies !! to the
 * result.
 */
public fun lookupSerializers(
    serializersModule: SerializersModule,
    types: List<KType>,
    failOnMissingTypeArgSerializer: Boolean
): List<ValueSerializer<Any?>>? {
    return SerializerLookup.typeArgumentSerializers(serializersModule, types, failOnMissingTypeArgSerializer)
}
