/*
 * Event to show a Route; the random hash usually makes equal requests unequal.
 */
package app.navigation2

import app.route.Route
import kotlin.random.Random

internal data class Navigate(val screen: Route, val hash: Int = Random.nextInt()) : NavEvent()
