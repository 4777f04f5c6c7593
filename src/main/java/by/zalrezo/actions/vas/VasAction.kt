/*
 * Asks the mediator's legacy feature API for an intent that opens a VAS purchase for the given
 * type and optional list id, and execute starts it when it is non-null. Injection must come before
 * the mediator call.
 */
package by.zalrezo.actions.vas

import android.content.Context
import android.content.Intent

import by.zalrezo.actions.Action
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.sharedmodels.entity.ActionData

import javax.inject.Inject

class VasAction(actionData: ActionData) : Action(actionData) {
    @Inject
    lateinit var mediator: Mediator

    companion object {
        private const val VAS_TYPE = "vas_type"
        private const val LIST_ID = "list_id"
    }

    override fun intent(context: Context): Intent? {
        getActionsFeatureComponent(context).inject(this)

        // vas_type is required, so a missing or non-String value makes this cast throw, while
        // list_id may be absent.
        val vasType: String = actionData.params[VAS_TYPE] as String
        val listId: String? = actionData.params[LIST_ID] as String?

        return mediator.legacyFeatureApi().openVasPurchase(context, vasType, listId)
    }

    override fun execute(context: Context) {
        intent(context)?.let { context.startActivity(it) }
    }
}
