/*
 * Data-free singleton State case; toString and equality come from the data object.
 */
package feedback.state

data object Forbidden : State()
