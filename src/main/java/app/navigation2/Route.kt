package app.navigation2

/**
 * Base of everything the card forms emit: navigation events (NavEvent) for the screen and the
 * effects the view model carries out itself.
 */
abstract class Route
