/*
 * Answers listing-feature navigation requests by building intents for the main activity. Each
 * method delegates to one of the activity's static intent builders and returns the intent without
 * starting it, so launching it is the caller's job. Fixed screens are reached by naming a tab,
 * while listing and market forward their optional query and source unchanged.
 */
package navigation

import android.content.Context
import android.content.Intent
import by.zalrezo.main.ui.MainActivity
import by.zalrezo.mediator.api.ListingFeatureApi
import by.zalrezo.mediator.api.ListingNavigationApi
import by.zalrezo.sharedmodels.entity.dialog.DialogData

class MainActivityNavigator : ListingNavigationApi {

    /**
     * Opens the main activity on its default "LISTING" tab.
     */
    override fun mainScreen(context: Context): Intent {
        return MainActivity.createTabIntent(
            context = context,
            tab = "LISTING"
        )
    }

    /**
     * Query and source may both be null; they are passed on as given, so any default for a missing
     * value comes from the activity's builder.
     */
    override fun listing(context: Context, query: String?, source: ListingFeatureApi.Source?): Intent {
        return MainActivity.createListingIntent(
            context = context,
            query = query,
            source = source
        )
    }

    /**
     * Same shape as listing, but goes through the market intent builder.
     */
    override fun market(context: Context, query: String?, source: ListingFeatureApi.Source?): Intent {
        return MainActivity.createMarketIntent(
            context = context,
            query = query,
            source = source
        )
    }

    /**
     * The user's ads are reached from the "PROFILE" tab.
     */
    override fun myAds(context: Context): Intent {
        return MainActivity.createTabIntent(
            context = context,
            tab = "PROFILE"
        )
    }

    /**
     * The dialog data travels inside the activity intent instead of being shown from here.
     */
    override fun dialog(context: Context, dialog: DialogData): Intent {
        return MainActivity.createDialogIntent(
            context = context,
            dialogData = dialog
        )
    }

    /**
     * Accepts any tab string, using the same builder that mainScreen and myAds call with fixed
     * names; the name is not validated here.
     */
    override fun tab(context: Context, tab: String): Intent {
        return MainActivity.createTabIntent(
            context = context,
            tab = tab
        )
    }
}
