/*
 * Drives a screen for picking and paying for promotion packages by turning form updates and
 * repository results into LiveData for the UI. On creation it starts two collectors. One copies
 * the form's item list into the state, and the other forwards the form's payment events. Calling
 * init stores the category and ad ids, sets up the form and then loads packages, and retry repeats
 * only the load. Package responses, payment item clicks and package selections are passed on to
 * packagesForm, while wallet payments go through walletPaymentRepository using the stored adId.
 */
package by.zalrezo.vas.ui.vas.packages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource as CancellationConfirm
import by.zalrezo.mediator.widget.PromotePackagesWidget
import by.zalrezo.vas.backend.entities.PackagePaymentMethodsResponse
import kotlinx.coroutines.launch
import packageform.PackageItem
import packageform.PackagesForm
import payment.PaymentContent
import payment.PaymentEvents
import repositories.PromotePackagesRepository
import repositories.WalletPaymentRepository
import result.handle

class PackagesVM(
    internal val packagesForm: PackagesForm,
    private val walletPaymentRepository: WalletPaymentRepository,
    private val promotePackagesRepository: PromotePackagesRepository
) : BaseViewModel() {

    val state = MutableLiveData<PackagesState>()
    val paymentEvent = MutableLiveData<CancellationConfirm<PaymentEvents.PaymentEvent>>()
    val showPayByWalletSuccessDialog = MutableLiveData<CancellationConfirm<Unit>>()
    val showPayByWalletErrorDialog = MutableLiveData<CancellationConfirm<String?>>()

    /**
     * These defaults stay in place until init overwrites them, so a load or wallet payment made
     * before init sends -1 or 0.
     */
    private var categoryId: Int = -1
    private var adId: Long = 0L

    /**
     * Holds the latest list from formItems, so that the state can show the form again after a
     * wallet payment.
     */
    internal var items: List<PackageItem> = emptyList()

    init {
        // Each flow is collected in its own child coroutine. If both were collected one after the
        // other in a single coroutine, the second would not start while the first kept emitting.
        viewModelScope.launch {
            launch {
                packagesForm.formItems().collect {
                    items = it
                    state.postValue(PackagesState.FormItemsState(items))
                }
            }
            launch {
                packagesForm.paymentEvents().collect {
                    paymentEvent.postValue(
                        CancellationConfirm<PaymentEvents.PaymentEvent>(it)
                    )
                }
            }
        }
    }

    internal fun handlePackagesResponse(response: PackagePaymentMethodsResponse) {
        viewModelScope.launch {
            if (response.isOk()) {
                // A balance that is not a number becomes null. For example, "150" gives 150 and
                // "12a" gives null.
                packagesForm.handleResponse(response, response.balance?.toLongOrNull())
            } else {
                state.postValue(PackagesState.ErrorState(Exception("handlePackagesResponse = is notOk")))
            }
        }
    }

    private fun loadPromotePackages() {
        viewModelScope.launch {
            state.postValue(PackagesState.LoadingState)
            // The first lambda runs on success and the second on failure.
            promotePackagesRepository.getPackages(categoryId).handle(
                {
                    handlePackagesResponse(it)
                },
                {
                    state.postValue(PackagesState.ErrorState(it))
                }
            )
        }
    }

    fun init(categoryId: Int, adId: Long, params: PromotePackagesWidget.SelectedPackage.PackageParams) {
        this.categoryId = categoryId
        this.adId = adId

        // The form setup runs in its own coroutine, and the package load below is not made to wait
        // for it.
        viewModelScope.launch {
            packagesForm.init(params)
        }

        loadPromotePackages()
    }

    fun onPayByWalletClick(
        event: PaymentEvents.PaymentEvent.PayByWalletClick
    ) {
        viewModelScope.launch {
            state.postValue(PackagesState.LoadingState)
            val result = walletPaymentRepository.payByWallet(adId, event.paymentMethodId, true)
            result.handle(
                {
                    // Replaces the LoadingState posted above with the cached items, whether or not
                    // the payment was accepted.
                    state.postValue(PackagesState.FormItemsState(items))
                    if (it.isOk()) {
                        showPayByWalletSuccessDialog.postValue(CancellationConfirm(Unit))
                    } else {
                        showPayByWalletErrorDialog.postValue(
                            CancellationConfirm<String?>(it.errorLabel)
                        )
                    }
                },
                {
                    state.postValue(PackagesState.ErrorState(it))
                }
            )
        }
    }

    fun onPaymentItemClick(item: PaymentContent.PaymentMethodGroup.PaymentItem) {
        viewModelScope.launch {
            packagesForm.onPaymentItemClick(item)
        }
    }

    fun onSelectPackage(selectedPromotePackage: PromotePackagesWidget.SelectedPackage) {
        viewModelScope.launch {
            packagesForm.selectPackage(selectedPromotePackage)
        }
    }

    fun retry() {
        loadPromotePackages()
    }

    /**
     * Observers of state see loading, an error, or the current form items.
     */
    sealed class PackagesState {
        class FormItemsState(val formItems: List<PackageItem>) : PackagesState()
        class ErrorState(val error: Throwable) : PackagesState()
        object LoadingState : PackagesState()
    }
}
