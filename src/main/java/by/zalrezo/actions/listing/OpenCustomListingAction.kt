/*
 * Turns an action's query and title parameters into an intent for a custom listing screen and
 * launches it; intent injects the mediator before reading it.
 */
package by.zalrezo.actions.listing

import android.content.Context
import android.content.Intent

import by.zalrezo.actions.Action
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.sharedmodels.entity.ActionData

import javax.inject.Inject

class OpenCustomListingAction(actionData: ActionData) : Action(actionData) {

  @Inject
  lateinit var mediator: Mediator

  override fun execute(context: Context) {
    context.startActivity(intent(context))
  }

  override fun intent(context: Context): Intent? {
    getActionsFeatureComponent(context).inject(this)

    // Each value passes through toString, so a stored number 5 arrives as "5", while a missing key
    // yields null.
    return mediator.listing().customListing(context,
        actionData.params[KEY_QUERY]?.toString(),
        actionData.params[KEY_TITLE]?.toString())
  }

  private companion object {
    const val KEY_QUERY = "query"
    const val KEY_TITLE = "title"
  }

}
