/*
 * Backs the menu screen by exposing the menu items and one-shot navigation events as LiveData, and
 * forwards clicks to MenuForm and MenuTracker. setUp must run first. It attaches the form to
 * viewModelScope, reloads the items whenever the form's state emits, and checks for an app update
 * before reloading once more. Each reload cancels the previous collecting job, so only the latest
 * flow writes menuItems.
 */
package by.zalrezo.menu.ui

import androidx.lifecycle.MutableLiveData

import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource as Event
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager
import by.zalrezo.userinfo.backend.entity.AccountType

import tracking.MenuTracker

import account.AccountInfo

import menuform.MenuForm
import menuform.MenuItem
import menuform.MenuItem.MenuItemAppVersion
import menuform.MenuItem.MenuOption
import menuform.MenuPromo.PromoItem

import authorization.AuthorizationApi

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class MenuVM(
    private val menuForm: MenuForm,
    private val menuTracker: MenuTracker,
    private val accountInfo: AccountInfo,
    private val zalrezoAppUpdateManager: ZalrezoAppUpdateManager,
    private val authorizationApi: AuthorizationApi
) : BaseViewModel() {

    private var refreshMenu: Job? = null
    private var isUpdateButtonTracked = false

    private fun loadVersion() {
        viewModelScope.launch {
            // The reload below starts only after the update flag is stored in the form.
            menuForm.setUpdateAvailable(zalrezoAppUpdateManager.isUpdateAvailable())

            refreshMenu()
        }
    }

    fun refreshMenu() {
        // Cancel the old collector first; otherwise two flows could race to set menuItems.
        refreshMenu?.cancel()

        menuForm.reset()

        refreshMenu = viewModelScope.launch {
            menuForm.loadMenuItems()
                .collect {
                    menuItems.value = it
                }
        }
    }

    private fun setUpMenuForm() {
        menuForm.attach(viewModelScope)
        // Each emission from the form's state triggers a full reload of the items.
        menuForm.state()
            .onEach {
                refreshMenu()
            }
            .launchIn(viewModelScope)
    }

    fun setUp() {
        setUpMenuForm()

        // loadVersion reloads again once the update check finishes, so the list loads at least
        // twice on start, and each reload cancels the one before it.
        loadVersion()

        refreshMenu()
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the form when the ViewModel is cleared, pairing with attach in setUp.
        menuForm.clear()
    }

    // menu items
    val menuItems = MutableLiveData<List<MenuItem>>()

    // SIDE EFFECTS

    // events
    val openUrl = MutableLiveData<Event<String>>()
    val showConnectAction = MutableLiveData<Event<Unit>>()
    val openSettings = MutableLiveData<Event<Unit>>()
    val openAppSettings = MutableLiveData<Event<Unit>>()

    /**
     * Обработка клика на пункт меню
     */
    fun onItemClick(option: MenuOption) {
        viewModelScope.launch {
            menuForm.selectItem(option)
        }
    }

    /**
     * Обработка нажатия на настройки,
     * в зависимости от того авторизирован ли пользователь
     */
    fun onSettingsClick() {

        // Authorized users get the in-app settings screen; everyone else gets the app-level
        // settings.
        if (authorizationApi.isAuthorized())
            openSettings.value = Event(Unit)
        else
            openAppSettings.value = Event(Unit)
    }

    /**
     * Обработка нажатия на "Поддержка"
     */
    fun onConnectClick() {
        // Таким образом мы подменяем вылетающую форму для бизнес аккаунта на ссылку
        viewModelScope.launch {
            // FREE_PRO and PRI accounts open the support request page and the click is tracked;
            // every other account type shows the connect action.
            when (accountInfo.accountType()) {
                AccountType.FREE_PRO, AccountType.PRI -> {
                    menuTracker.trackSupportClick()
                    openUrl.postValue(Event("https://support.marketplace.example/hc/ru/requests/new?utm_source=Android&utm_medium=buttonWriteToDeveloper&utm_campaign=ProfileMenu"))
                }
                else -> showConnectAction.postValue(Event(Unit))
            }
        }
    }

    fun onHelpClick() {
        viewModelScope.launch {
            // Unauthorized users go to the general help page without a query for the account type.
            if (!authorizationApi.isAuthorized()) {
                openUrl.postValue(Event("https://support.marketplace.example/hc/ru"))
                return@launch
            }

            val accountType = accountInfo.accountType()

            when (accountType) {
                AccountType.FREE_PRO, AccountType.PRI -> {
                    openUrl.postValue(Event("https://support.marketplace.example/hc/ru"))
                }
                else -> {
                    // Account types other than FREE_PRO and PRI open a specific help category
                    // instead.
                    openUrl.postValue(Event("https://support.marketplace.example/hc/ru/categories/360003732477"))
                }
            }
        }
    }

    /**
     * Ids live only in memory, so a promo is tracked again only by a new ViewModel.
     */
    private var viewedPromoIds = hashSetOf<String>()

    fun onPromoShow(promoItem: PromoItem) {
        if (!viewedPromoIds.contains(promoItem.id)) {
            viewedPromoIds.add(promoItem.id)
            menuTracker.trackPromoShow(promoItem)
        }
    }

    fun onPromotionClick() {
        viewModelScope.launch {
            openUrl.postValue(Event("https://www.marketplace.example/account/promotion_services"))
        }
    }

    fun onUpdateButtonShown(menuItemAppVersion: MenuItemAppVersion) {
        // Only the first call per ViewModel is tracked, whichever item is passed.
        if (!isUpdateButtonTracked) {
            isUpdateButtonTracked = true
            menuTracker.trackUpdateButtonShown(menuItemAppVersion)
        }
    }

    /**
     * Returns the launched Job, so callers can wait for the hide or cancel it.
     */
    fun onHidden() = viewModelScope.launch {
        menuForm.hide()
    }
}
