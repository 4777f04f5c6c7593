/*
 * Declares a marker annotation with no members; Kotlin retains it at runtime by default.
 */
package app.markers

annotation class RuntimeMarker
