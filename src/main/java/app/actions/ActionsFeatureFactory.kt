/*
 * Turns the actions feature's dependencies into a dispatcher: create reads the FeatureProvider
 * from ActionsFeatureDependencies once, and the returned Dispatcher keeps it for its whole life.
 * Every handler only stores that same provider in the action's mediator property; none of them
 * runs, checks or navigates with the action.
 */
package app.actions

import app.action.AdvertDetailAction
import app.action.feedback.FeedbackAction
import app.action2.TabNavigationAction
import action.advert.AdViewDeeplinkAction
import app.binding.MyOrdersAction
import app.deeplink.OpenConversationAction
import app.deeplink.account.EmailChangeAction
import app.deeplink.account.OpenResetPasswordAction
import app.deeplink.action.AccountAction
import app.deeplink.action.AccountIdAction
import app.deeplink.action.DialogDeepLinkAction
import app.deeplink.action.PromoSearchAction
import app.deeplink.action.SearchResultsAction
import app.deeplink.url.OpenUrlAction
import app.mediator.FeatureProvider
import app.vas.action.VasAction
import deeplink2.DeepLinkAction

/**
 * Builds the [ActionDispatcher] of the actions feature: each of its methods hands the action the
 * [FeatureProvider] of the registered [ActionsFeatureDependencies].
 */
object ActionsFeatureFactory {

    /**
     * Each call returns a new anonymous factory object that holds no state, so callers may keep
     * one or ask for another.
     */
    fun factory(): ActionDispatcher.Factory = object : ActionDispatcher.Factory {
        // Each create call builds a new Dispatcher around the provider read at that moment, so
        // dispatchers made from different dependencies never share a provider.
        override fun create(actionsFeatureDependencies: ActionsFeatureDependencies): ActionDispatcher =
            Dispatcher(actionsFeatureDependencies.dependencies)
    }

    /**
     * Private, so the only way to get one is through factory(); its provider is fixed at
     * construction.
     */
    private class Dispatcher(private val mediator: FeatureProvider) : ActionDispatcher() {

        /**
         * The assignment replaces any mediator the action already held, and an action handed to
         * two dispatchers ends up with the provider of the one called last.
         */
        override fun handleVasAction(vasAction: VasAction) {
            vasAction.mediator = mediator
        }

        override fun openAdvert(openSoltaDex: AdViewDeeplinkAction) {
            openSoltaDex.mediator = mediator
        }

        override fun openPlatformConversation(openZalrezoConversation: OpenConversationAction) {
            openZalrezoConversation.mediator = mediator
        }

        override fun openUserAdverts(userAdvertsAction: AccountAction) {
            userAdvertsAction.mediator = mediator
        }

        override fun handleAdvertEditAction(advertEditAction: AdvertDetailAction) {
            advertEditAction.mediator = mediator
        }

        override fun openMyOrders(openMyOrdersAction: MyOrdersAction) {
            openMyOrdersAction.mediator = mediator
        }

        override fun openMyAds(myAdsAction: TabNavigationAction) {
            myAdsAction.mediator = mediator
        }

        override fun openResetPassword(openResetPasswordAction: OpenResetPasswordAction) {
            openResetPasswordAction.mediator = mediator
        }

        override fun openChangeEmailVerification(openChangeEmailVerificationAction: EmailChangeAction) {
            openChangeEmailVerificationAction.mediator = mediator
        }

        override fun openListingDialog(openListingDialogAction: DialogDeepLinkAction) {
            openListingDialogAction.mediator = mediator
        }

        override fun openCustomListing(openCustomListingAction: PromoSearchAction) {
            openCustomListingAction.mediator = mediator
        }

        override fun openCustomShop(openCustomShopAction: AccountIdAction) {
            openCustomShopAction.mediator = mediator
        }

        override fun openFilteredListing(openFilteredListingAction: SearchResultsAction) {
            openFilteredListingAction.mediator = mediator
        }

        override fun handleFeedbackInput(feedbackInputAction: FeedbackAction) {
            feedbackInputAction.mediator = mediator
        }

        override fun openUrl(openUrlAction: OpenUrlAction) {
            openUrlAction.mediator = mediator
        }

        /**
         * openScreen takes any DeepLinkAction and treats it the same way as the typed handlers
         * above.
         */
        override fun openScreen(openScreenAction: DeepLinkAction) {
            openScreenAction.mediator = mediator
        }
    }
}
