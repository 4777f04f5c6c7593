/*
 * Three states a step can take: finished, disabled or active.
 */
package by.zalrezo.card.ui.issue.compose

internal enum class IssueCardStepState {
    FINISHED, DISABLED, ACTIVE
}
