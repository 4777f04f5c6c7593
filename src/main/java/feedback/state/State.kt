/*
 * Sealed root of the screen states, so a when over State can be exhaustive.
 */
package feedback.state

sealed class State
