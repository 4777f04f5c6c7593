/*
 * Loads the payment details for a limit package by payment type and publishes them as loading,
 * data or error states. It also decides whether a wallet payment can be confirmed or needs a
 * refill, and builds the installment dialog texts from remote config. `init` must run first: it
 * sets the `lateinit` package that `getPaymentData` reads, and it seeds the wallet balance.
 * `updateWalletBalance` may replace that balance before `walletPayment` compares a price against
 * it.
 */
package by.zalrezo.feature.vas.limits.ui.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import by.zalrezo.account.interactor.AccountInteractor
import by.zalrezo.feature.vas.limits.interactor.LimitsPaymentInteractor
import by.zalrezo.feature.vas.limits.model.VasLimitPackageType
import by.zalrezo.feature.vas.limits.model.VasLimitPaymentMethod
import by.zalrezo.feature.vas.limits.ui.data.InstallmentDialogInfo
import by.zalrezo.feature.vas.limits.ui.payment.card.PaymentData
import by.zalrezo.re.core.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource as Event
import by.zalrezo.re.core.backend.Lce
import by.zalrezo.re.core.kotlin.extensions.getValue
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.rx.SchedulersProvider
import by.zalrezo.re.sharedmodels.entity.limits.Type
import by.zalrezo.remoteconfig.ZalrezoRemoteConfig

import io.reactivex.Single

import kotlinx.coroutines.launch

class LimitsPaymentVM(
    private val limitsPaymentInteractor: LimitsPaymentInteractor,
    private val schedulers: SchedulersProvider,
    private val remoteConfig: ZalrezoRemoteConfig,
    private val appLocale: AppLocale,
    private val accountInteractor: AccountInteractor
) : BaseViewModel() {
    /**
     * Stays null until `init`, and a null id is passed as is to the interactor requests.
     */
    private var adId: Long? = null
    private lateinit var limitPackage: VasLimitPackageType
    private var walletBalance: Long = 0L

    val showInstallmentInfo = MutableLiveData<Boolean>()
    val showInstallmentDialog = MutableLiveData<Event<InstallmentDialogInfo>>()

    private val stateLiveData by lazy { MutableLiveData<State>() }
    /**
     * Pairs the chosen wallet action with the price it was computed from.
     */
    private val walletStateData by lazy { MutableLiveData<Pair<WalletState, Int>>() }

    val state: LiveData<State> get() = stateLiveData
    val walletState: LiveData<Pair<WalletState, Int>> get() = walletStateData

    /**
     * Holds -1 until `init` stores the real category.
     */
    private var category: Long = -1

    fun init(adId: Long?, category: Long, limitPackageType: VasLimitPackageType) {
        this.adId = adId
        this.category = category
        this.limitPackage = limitPackageType
        // With no payment info the balance is 0, so any positive price leads to `REFILL`.
        walletBalance = limitPackageType.limitPaymentInfo?.walletBalance ?: 0L
        // Installment info is shown only when the remote flag is true and the local account is not
        // a company.
        showInstallmentInfo.value = remoteConfig.getBoolean("payment_type_should_show_installment") && !accountInteractor.getLocalAccount().isCompany
    }

    fun updateWalletBalance(newBalance: Long) {
        walletBalance = newBalance
    }

    /**
     * Calling this before `init` throws, because `limitPackage` is `lateinit`.
     */
    fun getPaymentData(type: Type) {
        val serverType = limitPackage.type
        // Any type other than Erip, Card or Wallet falls back to the card request.
        val eripPayment: Single<PaymentData> = when (type) {
            Type.Erip -> limitsPaymentInteractor.getEripPayment(adId, category, serverType)
            Type.Card -> limitsPaymentInteractor.getCardPayment(adId, category, serverType)
            Type.Wallet -> limitsPaymentInteractor.getWalletPayment(adId, category, serverType)
            else -> limitsPaymentInteractor.getCardPayment(adId, category, serverType)
        }

        // The stream emits `Progress` first, then one `Data` or one `Error`. `onErrorReturn` turns
        // a failure into the `Error` state instead of an error signal to the subscriber.
        unsubscribeOnDestroy(eripPayment
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .toObservable()
            .map { Lce.Data(it, PaymentData::class.java) as Lce<PaymentData> }
            .onErrorReturn { error -> Lce.Error(error, PaymentData::class.java) }
            .startWith(Lce.Progress(PaymentData::class.java))
            .subscribe { event ->
                when (event) {
                    is Lce.Data<PaymentData> -> stateLiveData.value = State.Data(type, event.data)
                    is Lce.Progress -> stateLiveData.postValue(State.Progress)
                    is Lce.Error -> stateLiveData.value = State.Error
                }
            })
    }

    fun walletPayment(walletPaymentOption: VasLimitPaymentMethod) {
        // The price is truncated to `Int` before the comparison. With a balance of 500, a price of
        // 700 gives `REFILL`, while a price of 500 gives `CONFIRM`, since only a strictly smaller
        // balance needs a refill.
        val price = walletPaymentOption.price.toInt()
        val walletState = if (walletBalance < price) WalletState.REFILL else WalletState.CONFIRM
        walletStateData.value = walletState to price
    }

    fun onInstallmentInfoClick() {
        viewModelScope.launch {
            // The dialog is posted only when both localized texts resolve to non-null; otherwise
            // nothing is emitted.
            val textInstallmentCards = remoteConfig.getLocalizedValue("payment_type_installment_cards")?.getValue(appLocale)
            val textInstallmentCardsMonth = remoteConfig.getLocalizedValue("payment_type_installment_cards_time")?.getValue(appLocale)
            if (textInstallmentCards != null && textInstallmentCardsMonth != null) {
                showInstallmentDialog.postValue(Event(InstallmentDialogInfo(textInstallmentCards, textInstallmentCardsMonth)))
            }
        }
    }

    /**
     * Resets both private state holders to null when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        stateLiveData.value = null
        walletStateData.value = null
    }

    /**
     * Each request produces `Progress` and then either `Data`, which carries the requested type,
     * or `Error`.
     */
    sealed class State {
        data class Data(val paymentType: Type, val paymentData: PaymentData) : State()
        object Progress : State()
        object Error : State()
    }

    enum class WalletState {
        REFILL, CONFIRM, SUCCESS
    }
}
