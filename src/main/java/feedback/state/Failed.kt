/*
 * State case holding the Throwable behind a failure, compared by identity.
 */
package feedback.state

class Failed(val e: Throwable) : State()
