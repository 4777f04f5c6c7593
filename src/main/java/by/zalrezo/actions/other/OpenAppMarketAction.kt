/*
 * Launches, or just returns, the app-market intent built by Android.openAppMarketIntent, with no
 * injected dependencies.
 */
package by.zalrezo.actions.other

import android.content.Context
import android.content.Intent

import by.zalrezo.actions.Action
import by.zalrezo.re.core.utils.Android
import by.zalrezo.sharedmodels.entity.ActionData

class OpenAppMarketAction(actionData: ActionData) : Action(actionData) {

  override fun execute(context: Context) {
    context.startActivity(Android.openAppMarketIntent(context))
  }

  override fun intent(context: Context): Intent? {
    return Android.openAppMarketIntent(context)
  }
}
