package serialization.custom

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer as ValueSerializer

/**
 * Indicates that the annotated class or type should be serialized with the [with] serializer.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
public annotation class UseSerializer(val with: KClass<out ValueSerializer<*>> = ValueSerializer::class)
