/*
 * Contract that builds an Intent for each navigation target from a Context. listing and market
 * take an optional query and ListingFeatureApi.Source that default to null, so callers may leave
 * them out.
 */
package by.zalrezo.mediator.api

import android.content.Context
import android.content.Intent
import by.zalrezo.sharedmodels.entity.dialog.DialogData

interface ListingNavigationApi {
    fun mainScreen(context: Context): Intent
    fun listing(context: Context, query: String? = null, source: ListingFeatureApi.Source? = null): Intent
    fun market(context: Context, query: String? = null, source: ListingFeatureApi.Source? = null): Intent
    fun myAds(context: Context): Intent
    fun dialog(context: Context, dialog: DialogData): Intent
    fun tab(context: Context, tab: String): Intent
}
