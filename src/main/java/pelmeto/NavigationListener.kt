/*
 * Callbacks for handling action data and tracking named events.
 */
package pelmeto

import by.zalrezo.sharedmodels.entity.ActionData

interface NavigationListener {
    fun onAction(actionData: ActionData): Boolean
    fun trackEvent(name: String, data: Map<String, Any>)
}
