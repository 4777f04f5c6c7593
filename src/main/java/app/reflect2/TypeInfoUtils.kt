/*
 * Helpers for a Java-class instance check and for building TypeInfo, whose field order differs
 * from the arguments.
 */
package app.reflect2

import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType

fun <T : Any> T.isInstanceOf(type: KClass<*>): Boolean = type.java.isInstance(this)

fun createTypeInfo(reifiedType: Type, kClass: KClass<*>, kType: KType?): TypeInfo = TypeInfo(
    kClass,
    reifiedType,
    kType
)
