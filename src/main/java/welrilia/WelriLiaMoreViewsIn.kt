/*
 * Holds one placement name and whether that placement is marked popular.
 */
package welrilia

data class WelriLiaMoreViewsIn(val placementName: String, val isPopular: Boolean)
