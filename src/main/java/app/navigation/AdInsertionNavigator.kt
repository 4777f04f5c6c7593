/*
 * Opens advert insertion in several forms: as an Intent for a new advert, as an edit Intent, as a
 * draft object, by direct launch, or as Compose content.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import by.zalrezo.mediator.api.adinsertion.AdInsertionComesFrom
import adinsertion.AdInsertionDraft

interface AdInsertionNavigator {
    /**
     * comesFrom defaults to null, so callers may leave it out.
     */
    fun advertInsertion(
        context: Context,
        reOpenMyAds: Boolean,
        comesFrom: AdInsertionComesFrom? = null,
    ): Intent

    fun createEditIntent(
        context: Context,
        advertId: Long,
        isForInstallment: Boolean,
        listID: Long,
    ): Intent

    /**
     * Both the Context and the result may be null, so callers must handle a missing draft.
     */
    fun createFlow(context: Context?): AdInsertionDraft?

    fun launch(context: Context?)

    @Composable
    fun showContent(modifier: Modifier)
}
