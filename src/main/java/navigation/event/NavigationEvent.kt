/*
 * Closed set of navigation targets, each a parameterless singleton object.
 */
package navigation.event

sealed class NavigationEvent {
    data object OpenPreviousScreen : NavigationEvent()
    data object OpenPaymentsScreen : NavigationEvent()
    data object OpenFreeProTarifs : NavigationEvent()
}
