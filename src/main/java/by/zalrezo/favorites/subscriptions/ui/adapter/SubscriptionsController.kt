/*
 * Builds the subscriptions list from ProfileListItem entries, mapping each item kind to its own
 * epoxy model or Compose interop block, then appends at most one footer, either a progress row or
 * an error row. Assigning items or calling one of the footer setters requests a rebuild, and
 * buildModels reads the current list and footer flags each time. One SubscriptionsListener
 * receives clicks from the adverts rows, the Compose widgets and the error footer.
 */
package by.zalrezo.favorites.subscriptions.ui.adapter

import androidx.compose.ui.Modifier

import by.zalrezo.re.ui.epoxy.zalrezoComposableInterop
import by.zalrezo.usercard.design.compose.UserWidgetSubscription
import com.airbnb.epoxy.EpoxyController
import app.footer.ErrorFooterModel
import app.footer.FooterErrorViewHolder as ErrorFooterModel_
import app.footer.FooterProgressViewHolder as FooterProgressModel_
import profile.items.ProfileListItem
import app.epoxy.models.AdvertsListModel
import app.epoxy.models.AdvertsViewHolder as AdvertsListModel_
import app.epoxy.models.DividerViewHolder as DividerModel_
import app.epoxy.models.UsersCountViewHolder as UsersCountModel_
import user.UserWidgetSubscriptionInfo

class SubscriptionsController(
    private val listener: SubscriptionsListener
) : EpoxyController() {

    /**
     * Each assignment, even of an equal list, requests a model build.
     */
    var items: List<ProfileListItem> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    private var showFooterError: Boolean = false
    private var showFooterProgress: Boolean = false

    @Suppress("CognitiveComplexMethod")
    override fun buildModels() {
        for (item in items) {
            when (item) {
                is ProfileListItem.Adverts -> {
                    val advertsModel = AdvertsListModel_()
                    // Prefixes such as "adverts:" and "divider:" keep ids of different item kinds
                    // apart when they share the same raw value.
                    advertsModel.id("adverts:" + item.userId)
                    advertsModel.adverts(item)
                    advertsModel.listener(listener)
                    add(advertsModel)
                }
                is ProfileListItem.Divider -> {
                    val dividerModel = DividerModel_()
                    dividerModel.id("divider:" + item.id)
                    add(dividerModel)
                }
                is ProfileListItem.FollowingsCount -> {
                    val usersCountModel = UsersCountModel_()
                    // Fixed id, so the list is expected to hold at most one FollowingsCount item.
                    usersCountModel.id("following_count")
                    usersCountModel.item(item)
                    add(usersCountModel)
                }

                is ProfileListItem.UserWidgetSubscriptionsInfo -> {
                    // The subscription info id doubles as the model id of the Compose block, and
                    // the two callbacks forward shop and more clicks to the listener.
                    zalrezoComposableInterop(item.userWidgetSubscriptionInfo.id) {
                        UserWidgetSubscription(
                            Modifier,
                            item.userWidgetSubscriptionInfo,
                            onShopClick = { id -> listener.onUserIdClicked(id) },
                            onMoreClick = { info -> listener.onUserWidgetSubscriptionsInfo(info) }
                        )
                    }
                }
            }
        }
        // Footers are added after every item, so they render at the end of the list.
        if (showFooterProgress) {
            val footerProgress = FooterProgressModel_()
            footerProgress.id("footerProgress")
            add(footerProgress)
        }
        if (showFooterError) {
            val footerError = ErrorFooterModel_()
            footerError.id("footerError")
            footerError.listener(listener)
            add(footerError)
        }
    }

    /**
     * Setting either footer clears the other, so both never show together; showFooterError(false)
     * therefore hides both.
     */
    fun showFooterError(show: Boolean) {
        this.showFooterError = show
        this.showFooterProgress = false
        requestModelBuild()
    }

    fun showFooterProgress(show: Boolean) {
        this.showFooterProgress = show
        this.showFooterError = false
        requestModelBuild()
    }

    interface SubscriptionsListener : ErrorFooterModel.Listener, AdvertsListModel.AdvertsListener {
        fun onUserWidgetSubscriptionsInfo(userWidgetSubscriptionsInfo: UserWidgetSubscriptionInfo)
        fun onUserIdClicked(userId: String)
    }
}
