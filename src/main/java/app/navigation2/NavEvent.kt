/*
 * Sealed Route subtype; its subclasses must be in this package and module.
 */
package app.navigation2

sealed class NavEvent : Route()
