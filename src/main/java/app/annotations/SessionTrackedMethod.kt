/*
 * Runtime-retained function annotation whose flag defaults to false, so reflection can read both.
 */
package app.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class SessionTrackedMethod(val addSessionID: Boolean = false)
