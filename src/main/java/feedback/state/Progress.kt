/*
 * Singleton State case with no payload, usable directly in when branches.
 */
package feedback.state

data object Progress : State()
