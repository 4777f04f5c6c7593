/*
 * Opens the advert view for the ad_id in the action params. intent parses the id, injects itself,
 * then asks the Mediator for the Intent. execute starts that Intent when one is built.
 */
package by.zalrezo.actions.adview

import android.content.Context
import android.content.Intent

import by.zalrezo.actions.Action
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.sharedmodels.entity.ActionData

import javax.inject.Inject

class OpenSoltaDex(actionData: ActionData) : Action(actionData) {
    @Inject
    lateinit var mediator: Mediator

    /**
     * The value's text is parsed once: "42" becomes 42, while text such as "42.0" fails toLong and
     * yields null.
     */
    private val advertId: Long? by lazy {
        try {
            if (actionData.params?.get("ad_id") != null) {
                actionData.params?.get("ad_id").toString().toLong()
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    override fun intent(context: Context): Intent? {
        // Returning before injection is fine, because mediator is never read on this path.
        if (advertId == null) {
            return null
        }

        getActionsFeatureComponent(context).inject(this)

        // advertId is non-null here, so the -1 fallback only satisfies the nullable type of the
        // lazy property.
        return mediator.advert().showAdvertView(context, advertId ?: -1, false)
    }

    override fun execute(context: Context) {
        intent(context)?.also {
            context.startActivity(it)
        }
    }
}
