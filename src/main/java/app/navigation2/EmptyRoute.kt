/*
 * NavEvent with no data; as a plain class, each instance differs.
 */
package app.navigation2

internal class EmptyRoute : NavEvent()
