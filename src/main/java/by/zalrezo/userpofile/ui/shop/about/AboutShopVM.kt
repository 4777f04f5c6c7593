/*
 * Runs a shop's about screen. loadShop fetches user info through the interactor, keeps it along
 * with the search id, and publishes the sections built from it. The expand handlers copy the
 * current list, swap in a toggled copy of the clicked item and publish the result, so they act
 * only after a successful load. Web link clicks are tracked, then the link goes out to webLinks
 * collectors.
 */
package by.zalrezo.userpofile.ui.shop.about

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.ktx.replaceElement
import by.zalrezo.userinfo.backend.UserInfoRepository
import by.zalrezo.userpofile.data.ShopInteractor
import app.detail.Action
import app.detail.ContentItem
import app.detail.ListItem
import events.ExpandListEvent
import events.WebLinkClickEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AboutShopVM(private val shopInteractor: ShopInteractor, private val aboutShopForm: PeldaToBuilder, private val tracker: AnalyticsTracker) : BaseViewModel() {

    val shopItems = MutableLiveData<List<ListItem>>()
    private val webLinkFlow = MutableSharedFlow<String>()

    val webLinks = webLinkFlow.asSharedFlow()

    private var searchId: String? = null
    /**
     * Stays null if loading fails or has not finished, so tracked events then carry a null account
     * type.
     */
    private var userInfo: UserInfoRepository.UserInfoModel? = null

    fun loadShop(id: String, searchId: String?) {
        this.searchId = searchId

        scope.launch {
            val userInfoResult = shopInteractor.getUserInfo(id)
            if (userInfoResult is ShopInteractor.UserInfoResult.Success) {
                userInfo = userInfoResult.userInfo

                val listItems = aboutShopForm.buildSecondarySections(userInfoResult.userInfo)
                shopItems.value = listItems
            }
        }
    }

    fun onExpandListClicked(item: ListItem.ExpandableList) {
        tracker.track(ExpandListEvent(item.id, userInfo?.accountType))

        scope.launch {
            // Before the first successful load the list is null and the click is ignored.
            val listItems = shopItems.value?.toMutableList() ?: return@launch

            // The copied item has isExpanded flipped, for example true becomes false, and takes
            // the old item's place in the copied list.
            listItems.replaceElement(item, item.copy(isExpanded = !item.isExpanded))

            shopItems.value = listItems
        }
    }

    fun onExpandTextClicked(item: ListItem.ExpandableText) {
        scope.launch {
            val listItems = shopItems.value?.toMutableList() ?: return@launch

            listItems.replaceElement(item, item.copy(isExpanded = !item.isExpanded))

            shopItems.value = listItems
        }
    }

    fun onExpandTextInListClicked(listItem: ListItem.ExpandableList, item: ContentItem.ExpandableText) {
        scope.launch {
            val listItems = shopItems.value?.toMutableList() ?: return@launch

            val updatedItem = item.copy(isExpanded = !item.isExpanded)
            // The nested text is toggled inside a copy of the parent's items, then the new parent
            // replaces the old one in the outer list.
            val updatedListItem = listItem.copy(items = listItem.items.toMutableList().apply {
                replaceElement(item, updatedItem)
            })

            listItems.replaceElement(listItem, updatedListItem)

            shopItems.value = listItems
        }
    }

    internal fun onWebLinkClicked(action: Action.WebLinkClicked) {
        tracker.track(WebLinkClickEvent(searchId, userInfo?.accountType))

        scope.launch {
            // The flow has no replay or buffer, so with no collector the link is dropped.
            webLinkFlow.emit(action.item.link)
        }
    }
}
