/*
 * Turns a list of listing adverts into epoxy widget models, optionally followed by one
 * profile-action row for a user. setAdverts stores the adverts, the flag and the user id together
 * and then requests a rebuild, and buildModels reads that state. Writing isShowProfileAction or
 * userId directly does not request a rebuild, so those changes appear only on the next build.
 */
package by.zalrezo.favorites.subscriptions.ui.adapter

import by.zalrezo.adverts.design.data.AdvertWidgetStyle
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.core.android.utils.Android
import com.airbnb.epoxy.EpoxyController
import profile.items.ProfileListItem
import adverts.listing.AdvertWidgetModel
import adverts.listing.AdvertWidgetModel_
import app.epoxy.models.ProfileActionModel
import app.epoxy.models.ProfileActionViewHolder as ProfileActionModel_

class AdvertsController(
    private val listener: AdvertsControllerListener
) : EpoxyController() {

    /**
     * Private so that a new list only arrives through setAdverts, which always pairs it with a
     * rebuild request.
     */
    private var adverts: List<ProfileListItem.ListingAdvert> = emptyList()
    var isShowProfileAction: Boolean = false
    var userId: String = "0"

    override fun buildModels() {
        adverts.forEach { advert ->
            val model = AdvertWidgetModel_()
            // The advert id is the stable epoxy id, so it should be unique within the list for
            // diffing to match rows.
            model.id(advert.design.advertId)
            model.listingAdvert(advert.design)
            model.analyticsAdvert(advert.analytics)
            model.style(AdvertWidgetStyle.FOLLOW_USER)
            model.paddingTop(Android.dpToPxInt(12))
            model.paddingStart(Android.dpToPxInt(12))
            model.paddingEnd(Android.dpToPxInt(12))
            model.listener(listener)
            model.page(RudderPage(RudderPage.Name.MY_ACCOUNT_SAVED_SELLERS, RudderPage.Type.MY_ACCOUNT))
            add(model)
        }

        if (isShowProfileAction) {
            val profileAction = ProfileActionModel_()
            // The suffix keeps this row's id distinct from an advert whose id happens to equal the
            // user id.
            profileAction.id(userId + "_profileAction")
            profileAction.listener(listener)
            profileAction.profileId(userId)
            add(profileAction)
        }
    }

    fun setAdverts(similarAdverts: List<ProfileListItem.ListingAdvert>, isShowProfileAction: Boolean, userId: String) {
        this.adverts = similarAdverts
        this.isShowProfileAction = isShowProfileAction
        this.userId = userId
        requestModelBuild()
    }

    interface AdvertsControllerListener : ProfileActionModel.ProfileActionListener, AdvertWidgetModel.AdvertWidgetListener
}
