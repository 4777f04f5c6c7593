/*
 * Singleton NavEvent with no data; as a data object it has a readable toString.
 */
package app.navigation2

internal data object CloseScreen : NavEvent()
