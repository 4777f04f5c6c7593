/*
 * Parameterless function marker kept at runtime so reflection can detect it.
 */
package app.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class TimedMethod
