/*
 * Turns an action into a feedback-details screen launch when its params carry a feedback_id; open
 * starts that activity, and does nothing when createIntent returns null.
 */
package app.action.feedback

import actions.ActionHandler
import android.content.Context
import android.content.Intent
import app.mediator.FeatureProvider
import by.zalrezo.sharedmodels.entity.ActionData

class FeedbackAction(actionData: ActionData) : ActionHandler(actionData) {
    lateinit var mediator: FeatureProvider

    override fun open(context: Context) {
        val intent = createIntent(context) ?: return
        context.startActivity(intent)
    }

    override fun createIntent(context: Context): Intent? {
        createFeature(context).handleFeedbackInput(this)
        // if feedback id is set
        val realFeedbackId = actionData.params["feedback_id"]?.toString()
        // The mediator must be assigned before this branch runs, or the lateinit access throws.
        if (realFeedbackId != null) {
            return mediator.ratingsFeatureApi.feedbackDetails(context, realFeedbackId)
        }
        return null
    }
}
