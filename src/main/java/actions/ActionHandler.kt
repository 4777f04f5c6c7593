/*
 * Base type for the handlers chosen by ActionFactory. Each one keeps the ActionData it was built
 * from and must both open its target directly and describe that target as an Intent, which may be
 * null.
 */
package actions

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import app.actions.ActionDispatcher
import app.actions.ActionsFeatureDependencies
import app.actions.ActionsFeatureFactory
import app.di4.contextDependencies
import by.zalrezo.sharedmodels.entity.ActionData

abstract class ActionHandler(val actionData: ActionData) {
    abstract fun open(context: Context)

    // Builds the actions feature from the dependencies registered for this context.
    @SuppressLint("WrongConstant")
    fun createFeature(context: Context): ActionDispatcher {
        val factory = ActionsFeatureFactory.factory()
        // The entry is looked up by class and cast with as, so a null or differently typed entry
        // throws here.
        val dependencies = context.contextDependencies()[ActionsFeatureDependencies::class.java] as ActionsFeatureDependencies
        return factory.create(dependencies)
    }

    abstract fun createIntent(context: Context): Intent?
}
