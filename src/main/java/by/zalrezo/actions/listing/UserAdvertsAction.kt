/*
 * Opens a user's profile from the account id in the action's parameters, returning no intent, and
 * so launching nothing, when the id is absent.
 */
package by.zalrezo.actions.listing

import android.content.Context
import android.content.Intent

import by.zalrezo.actions.Action
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.sharedmodels.entity.ActionData

import javax.inject.Inject

class UserAdvertsAction(actionData: ActionData) : Action(actionData) {

  @Inject
  lateinit var mediator: Mediator

  override fun execute(context: Context) {
    intent(context)?.let { context.startActivity(it) }
  }

  override fun intent(context: Context): Intent? {
    getActionsFeatureComponent(context).inject(this)
    // The id is parsed through its text form: 42 becomes "42" and then 42L, while text that isn't
    // a whole number makes toLong throw NumberFormatException.
    return actionData.params[KEY_ACCOUNT_ID]?.toString()?.let {
      mediator.userProfile().profile(context, it.toLong())
    }
  }

  private companion object {
    private const val KEY_ACCOUNT_ID = "account_id"
  }
}
