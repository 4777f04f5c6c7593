/*
 * Opens the user's orders through the delivery feature, picking the selling view or the default
 * view from the type parameter; the mediator is injected before use.
 */
package by.zalrezo.actions.myorders

import android.content.Context
import android.content.Intent

import by.zalrezo.actions.Action
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.sharedmodels.entity.ActionData

import javax.inject.Inject

class OpenMyOrdersAction(actionData: ActionData) : Action(actionData) {

  @Inject
  lateinit var mediator: Mediator

  override fun execute(context: Context) {
    intent(context)?.let { context.startActivity(it) }
  }

  override fun intent(context: Context): Intent? {
    getActionsFeatureComponent(context).inject(this)
    // Only "sell" selects myOrdersSell; "buy", any other string, a non-string value or a missing
    // key all fall through to myOrders.
    return when (actionData.params[KEY_TYPE] as? String) {
      TYPE_SELL -> mediator.delivery().myOrdersSell(context)
      else -> mediator.delivery().myOrders(context)
    }
  }

  private companion object {
    private const val KEY_TYPE = "type"
    private const val TYPE_BUY = "buy"
    private const val TYPE_SELL = "sell"
  }
}
