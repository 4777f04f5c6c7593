/*
 * Builds screen trackers that share one factory and have no content type.
 */
package app.analytics

class ScreenTrackerFactory(
  private val factory: StatsdTrackerFactory
) {
  fun createTracker(screen: String): ScreenLoadTracker = ScreenLoadTracker(
    screen = screen,
    factory = factory,
  )
}
