/*
 * Parameterless function marker annotation retained at runtime for reflective lookup.
 */
package app.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class TrackedMethod
