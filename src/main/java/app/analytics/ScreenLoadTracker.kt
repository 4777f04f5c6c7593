/*
 * Creates phase timers for one screen, all named after that screen and each tagged with a phase
 * label. The init, load, parse, draw and custom methods return timers that are not yet started, so
 * callers start and finish them. startShow starts its own timer and keeps it so finish can close
 * it later.
 */
package app.analytics

open class ScreenLoadTracker(
  private val screen: String,
  private val factory: StatsdTrackerFactory,
  private val contentType: String? = null,
) {

  /**
   * Holds only the show timer; finish clears it, so a second finish does nothing.
   */
  private var currentTimer: PhaseTimer? = null

  fun startInit(): PhaseTimer {
    // Uses the constructor contentType; when that is null the timer gets no content_type label.
    return factory.createScreenPhaseTimer(screen, "init", contentType)
  }
  fun startLoad(contentType: String): PhaseTimer {
    return factory.createScreenPhaseTimer(screen, "load", contentType)
  }
  fun startParse(contentType: String): PhaseTimer {
    return factory.createScreenPhaseTimer(screen, "parse", contentType)
  }

  fun startDraw(contentType: String): PhaseTimer {
    return factory.createScreenPhaseTimer(screen, "draw", contentType)
  }

  fun startPhase(phase: String, contentType: String): PhaseTimer {
    return factory.createScreenPhaseTimer(screen, phase, contentType)
  }

  fun startShow() {
    factory.createScreenPhaseTimer(screen, "show", contentType).run {
      start()
      currentTimer = this
    }
  }

  fun finish(isSuccess: Boolean) {
    currentTimer?.finish(isSuccess)
    currentTimer = null
  }

  companion object
}
