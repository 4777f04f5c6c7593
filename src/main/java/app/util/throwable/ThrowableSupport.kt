/*
 * Reflection-backed helpers for Throwable's suppressed-exception methods, plus overridable hooks
 * for a default Random and a time source. ReflectionCache looks up both methods once, when the
 * object is first accessed. The open methods then call through those cached Method handles.
 */
package app.util.throwable

import java.lang.reflect.Method
import kotlin.random.FallbackThreadLocalRandom
import kotlin.random.Random

internal open class ThrowableSupport {
    // Throwable members looked up by reflection; null where the runtime does not provide them.
    object ReflectionCache {

        @JvmField
        val addSuppressedMethod: Method?

        @JvmField
        val getSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            // Only the overload taking a single Throwable matches, so any other addSuppressed
            // signature is ignored.
            addSuppressedMethod = methods.find {
                it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
            }
            getSuppressedMethod = methods.find { it.name == "getSuppressed" }
        }
    }

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // If the method was not found, the call is skipped and nothing is recorded.
        ReflectionCache.addSuppressedMethod?.invoke(cause, exception)
    }

    @Suppress("UNCHECKED_CAST")
    open fun getSuppressedList(exception: Throwable): List<Throwable> {
        // A missing method or a null return gives an empty list. Otherwise the returned array is
        // wrapped by asList rather than copied.
        return ReflectionCache.getSuppressedMethod?.invoke(exception)?.let { (it as Array<Throwable>).asList() }.orEmpty()
    }

    open fun defaultRandom(): Random = FallbackThreadLocalRandom()

    open fun timeSource(): kotlin.time.c_2 = throw NullPointerException()
}
