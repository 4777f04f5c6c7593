package marker

/**
 * Marks a class whose name and members must survive code shrinking (kept by the keep rules).
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class KeepMarker
