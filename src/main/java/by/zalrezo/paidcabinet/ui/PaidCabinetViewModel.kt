/*
 * Drives the paid cabinet flow: status check, partner type choice, registration with account
 * verification, category and pack selection, the payment order and the cabinet overview. Every UI
 * event enters through handleActions, which routes it by action type to a private handler. Each
 * handler either flips flags in one of eight MutableStateFlows through update, or launches a
 * repository Flow in viewModelScope and writes its results, failures and loading flags back into
 * those states. Some state crosses screens: the pack chosen on the packs screen is what
 * payLoadOrder submits, category choices are mirrored into the packs state, and failed loads store
 * a retry action in the common state's snackbar fields. Registration depends on verification,
 * because registerAccount sends the company profile that a successful verifyAccount stored.
 */
package by.zalrezo.paidcabinet.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import by.zalrezo.category.model.Category
import by.zalrezo.paidcabinet.backend.entities.Bank
import by.zalrezo.paidcabinet.backend.entities.PaidCabinetCompanyProfile
import actions.CabinetScreenAction
import actions.CategoriesScreenAction
import actions.CheckPaidCabinetStatus
import actions.PacksScreenAction
import actions.PaidCabinetAction
import actions.PaidCabinetCommonAction
import actions.PaidCabinetType
import actions.PartnerScreenAction
import actions.PayScreenAction
import actions.RegistrationEditText
import actions.RegistrationScreenAction
import by.zalrezo.core.common.coroutines.DispatcherProvider
import cabinet.CabinetScreenState
import categories.CategoriesScreenState
import common.CommonScreenState
import empty.EmptyScreenState
import errors.PaidCabinetApiException
import repository.PaidCabinetRepository
import models.Pack
import models.PaidCabinetStatus
import packs.PacksScreenState
import partner.PartnerScreenState
import by.zalrezo.category.interactor.CategoriesRepository
import pay.PayScreenState
import registration.RegistrationScreenState
import screens.PaidCabinetScreen
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import java.util.regex.Pattern

/**
 * Repositories supply every Flow collected here, and dispatcher is used only to move the category
 * load onto dispatcher.io. All collections are launched in viewModelScope, so every running load
 * is cancelled when the ViewModel is cleared.
 */
