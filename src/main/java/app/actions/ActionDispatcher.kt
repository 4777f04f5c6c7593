/*
 * Turns each kind of navigation or deep-link action into a call on a concrete dispatcher, with one
 * abstract handler for each specific action class. All sixteen handlers return Unit, so whatever
 * they do happens inside the subclass that implements them. Dispatchers are made through the
 * nested Factory, which receives ActionsFeatureDependencies and so the FeatureProvider it exposes.
 * No shared state and no call order are set here.
 */
package app.actions

import app.action.AdvertDetailAction
import app.action.feedback.FeedbackAction
import app.action2.TabNavigationAction
import action.advert.AdViewDeeplinkAction
import app.binding.MyOrdersAction
import app.deeplink.OpenConversationAction
import app.deeplink.action.AccountAction
import app.deeplink.action.AccountIdAction
import app.deeplink.action.DialogDeepLinkAction
import app.deeplink.action.PromoSearchAction
import app.deeplink.action.SearchResultsAction
import app.deeplink.account.EmailChangeAction
import app.deeplink.account.OpenResetPasswordAction
import app.deeplink.url.OpenUrlAction
import app.vas.action.VasAction
import deeplink2.DeepLinkAction

abstract class ActionDispatcher {

    /**
     * Handlers do not share a name, so a caller must pick the method that matches its action's
     * class.
     */
    abstract fun handleVasAction(vasAction: VasAction)

    abstract fun openAdvert(openSoltaDex: AdViewDeeplinkAction)

    abstract fun openPlatformConversation(openZalrezoConversation: OpenConversationAction)

    abstract fun openUserAdverts(userAdvertsAction: AccountAction)

    abstract fun handleAdvertEditAction(advertEditAction: AdvertDetailAction)

    abstract fun openMyOrders(openMyOrdersAction: MyOrdersAction)

    abstract fun openMyAds(myAdsAction: TabNavigationAction)

    abstract fun openResetPassword(openResetPasswordAction: OpenResetPasswordAction)

    abstract fun openChangeEmailVerification(openChangeEmailVerificationAction: EmailChangeAction)

    abstract fun openListingDialog(openListingDialogAction: DialogDeepLinkAction)

    abstract fun openCustomListing(openCustomListingAction: PromoSearchAction)

    abstract fun openCustomShop(openCustomShopAction: AccountIdAction)

    abstract fun openFilteredListing(openFilteredListingAction: SearchResultsAction)

    abstract fun handleFeedbackInput(feedbackInputAction: FeedbackAction)

    abstract fun openUrl(openUrlAction: OpenUrlAction)

    abstract fun openScreen(openScreenAction: DeepLinkAction)

    /**
     * The factory hands a dispatcher its dependencies at creation, because ActionDispatcher itself
     * declares no constructor parameters.
     */
    interface Factory {

        fun create(actionsFeatureDependencies: ActionsFeatureDependencies): ActionDispatcher
    }
}
