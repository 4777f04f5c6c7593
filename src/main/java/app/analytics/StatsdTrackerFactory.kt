/*
 * Builds count reporters and phase timers bound to one event recorder and clock. The account-based
 * builders put an account_type label before the caller's labels. Screen timers get a
 * screen-prefixed name plus phase and optional content_type labels instead.
 */
package app.analytics

import app.account.AccountInfo
import by.zalrezo.analytics.statsd.EventRecorder
import by.zalrezo.userinfo.backend.entity.AccountType

open class StatsdTrackerFactory(
  private val statsdClient: EventRecorder,
  private val elapsedTimeProvider: ElapsedTimeProvider,
) {

  fun createTimingReporter(name: String, accountInfo: AccountInfo, labels: List<Pair<String, String>>): TimingReporter {
    val newLabels = listOf("account_type" to accountTypeName(accountInfo)) + labels
    return TimingReporter(name, statsdClient, newLabels)
  }

  fun createPhaseTimer(name: String, accountInfo: AccountInfo, labels: List<Pair<String, String>> = emptyList()): PhaseTimer {
    val newLabels = listOf("account_type" to accountTypeName(accountInfo)) + labels
    return PhaseTimer(name, statsdClient, elapsedTimeProvider, newLabels)
  }

  fun createScreenPhaseTimer(screen: String, phase: String, contentType: String?): PhaseTimer {
    val name = "screen.$screen"
    // listOfNotNull drops the content_type pair when contentType is null. For example, screen "x"
    // with phase "init" gives the name screen.x with only the phase label.
    val labels = listOfNotNull("phase" to phase, contentType?.let { "content_type" to it })
    return PhaseTimer(name, statsdClient, elapsedTimeProvider, labels)
  }

  private fun accountTypeName(accountInfo: AccountInfo): String {
    return when {
      // Paid pro is checked before FREE_PRO, and every other account type maps to pri.
      accountInfo.accountType.isPaidPro() -> "paid_pro"
      accountInfo.accountType == AccountType.FREE_PRO -> "free_pro"
      else -> "pri"
    }
  }

  companion object
}