public class PaidCabinetViewModel(
    private val paidCabinetRepository: PaidCabinetRepository,
    private val categoriesRepository: CategoriesRepository,
    private val dispatcher: DispatcherProvider
) : ViewModel() {

    /**
     * Accepts exactly 28 characters: two letters, two digits, four letters or digits, four digits,
     * then sixteen letters or digits, with letters in either case. Because matches() needs the
     * whole text to fit, any longer, shorter or empty input is rejected.
     */
    private val bankAccountPattern: Pattern =
        Pattern.compile("^[a-zA-Z]{2}\\d{2}[a-zA-Z\\d]{4}\\d{4}[a-zA-Z\\d]{16}$")

    /**
     * Each screen has a private MutableStateFlow that is written only through update and exposed
     * read-only through asStateFlow. Because update retries its copy until the swap succeeds,
     * coroutines that write different fields of the same state concurrently do not lose each
     * other's changes.
     */
    private val _partnerScreenState = MutableStateFlow(PartnerScreenState())
    public val partnerScreenState: StateFlow<PartnerScreenState> = _partnerScreenState.asStateFlow()

    private val _registrationScreenState = MutableStateFlow(RegistrationScreenState())
    public val registrationScreenState: StateFlow<RegistrationScreenState> = _registrationScreenState.asStateFlow()

    private val _categoriesScreenState = MutableStateFlow(CategoriesScreenState())
    public val categoriesScreenState: StateFlow<CategoriesScreenState> = _categoriesScreenState.asStateFlow()

    private val _packsScreenState = MutableStateFlow(PacksScreenState())
    public val packsScreenState: StateFlow<PacksScreenState> = _packsScreenState.asStateFlow()

    /**
     * Shared across screens: the navigation target, the home screen, both exit dialogs and the
     * snackbar with its retry action.
     */
    private val _commonScreenState = MutableStateFlow(CommonScreenState())
    public val commonScreenState: StateFlow<CommonScreenState> = _commonScreenState.asStateFlow()

    private val _payScreenState = MutableStateFlow(PayScreenState())
    public val payScreenState: StateFlow<PayScreenState> = _payScreenState.asStateFlow()

    private val _cabinetScreenState = MutableStateFlow(CabinetScreenState())
    public val cabinetScreenState: StateFlow<CabinetScreenState> = _cabinetScreenState.asStateFlow()

    /**
     * Written only by the status check, which stores either the first screen to show or hasError.
     */
    private val _emptyScreenState = MutableStateFlow(EmptyScreenState())
    public val emptyScreenState: StateFlow<EmptyScreenState> = _emptyScreenState.asStateFlow()


    /**
     * This is the single entry point for UI events. CheckPaidCabinetStatus is matched by equality,
     * and every other family is matched by type and passed to its own handler.
     */
    public fun handleActions(action: PaidCabinetAction) {
        when (action) {
            CheckPaidCabinetStatus -> {
                paidCabinetCheckStatus()
            }
            is PaidCabinetCommonAction -> {
                handlePaidCabinetCommonActions(action)
            }
            is PartnerScreenAction -> {
                handlePartnerScreenActions(action)
            }
            is RegistrationScreenAction -> {
                handleRegistrationScreenActions(action)
            }
            is CategoriesScreenAction -> {
                handleCategoriesScreenActions(action)
            }
            is PacksScreenAction -> {
                handlePacksScreenActions(action)
            }
            is PayScreenAction -> {
                handlePayScreenActions(action)
            }
            is CabinetScreenAction -> {
                handleCabinetScreenActions(action)
            }
        }
    }

    /**
     * Handles support links from the packs and pay screens. Each branch hides that screen's dialog
     * and raises its isSupportRequested flag.
     */
    private fun paidCabinetLinkSupport(screen: PaidCabinetScreen) {
        when (screen) {
            PaidCabinetScreen.Packs -> {
                packsHandleSupportClick()
            }
            PaidCabinetScreen.Pay -> {
                payHandleSupportClick()
            }
        }
    }

    /**
     * The error dialog is hidden in the same copy that raises isSupportRequested, so no emitted
     * pay state shows both flags set.
     */
    private fun payHandleSupportClick() {
        _payScreenState.update {
            it.copy(
                isErrorDialogVisible = false,
                isSupportRequested = true
            )
        }
    }

    /**
     * The exit-registration and exit-packs confirmation flags live in the common state. These four
     * methods only toggle them and start no loading.
     */
    private fun paidCabinetExitRegistrationDialog() {
        _commonScreenState.update {
            it.copy(
                isExitRegistrationDialogVisible = true
            )
        }
    }

    private fun paidCabinetCloseExitRegistrationDialog() {
        _commonScreenState.update {
            it.copy(
                isExitRegistrationDialogVisible = false
            )
        }
    }

    private fun paidCabinetExitPacksDialog() {
        _commonScreenState.update {
            it.copy(
                isExitPacksDialogVisible = true
            )
        }
    }

    private fun paidCabinetCloseExitPacksDialog() {
        _commonScreenState.update {
            it.copy(
                isExitPacksDialogVisible = false
            )
        }
    }

    /**
     * Picks the first screen from the server status: NEW leads to Partner, and ACTIVE or INACTIVE
     * lead to Cabinet. The catch sits before onEach, so it handles failures of getStatus only.
     * After a failure the flow completes and no screen is written.
     */
    private fun paidCabinetCheckStatus() {
        paidCabinetRepository
            .getStatus()
            .catch {
                _emptyScreenState.update {
                    it.copy(
                        hasError = true
                    )
                }
            }
            .onEach { status ->
                val screen = when (status) {
                    PaidCabinetStatus.NEW -> {
                        PaidCabinetScreen.Partner
                    }
                    PaidCabinetStatus.ACTIVE, PaidCabinetStatus.INACTIVE -> {
                        PaidCabinetScreen.Cabinet
                    }
                    else -> {
                        // An unknown status is reported through hasError.
                        _emptyScreenState.update {
                            it.copy(
                                hasError = true
                            )
                        }
                        // Leaves the onEach lambda, so screen is not written for this status.
                        return@onEach
                    }
                }
                _emptyScreenState.update {
                    it.copy(
                        screen = screen
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Only LoadOrder reaches the repository; the other pay actions just set flags in
     * payScreenState.
     */
    private fun handlePayScreenActions(action: PayScreenAction) {
        when (action) {
            PayScreenAction.LoadOrder -> {
                payLoadOrder()
            }
            PayScreenAction.CloseErrorDialog -> {
                payCloseErrorDialog()
            }
            PayScreenAction.CopyOrder -> {
                payCopyOrder()
            }
        }
    }

    /**
     * Only records that the code was copied. packsSelect clears this flag again when another pack
     * is chosen.
     */
    private fun payCopyOrder() {
        _payScreenState.update {
            it.copy(
                isOrderCopied = true
            )
        }
    }

    /**
     * Submits the pack that the packs state holds at the moment of the call. If no pack was chosen
     * since the last category change, that is the default Pack() written by the selection methods.
     * onStart hides an earlier error dialog, and because catch follows onStart, it covers failures
     * from both payOrder and onStart.
     */
    private fun payLoadOrder() {
        paidCabinetRepository.payOrder(_packsScreenState.value.selectedPack)
            .onStart {
                _payScreenState.update {
                    it.copy(
                        isErrorDialogVisible = false
                    )
                }
            }
            .catch {
                _payScreenState.update {
                    it.copy(
                        isErrorDialogVisible = true
                    )
                }
            }
            .onEach { response ->
                val code = response.payload?.code
                // A missing payload or code counts as a failure: the error dialog opens and
                // orderCode keeps its previous value. Otherwise the code is stored, and the dialog
                // stays as onStart left it.
                _payScreenState.update {
                    if (code == null) {
                        it.copy(
                            isErrorDialogVisible = true
                        )
                    } else {
                        it.copy(
                            orderCode = code
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun payCloseErrorDialog() {
        _payScreenState.update {
            it.copy(
                isErrorDialogVisible = false
            )
        }
    }

    /**
     * The exist dialog flag is also cleared by category and subcategory selection, together with
     * the pack reset.
     */
    private fun packsOpenExistDialog() {
        _packsScreenState.update {
            it.copy(
                isExistDialogVisible = true
            )
        }
    }

    private fun packsCloseExistDialog() {
        _packsScreenState.update {
            it.copy(
                isExistDialogVisible = false
            )
        }
    }

    /**
     * Loads the cabinet overview through two separate collections. onStart starts the packets
     * load, then company info is fetched. A failure of either one shows the snackbar with
     * LoadCompanyInfo as the retry action, so a retry restarts both loads.
     */
    private fun cabinetLoadCompanyInfo() {
        paidCabinetRepository
            .getCompanyInfo()
            .onStart {
                // This call is not awaited: cabinetLoadCompanyPackets only launches a collection
                // and returns, so the packets request runs alongside the info request.
                cabinetLoadCompanyPackets()
            }
            .catch {
                paidCabinetShowSnackBar(CabinetScreenAction.LoadCompanyInfo)
            }
            .onEach { companyInfo ->
                _cabinetScreenState.update {
                    it.copy(
                        companyInfo = companyInfo
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Fetches company packets and routes the result by caller. With true it writes to the packs
     * state, as packsLoad asks; with false it writes to the cabinet state, as
     * cabinetLoadCompanyInfo asks. onStart hides the snackbar first, so a retry clears the
     * previous message.
     */
    private fun cabinetLoadCompanyPackets(isPacketsScreen: Boolean = false) {
        paidCabinetRepository
            .getCompanyPackets()
            .onStart {
                paidCabinetCloseSnackBar()
            }
            .catch {
                // On the packs path, a failure sets hasError and raises page by one, so 2 becomes
                // 3. This is the same handling as a failed packs load.
                if (isPacketsScreen) {
                    _packsScreenState.update {
                        it.copy(
                            hasError = true,
                            page = it.page + 1
                        )
                    }
                } else {
                    // On the cabinet path, the code waits 100 ms, then sets isLoading to true and
                    // shows the snackbar with LoadCompanyInfo as the retry action.
                    delay(100)
                    _cabinetScreenState.update {
                        it.copy(
                            isLoading = true
                        )
                    }
                    paidCabinetShowSnackBar(CabinetScreenAction.LoadCompanyInfo)
                }
            }
            .onEach { companyPacks ->
                if (isPacketsScreen) {
                    _packsScreenState.update {
                        it.copy(
                            companyPacks = companyPacks
                        )
                    }
                } else {
                    // A successful cabinet-path load is the only place where isLoading is set to
                    // false.
                    _cabinetScreenState.update {
                        it.copy(
                            packets = companyPacks,
                            isLoading = false
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Follows the same pattern as payHandleSupportClick, but for the packs dialog.
     */
    private fun packsHandleSupportClick() {
        _packsScreenState.update {
            it.copy(
                isDialogVisible = false,
                isSupportRequested = true
            )
        }
    }

    /**
     * LoadCompanyInfo is also the retry action that cabinet load failures store in the snackbar
     * state.
     */
    private fun handleCabinetScreenActions(action: CabinetScreenAction) {
        when (action) {
            CabinetScreenAction.OpenEmailDialog -> {
                cabinetOpenEmailDialog()
            }
            CabinetScreenAction.CloseEmailDialog -> {
                cabinetCloseEmailDialog()
            }
            CabinetScreenAction.LoadCompanyInfo -> {
                cabinetLoadCompanyInfo()
            }
        }
    }

    private fun cabinetOpenEmailDialog() {
        _cabinetScreenState.update {
            it.copy(
                isEmailDialogVisible = true
            )
        }
    }

    private fun cabinetCloseEmailDialog() {
        _cabinetScreenState.update {
            it.copy(
                isEmailDialogVisible = false
            )
        }
    }

    private fun handlePacksScreenActions(action: PacksScreenAction) {
        when (action) {
            PacksScreenAction.LoadPacks -> {
                packsLoad()
            }
            is PacksScreenAction.SelectPack -> {
                packsSelect(action.pack)
            }
            PacksScreenAction.OpenDialog -> {
                packsOpenDialog()
            }
            PacksScreenAction.CloseDialog -> {
                packsCloseDialog()
            }
            PacksScreenAction.OpenExistDialog -> {
                packsOpenExistDialog()
            }
            PacksScreenAction.CloseExistDialog -> {
                packsCloseExistDialog()
            }
        }
    }

    /**
     * Loads packs for the id of the parent category that the packs state holds when the call is
     * made; the subcategory is not passed. Because of that, category selection has to happen
     * before this call. onStart clears hasError and also launches the company packets load into
     * the packs state, so both lists refresh together.
     */
    private fun packsLoad() {
        paidCabinetRepository
            .getPacks(_packsScreenState.value.selectedCategory.id)
            .onStart {
                _packsScreenState.update {
                    it.copy(
                        hasError = false
                    )
                }
                cabinetLoadCompanyPackets(true)
            }
            .catch {
                // A failure sets hasError and raises page by one. The packs list keeps its
                // previous value.
                _packsScreenState.update {
                    it.copy(
                        hasError = true,
                        page = it.page + 1
                    )
                }
            }
            .onEach { packs ->
                _packsScreenState.update {
                    it.copy(
                        packs = packs
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The pack is written to the packs state, where payLoadOrder later reads it, and its price
     * label is copied into the pay state. isOrderCopied is cleared so that a copy flag from an
     * earlier order does not carry over to the new pack.
     */
    private fun packsSelect(pack: Pack) {
        _packsScreenState.update {
            it.copy(
                selectedPack = pack
            )
        }
        _payScreenState.update {
            it.copy(
                priceLabel = pack.product.priceLabel,
                isOrderCopied = false
            )
        }
    }

    private fun packsOpenDialog() {
        _packsScreenState.update {
            it.copy(
                isDialogVisible = true
            )
        }
    }

    private fun packsCloseDialog() {
        _packsScreenState.update {
            it.copy(
                isDialogVisible = false
            )
        }
    }

    /**
     * Only records the partner type. No navigation or loading follows from it here.
     */
    private fun handlePartnerScreenActions(action: PartnerScreenAction) {
        when (action) {
            is PartnerScreenAction.UpdatePaidCabinetType -> {
                partnerUpdatePaidCabinetType(action.paidCabinetType)
            }
        }
    }

    private fun partnerUpdatePaidCabinetType(paidCabinetType: PaidCabinetType) {
        _partnerScreenState.update {
            it.copy(paidCabinetType = paidCabinetType)
        }
    }

    private fun handleCategoriesScreenActions(action: CategoriesScreenAction) {
        when (action) {
            CategoriesScreenAction.LoadCategories -> {
                categoriesLoad()
            }
            is CategoriesScreenAction.SelectCategory -> {
                categoriesSelectCategory(action.category)
            }
            is CategoriesScreenAction.SelectSubcategory -> {
                categoriesSelectSubcategory(action.category)
            }
            CategoriesScreenAction.OpenCategoriesDialog -> {
                categoriesOpenCategoriesDialog()
            }
            CategoriesScreenAction.CloseCategoriesDialog -> {
                categoriesCloseCategoriesDialog()
            }
            CategoriesScreenAction.OpenSubcategoriesDialog -> {
                categoriesOpenSubcategoriesDialog()
            }
            CategoriesScreenAction.CloseSubcategoriesDialog -> {
                categoriesCloseSubcategoriesDialog()
            }
        }
    }

    /**
     * flowOn moves only the upstream getParentCategories work onto dispatcher.io. onStart, catch
     * and onEach come after it, so they run in viewModelScope's context.
     */
    private fun categoriesLoad() {
        categoriesRepository
            .getParentCategories()
            .flowOn(dispatcher.io)
            .onStart {
                paidCabinetCloseSnackBar()
            }
            .catch {
                // On failure the stack trace is printed and the categories dialog is closed. After
                // a 100 ms wait, the snackbar is shown with LoadCategories as the retry action.
                // The categories list keeps its earlier value.
                it.printStackTrace()
                categoriesCloseCategoriesDialog()
                delay(100)
                paidCabinetShowSnackBar(CategoriesScreenAction.LoadCategories)
            }
            .onEach { categories ->
                _categoriesScreenState.update {
                    it.copy(
                        categories = categories
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    private fun categoriesOpenSubcategoriesDialog() {
        _categoriesScreenState.update {
            it.copy(
                isSubcategoriesDialogVisible = true
            )
        }
    }

    private fun categoriesCloseSubcategoriesDialog() {
        _categoriesScreenState.update {
            it.copy(
                isSubcategoriesDialogVisible = false
            )
        }
    }

    private fun categoriesOpenCategoriesDialog() {
        _categoriesScreenState.update {
            it.copy(
                isCategoriesDialogVisible = true
            )
        }
    }

    private fun categoriesCloseCategoriesDialog() {
        _categoriesScreenState.update {
            it.copy(
                isCategoriesDialogVisible = false
            )
        }
    }

    /**
     * The subcategory is stored in both states, and the subcategories dialog is hidden. The
     * selected pack is reset to an empty Pack() and the exist dialog is hidden, so payLoadOrder no
     * longer holds a pack chosen under the previous subcategory.
     */
    private fun categoriesSelectSubcategory(category: Category.ChildCategory) {
        _categoriesScreenState.update {
            it.copy(
                isSubcategoriesDialogVisible = false,
                selectedSubcategory = category
            )
        }
        _packsScreenState.update {
            it.copy(
                selectedSubcategory = category,
                selectedPack = Pack(),
                isExistDialogVisible = false
            )
        }
    }

    private fun categoriesSelectCategory(category: Category.ParentCategory) {
        // Both values are read before either update, so the comparison below uses the selection as
        // it was before this call.
        val selectedCategory = _categoriesScreenState.value.selectedCategory
        val selectedSubcategory = _categoriesScreenState.value.selectedSubcategory

        // The chosen subcategory survives only when the same parent category is picked again
        _categoriesScreenState.update {
            it.copy(
                isCategoriesDialogVisible = false,
                selectedCategory = category,
                selectedSubcategory = if (selectedCategory == category) {
                    selectedSubcategory
                } else {
                    Category.ChildCategory.empty()
                }
            )
        }
        // The packs state gets the same decision, made with == on Category.ParentCategory. For
        // example, reselecting parent A with subcategory A1 keeps A1, while switching to B stores
        // ChildCategory.empty(). The pack is reset in both cases.
        _packsScreenState.update {
            it.copy(
                selectedCategory = category,
                selectedSubcategory = if (selectedCategory == category) {
                    selectedSubcategory
                } else {
                    Category.ChildCategory.empty()
                },
                selectedPack = Pack(),
                isExistDialogVisible = false
            )
        }
    }

    private fun handleRegistrationScreenActions(action: RegistrationScreenAction) {
        when (action) {
            is RegistrationScreenAction.LoadBanks -> {
                registrationLoadBanks()
            }
            is RegistrationScreenAction.OpenBanksDialog -> {
                registrationOpenBanksDialog()
            }
            is RegistrationScreenAction.CloseBanksDialog -> {
                registrationCloseBanksDialog()
            }
            is RegistrationScreenAction.SelectBank -> {
                registrationBankSelected(action.bank)
            }
            is RegistrationScreenAction.BankAccountActiveChecked -> {
                registrationBankAccountActiveChecked(action.isChecked)
            }
            is RegistrationScreenAction.PrivacyChecked -> {
                registrationPrivacyChecked(action.isChecked)
            }
            is RegistrationScreenAction.VerifyAccount -> {
                registrationVerifyAccount()
            }
            is RegistrationScreenAction.RegisterAccount -> {
                registrationRegisterAccount()
            }
            is RegistrationScreenAction.TextChanged -> {
                registrationOnTextChanged(action.text, action.editText)
            }
            is RegistrationScreenAction.ChangeBankAccount -> {
                registrationChangeBankAccount()
            }
        }
    }

    /**
     * Replaces the verified company profile with a default PaidCabinetCompanyProfile.
     * registerAccount sends that default until verification succeeds again.
     */
    private fun registrationChangeBankAccount() {
        _registrationScreenState.update {
            it.copy(
                companyProfile = PaidCabinetCompanyProfile()
            )
        }
    }

    private fun registrationBankAccountActiveChecked(isChecked: Boolean) {
        _registrationScreenState.update {
            it.copy(
                bankAccountActive = isChecked
            )
        }
    }

    /**
     * VAT edits only clear vatError; the VAT value is judged by the server during verification.
     * Bank account edits are checked against the pattern on every change, so an empty or partly
     * typed value shows bankAccountError at once.
     */
    private fun registrationOnTextChanged(text: String, registrationEditText: RegistrationEditText) {
        when (registrationEditText) {
            RegistrationEditText.VAT -> {
                _registrationScreenState.update {
                    it.copy(
                        vatText = text,
                        vatError = false
                    )
                }
            }
            RegistrationEditText.BANK_ACCOUNT -> {
                _registrationScreenState.update {
                    it.copy(
                        bankAccountText = text,
                        bankAccountError = !registrationIsBankAccountValid(text)
                    )
                }
            }
        }
    }

    /**
     * Checks the whole string against bankAccountPattern. It is used both while typing and before
     * verification.
     */
    private fun registrationIsBankAccountValid(bankAccount: String): Boolean {
        return bankAccountPattern
            .matcher(bankAccount)
            .matches()
    }

    /**
     * Sends the company profile stored by the last successful verification. On success it sets the
     * registration state's screen to Categories, and paidCabinetNavigation clears that value once
     * Categories is navigated to.
     */
    private fun registrationRegisterAccount() {
        paidCabinetRepository
            .registerAccount(
                _registrationScreenState.value.companyProfile
            )
            .onStart {
                _registrationScreenState.update {
                    it.copy(
                        isRegistering = true
                    )
                }
            }
            .catch {
                // An API error with code CAB0000 sets the registration screen to Cabinet. Other
                // API codes show nothing; they only get isRegistering cleared below. Non-API
                // failures wait 100 ms, then show the snackbar with RegisterAccount as the retry
                // action.
                if (it is PaidCabinetApiException) {
                    when (it.code) {
                        "CAB0000" -> {
                            _registrationScreenState.update {
                                it.copy(
                                    screen = PaidCabinetScreen.Cabinet,
                                    isRegistering = false
                                )
                            }
                        }
                    }
                } else {
                    delay(100)
                    paidCabinetShowSnackBar(RegistrationScreenAction.RegisterAccount)
                }
                // Runs after every branch, so isRegistering is false after any failure.
                _registrationScreenState.update {
                    it.copy(
                        isRegistering = false
                    )
                }
            }
            .onEach {
                _registrationScreenState.update {
                    it.copy(
                        isVerifying = false,
                        isRegistering = false,
                        screen = PaidCabinetScreen.Categories
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The state is read once into a snapshot. The VAT text, bank account and bank name sent are
     * the ones present when the call starts, even if the user keeps typing.
     */
    private fun registrationVerifyAccount() {
        val registrationScreenState = _registrationScreenState.value
        // No bank account is sent when the bank account checkbox is set
        val (bankAccount, bankName) = if (registrationScreenState.bankAccountActive) {
            "" to ""
        } else {
            // An invalid account stops verification here: the error flag is set and no request is
            // made. For example, an empty account text fails the pattern.
            if (!registrationIsBankAccountValid(registrationScreenState.bankAccountText)) {
                _registrationScreenState.update {
                    it.copy(
                        bankAccountError = true
                    )
                }
                return
            }
            // With a valid account, the name of the bank currently selected in the registration
            // state is sent with it.
            registrationScreenState.bankAccountText to registrationScreenState.bank.name
        }
        paidCabinetRepository
            .verifyAccount(
                registrationScreenState.vatText,
                bankAccount,
                bankName
            )
            .onStart {
                // Marks verification as running and hides any snackbar left over from a previous
                // attempt.
                _registrationScreenState.update {
                    it.copy(
                        isVerifying = true
                    )
                }
                paidCabinetCloseSnackBar()
            }
            .catch {
                // The codes listed below also flag the matching field; isVerifying is cleared
                // after the branch for every failure, and non-API exceptions show a snackbar.
                if (it is PaidCabinetApiException) {
                    when (it.code) {
                        "CAB1001" -> {
                            _registrationScreenState.update {
                                it.copy(
                                    isVerifying = false,
                                    vatError = true
                                )
                            }
                        }
                        "CAB1003" -> {
                            _registrationScreenState.update {
                                it.copy(
                                    isVerifying = false,
                                    bankAccountError = true
                                )
                            }
                        }
                        // A null code sets no field flag.
                        null -> {}
                        else -> {
                            _registrationScreenState.update {
                                it.copy(
                                    isVerifying = false
                                )
                            }
                        }
                    }
                } else {
                    // Waits 100 ms before showing the snackbar, with VerifyAccount stored as the
                    // retry action.
                    delay(100)
                    paidCabinetShowSnackBar(RegistrationScreenAction.VerifyAccount)
                }
                _registrationScreenState.update {
                    it.copy(
                        isVerifying = false
                    )
                }
            }
            .onEach { companyProfile ->
                _registrationScreenState.update {
                    // The returned profile replaces companyProfile, and registerAccount later
                    // sends exactly this value.
                    it.copy(
                        isVerifying = false,
                        companyProfile = companyProfile
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    private fun registrationPrivacyChecked(isChecked: Boolean) {
        _registrationScreenState.update {
            it.copy(
                isPrivacyChecked = isChecked
            )
        }
    }

    /**
     * Choosing a bank closes the banks dialog in the same update.
     */
    private fun registrationBankSelected(bank: Bank) {
        _registrationScreenState.update {
            it.copy(
                bank = bank,
                isBanksDialogVisible = false
            )
        }
    }

    private fun registrationCloseBanksDialog() {
        _registrationScreenState.update {
            it.copy(
                isBanksDialogVisible = false
            )
        }
    }

    private fun registrationOpenBanksDialog() {
        _registrationScreenState.update {
            it.copy(
                isBanksDialogVisible = true
            )
        }
    }

    /**
     * onStart hides a previous snackbar, so a retry starts clean. On failure the banks dialog is
     * closed, then after 100 ms the snackbar offers LoadBanks as the retry action. The banks list
     * keeps its earlier value.
     */
    private fun registrationLoadBanks() {
        paidCabinetRepository
            .getBanks()
            .onStart {
                paidCabinetCloseSnackBar()
            }
            .catch {
                registrationCloseBanksDialog()
                delay(100)
                paidCabinetShowSnackBar(RegistrationScreenAction.LoadBanks)
            }
            .onEach { banks ->
                _registrationScreenState.update {
                    it.copy(
                        banks = banks
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Cabinet becomes the home screen the first time it is navigated to; the check skips the
     * update when it already is. Navigating to Categories resets the registration state's screen
     * to null, so the Categories target written by registerAccount does not stay there. Every
     * navigation then stores the target in the common state.
     */
    private fun paidCabinetNavigation(screen: PaidCabinetScreen) {
        if (screen == PaidCabinetScreen.Cabinet && _commonScreenState.value.homeScreen != PaidCabinetScreen.Cabinet) {
            _commonScreenState.update {
                it.copy(
                    homeScreen = PaidCabinetScreen.Cabinet
                )
            }
        }
        if (screen == PaidCabinetScreen.Categories) {
            _registrationScreenState.update {
                it.copy(
                    screen = null
                )
            }
        }
        _commonScreenState.update {
            it.copy(
                screen = screen
            )
        }
    }

    /**
     * Only hides the snackbar; retryAction keeps its last value.
     */
    private fun paidCabinetCloseSnackBar() {
        _commonScreenState.update {
            it.copy(
                isSnackBarVisible = false
            )
        }
    }

    /**
     * Showing the snackbar replaces any previous retry action, so only the most recent failed load
     * can be replayed through handleActions.
     */
    private fun paidCabinetShowSnackBar(retryAction: PaidCabinetAction) {
        _commonScreenState.update {
            it.copy(
                isSnackBarVisible = true,
                retryAction = retryAction
            )
        }
    }

    /**
     * Navigation, support links, the snackbar and the exit dialogs are all handled through the
     * common state, except support links, which write the packs or pay state.
     */
    private fun handlePaidCabinetCommonActions(action: PaidCabinetCommonAction) {
        when (action) {
            is PaidCabinetCommonAction.Navigate -> {
                paidCabinetNavigation(action.screen)
            }
            is PaidCabinetCommonAction.LinkSupport -> {
                paidCabinetLinkSupport(action.screen)
            }
            PaidCabinetCommonAction.CloseSnackBar -> {
                paidCabinetCloseSnackBar()
            }
            PaidCabinetCommonAction.OpenExitRegistrationDialog -> {
                paidCabinetExitRegistrationDialog()
            }
            PaidCabinetCommonAction.CloseExitRegistrationDialog -> {
                paidCabinetCloseExitRegistrationDialog()
            }
            PaidCabinetCommonAction.OpenExitPacksDialog -> {
                paidCabinetExitPacksDialog()
            }
            PaidCabinetCommonAction.CloseExitPacksDialog -> {
                paidCabinetCloseExitPacksDialog()
            }
        }
    }

}
