/*
 * Opens the listing screen for an optional query, choosing the main feature or the legacy one by
 * the bottom-menu toggle; execute starts an activity only when intent returns one.
 */
package by.zalrezo.actions.listing

import android.content.Context
import android.content.Intent

import by.zalrezo.actions.Action
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.sharedmodels.entity.ActionData

import javax.inject.Inject

class OpenFilteredListingAction(actionData: ActionData) : Action(actionData) {

  @Inject
  lateinit var mediator: Mediator

  override fun execute(context: Context) {
    intent(context)?.let { context.startActivity(it) }
  }

  override fun intent(context: Context): Intent? {
    getActionsFeatureComponent(context).inject(this)
    // The safe cast drops non-string values, so a query stored as a number becomes null rather
    // than text, unlike the toString handling used for custom listings.
    val query = actionData.params[KEY_QUERY] as? String
    return if (FeatureToggles.BOTTOM_MENU.isEnabled) {
      mediator.main().listing(context, query)
    } else {
      mediator.legacyFeatureApi().openListing(context, query)
    }
  }

  private companion object {
    private const val KEY_QUERY = "query"
  }
}
