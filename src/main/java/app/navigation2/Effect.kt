package app.navigation2

/**
 * An effect the card issue view model handles itself; any Route that is not a NavEvent.
 */
typealias Effect = Route
