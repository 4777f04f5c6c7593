/*
 * Opens the tabbed my-ads screen through the legacy feature, forwarding the optional tab
 * parameter; execute launches the intent only if one is returned.
 */
package by.zalrezo.actions.myads

import android.content.Context
import android.content.Intent

import by.zalrezo.actions.Action
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.sharedmodels.entity.ActionData

import javax.inject.Inject

class OpenMyAdsAction(actionData: ActionData) : Action(actionData) {

  @Inject
  lateinit var mediator: Mediator

  override fun execute(context: Context) {
    intent(context)?.let { context.startActivity(it) }
  }

  override fun intent(context: Context): Intent? {
    getActionsFeatureComponent(context).inject(this)
    // A missing or non-string tab value is passed on as null.
    return mediator.legacyFeatureApi().openMyAdsTabbed(context, actionData.params[TAB] as? String)
  }

  private companion object {
    private const val TAB = "tab"
  }
}
