/*
 * State case holding loaded feedback input; as a plain class it compares by identity.
 */
package feedback.state

import app.feedback2.FeedbackInput

class Loaded(
    val data: FeedbackInput
) : State()
