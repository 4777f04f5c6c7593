/*
 * Chooses a form per input mode; both forms come through dagger `Lazy`, so repeated calls for one
 * mode reuse the same instance.
 */
package by.zalrezo.ratings.ui.feedbackinput.data

import by.zalrezo.feedbacks.data.model.FeedbackInputMode
import dagger.Lazy as Provider2

class FeedbackInputFormFactory(
    private val regularForm: Provider2<FeedbackInputRegularForm>,
    private val buyerRateFirstForm: Provider2<FeedbackInputBuyerRateFirstForm>
) {
    fun createForm(feedbackInputMode: FeedbackInputMode): FeedbackInputForm {
        return when (feedbackInputMode) {
            // `SEND_FIRST` is the only mode with its own form; every other mode uses the regular
            // form.
            FeedbackInputMode.SEND_FIRST -> buyerRateFirstForm.get()
            else -> regularForm.get()
        }
    }
}
