/*
 * Builds the orders screen intent from mediator.myOrdersNavigator and starts it in open; mediator
 * is lateinit and must be assigned before either call.
 */
package app.binding

import actions.ActionHandler
import android.content.Context
import android.content.Intent
import app.mediator.FeatureProvider
import by.zalrezo.sharedmodels.entity.ActionData

/**
 * Opens the user's orders.
 */
class MyOrdersAction(actionData: ActionData) : ActionHandler(actionData) {

    lateinit var mediator: FeatureProvider

    override fun open(context: Context) {
        context.startActivity(createIntent(context))
    }

    override fun createIntent(context: Context): Intent {
        // Runs before the intent is built, on every createIntent call.
        createFeature(context).openMyOrders(this)
        return mediator.myOrdersNavigator.myOrders(context)
    }
}
