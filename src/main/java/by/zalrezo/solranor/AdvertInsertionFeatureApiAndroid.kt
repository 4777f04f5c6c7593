/*
 * Exposes the ad insertion feature to navigation and the mediator. Intent builders forward to
 * AdvertInsertionActivity factories, and draft handling reads or wipes an AdvertDraftStorage built
 * over the context's shared preferences. createFlow turns the stored draft into a summary
 * AdInsertionDraft, while launch wipes that draft together with the cached form repository.
 * showContent renders a themed composable whose learn-more action opens the help center in a web
 * view.
 */
package by.zalrezo.solranor

import adinsertion.AdInsertionDraft
import solranor.draft.AdvertDraftStorage
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.navigation.AdInsertionNavigator
import app.network2.UrlConfig
import app.preferences.ContextSharedPreferencesProvider
import app.theme.tokens.ZalrezoTheme as AppTheme
import by.zalrezo.solranor.ui.adinsertion.AdvertInsertionActivity
import by.zalrezo.solranor.ui.adinsertion.compose.BookingFreePeriodStarted
import by.zalrezo.solranor.ui.adinsertion.data.AdvertInsertionFormUiRepository
import by.zalrezo.core.network.Images
import by.zalrezo.mediator.api.adinsertion.AdInsertionComesFrom
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.re.mediator.api.AdvertInsertionFeatureApi

class AdvertInsertionFeatureApiAndroid : AdInsertionNavigator, AdvertInsertionFeatureApi {

    /** The older mediator's entry: a new ad, not reopening my ads afterwards. */
    override fun advertInsertion(context: Context): Intent = advertInsertion(context, false, null)

    /** The older mediator's edit entry: no list id (0 reads as none). */
    override fun advertEdit(context: Context, advertId: Long, isForInstallment: Boolean): Intent =
        createEditIntent(context, advertId, isForInstallment, 0L)

    /**
     * Returns null when the context is null or no draft is stored; the inner return exits
     * createFlow itself, not only the let block. The category id goes through toString, so a
     * stored number or numeric string both parse: 42 or "42" give 42, while "abc" gives null.
     */
    override fun createFlow(context: Context?): AdInsertionDraft? {
        return context?.let {
            val storage = AdvertDraftStorage(ContextSharedPreferencesProvider(it))
            val draft = storage.loadDraft() ?: return null
            val firstImage = draft.images.firstOrNull()
            val imageUrl = firstImage?.let {
                // Only the first draft image is used, as a list thumbnail.
                Images.buildImageUrl(it.id, Images.Format.LIST_THUMBS_2X, it.mediaStorage, it.path)
            }
            return AdInsertionDraft(
                subject = draft.result["subject"] as? String,
                chosenCategoryId = draft.result["category"]?.toString()?.toLongOrNull(),
                parentCategoryName = draft.parentCategoryName.toString(),
                chosenCategoryName = draft.categoryName.toString(),
                price = draft.priceWithCurrency,
                mainImageUrl = imageUrl
            )
        }
    }
    /**
     * Opens nothing on its own: it only wipes the stored draft and the cached form repository, and
     * it does nothing for a null context.
     */
    override fun launch(context: Context?) {
        context?.let {
            AdvertDraftStorage(ContextSharedPreferencesProvider(it)).clear()
            AdvertInsertionFormUiRepository.clearCachedInstance()
        }
    }

    override fun createEditIntent(context: Context, advertId: Long, isForInstallment: Boolean, listID: Long): Intent {
        return AdvertInsertionActivity.createAdvertIntent(context, advertId, isForInstallment, listID)
    }

    @Composable
    override fun showContent(modifier: Modifier) {
        AppTheme {
            // Read inside the composition, since LocalContext is only available there; the click
            // lambda captures it.
            val context = LocalContext.current
            BookingFreePeriodStarted(
                onLearnMoreClick = { openWebView(context) },
                modifier = modifier
            )
        }
    }

    private fun openWebView(context: Context) {
        val url = UrlConfig.helpCenterCategoryUrl
        context.startActivity(WebViewActivity.createIntent(context, url, false))
    }

    override fun advertInsertion(context: Context, reOpenMyAds: Boolean, comesFrom: AdInsertionComesFrom?): Intent {
        return AdvertInsertionActivity.createReopenIntent(context, reOpenMyAds, comesFrom)
    }
}
