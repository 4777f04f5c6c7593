/*
 * Opens advert editing for the ad_id in the action params through the injected Mediator. execute
 * starts the Intent only when one is built.
 */
package by.zalrezo.actions.solranor

import android.content.Context
import android.content.Intent

import by.zalrezo.actions.Action
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.sharedmodels.entity.ActionData

import javax.inject.Inject

class AdvertEditAction(actionData: ActionData) : Action(actionData) {

    @Inject
    lateinit var mediator: Mediator

    override fun intent(context: Context): Intent? {
        // Injects on every call, before the id is parsed.
        getActionsFeatureComponent(context).inject(this)

        // An ad_id whose text is not a whole number, such as "42.0", or a missing ad_id gives a
        // null Intent.
        return actionData.params?.get("ad_id")?.toString()?.toLongOrNull()?.let {
            mediator.advertInsertion().advertEdit(context, it)
        }
    }

    override fun execute(context: Context) {
        intent(context)?.also {
            context.startActivity(it)
        }
    }
}
