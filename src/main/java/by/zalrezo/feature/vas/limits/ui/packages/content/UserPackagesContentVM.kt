/*
 * Loads the user's packages of one status page by page and exposes them to the UI through
 * LiveData. A paginator drives it through isLastPage, shouldLoadNextPage and onNextPage. Each load
 * runs the interactor's Rx call as a flow on viewModelScope and appends the new page to the list
 * held in State.Data. initWithStatus must run before any load because status is lateinit.
 */
package by.zalrezo.feature.vas.limits.ui.packages.content

import android.content.Context
import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.utils.Paginator
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.logging.Logger
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.feature.vas.limits.ui.data.LimitPackage as UserPackage
import by.zalrezo.feature.vas.limits.ui.data.LimitPackage.Status as PackageStatus
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.await
import by.zalrezo.feature.vas.limits.interactor.UserPackagesInteractor

class UserPackagesContentVM(private val userPackagesInteractor: UserPackagesInteractor, private val mediator: Mediator) : BaseViewModel(), Paginator.Callback {

    /**
     * Key of the page to request next. It is null before the first load and after the server
     * returns no further page, and isLastPage treats null as the end.
     */
    private var nextPage: Int? = null
    private lateinit var status: PackageStatus

    /**
     * Stays true while a request runs so the paginator does not start an overlapping load.
     */
    private var isLoading = false

    val state = MutableLiveData<State>()

    val showFooterProgress = MutableLiveData<Boolean>(false)

    override fun isLastPage(): Boolean {
        return nextPage == null
    }

    override fun shouldLoadNextPage(): Boolean {
        return !isLoading
    }

    override fun onNextPage() {
        getUserPackages()
    }

    fun reload() {
        // Clearing the key makes the next request ask for the first page.
        nextPage = null
        getUserPackages()
    }

    fun onBuySimilarPackageClick(context: Context?, categoryId: Long) {
        context?.apply {
            startActivity(mediator.vasLimits().packagePurchase(context, categoryId))
        }
    }

    fun initWithStatus(status: PackageStatus) {
        this.status = status
    }

    fun getUserPackages() {
        Logger.logDebug(TAG, "Getting packages", null)
        isLoading = true
        // await suspends until the Rx single completes. An error from it is handled in catch,
        // which emits State.Error.
        flow { emit(userPackagesInteractor.getUserPackages(nextPage, status).await()) }
            .onStart { showFooterProgress.value = true }
            .onEach {
                // Appends to what is already shown. For example, 10 packages in State.Data plus a
                // page of 5 gives State.Data with 15. With no earlier data the list starts empty.
                val packages = (state.value as? State.Data)?.packages ?: mutableListOf()
                if (packages.isEmpty() && it.userPackages.isEmpty()) {
                    state.value = State.Empty
                } else {
                    nextPage = it.nextPage
                    state.value = State.Data(packages + it.userPackages)
                    Logger.logDebug(TAG, it.userPackages.toString(), null)
                    showFooterProgress.value = false
                    isLoading = false
                }
            }
            .catch {
                state.value = State.Error(it)
                showFooterProgress.value = false
                Logger.logError(TAG, it.message, it)
                isLoading = false
            }
            .launchIn(viewModelScope)
    }

    private companion object {
        const val TAG = "UserPackagesContentVM"
    }

    sealed class State {
        data class Data(val packages: List<UserPackage>) : State()
        data class Error(val error: Throwable?) : State()
        object Empty : State()
    }
}
