/*
 * Runs the screen for creating or editing an advert. It reads its mode and origin from the
 * fragment arguments, builds a list controller over a RecyclerView, and forwards form interactions
 * to AdvertInsertVM. It then renders that view model's state and one-shot event streams as
 * animator pages, bottom sheets, dialogs, snackbars and launched activities. Control goes out
 * through the controller's listener callbacks and comes back through the LiveData observers
 * registered in setUpViewModel, whose last step before two final observers is the initialize call
 * that starts loading. Results of launched screens return through launchers registered at
 * construction and are applied to the view model. After a successful publish, the host activity,
 * cast to VasNavigationCallbacks, is sent to payment methods, a VAS purchase or a VAS page.
 */
package by.zalrezo.solranor.ui.adinsertion

import app.account.AccountInfo
import pellemex.PelleMexItem
import pellemex.MediaUploadState as ImageItem
import ad.insertion.analytics.AnalyticsReporter
import analytics.PersonalSettingsOpenEvent
import analytics.RulesOpenEvent
import analytics.SellerDisclaimerOpenEvent
import analytics.SellerInfoOpenEvent
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ViewAnimator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragment.ViewBindingFragment
import by.zalrezo.solranor.R
import solranor.di.AdInsertionDependencies
import solranor.di.DaggerSolraNorComponent
import by.zalrezo.solranor.exceptions.WaitImagesUploadException
import by.zalrezo.solranor.ui.adinsertion.adapter.AdvertInsertController
import by.zalrezo.solranor.ui.adinsertion.data.entity.ParamCheckedValue
import by.zalrezo.solranor.ui.category.CategoryActivity
import by.zalrezo.solranor.ui.category.data.CategoryEntity
import by.zalrezo.solranor.ui.category.data.ParentEntity
import by.zalrezo.solranor.ui.imageviewer.ImageViewerActivity
import by.zalrezo.solranor.ui.imageviewer.data.AdvertInsertGalleryImage
import by.zalrezo.booking.datasource.backend.model.BookingTariffResponse
import by.zalrezo.core.android.ktx.displayedChildId
import by.zalrezo.core.android.ktx.fadeOut
import by.zalrezo.core.android.ktx.getLongOrNull
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.android.utils.Android
import by.zalrezo.mediator.api.adinsertion.AdInsertionComesFrom
import by.zalrezo.mediator.api.map.GeoObjectResult
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.mediator.api.vas.VasInfo
import by.zalrezo.mycardsapi.datasource.model.Card
import androidx.fragment.app.DialogFragment as BaseBottomSheet
import by.zalrezo.re.ui.widget.bottomsheet.CheckboxesBottomSheet
import by.zalrezo.re.ui.widget.bottomsheet.RadioButtonsBottomSheetFragment
import by.zalrezo.re.ui.widget.dialog.AlertZalrezoDialogFragment as AlertDialogFragment
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R as ResourcesR
import by.zalrezo.sharedmodels.entity.SpanContent
import by.zalrezo.sharedmodels.entity.vas.VasType
import by.zalrezo.taxonomy.ParameterValue
import by.zalrezo.taxonomy.backend.entity.ParameterValueItem
import solranor.support.SolraNorCategoryHelper
import com.google.android.material.snackbar.Snackbar
import app.network2.UrlConfig
import dependencies.findDependencies
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import app.device.LocaleSource
import app.mediator.FeatureProvider
import app.params2.displayLabel
import app.params2.findItem
import app.params2.selectedItems
import app.params2.toSingleCheckedValues
import app.params2.toCheckedValues
import photopicker.PhotoPickerContract
import app.resources.StringProvider
import by.zalrezo.re.ui.widget.snackbar.Snackbar as SnackbarFactory
import app.format2.SpanFormatter
import app.suggestion.SuggestionValue as CategorySuggestion
import timber.log.Timber
import app.util.DelayedRunner.runDelayed
import analytics.AnalyticsTracker
import auth4.VerifyHandler

/**
 * Acts as the controller's listener, so row actions in the list call back into the overrides
 * below. Most of them forward straight to the view model. Category, selection, checkbox and
 * external-value handling first run restriction checks or open sheets here.
 */
class AdvertInsertionFragment : ViewBindingFragment(),
    AdvertInsertController.AdvertInsertListener {

    /**
     * Filled by the Dagger component in onSetupViews. Reading this or any other injected field
     * before then throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    @Inject
    lateinit var mediator: FeatureProvider

    @Inject
    lateinit var appLocale: LocaleSource

    @Inject
    lateinit var advertInsertionTracker: AnalyticsReporter

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var accountInfo: AccountInfo

    @Inject
    lateinit var resourceProvider: StringProvider

    @Inject
    lateinit var verificationApi: VerifyHandler

    /**
     * Created in setUpViews. renderState calls setData on it, so state may only be rendered after
     * views are set up, which the call order in onViewCreated keeps.
     */
    private lateinit var advertInsertController: AdvertInsertController

    private val animator: ViewAnimator by bindView(R.id.animator)
    val progressForeground: View by bindView(R.id.foregroundProgress)
    val retry: View by bindView(R.id.retry)
    val error: ErrorView by bindView(R.id.error)
    val myOrders: Button by bindView(R.id.myOrders)

    /**
     * Looked up once in the host activity's view tree. lazy caches the result, including null when
     * there is no activity or the view is absent. NONE skips locking because the value is read
     * from main-thread callbacks.
     */
    private val toolbarProgress by lazy(NONE) {
        activity?.findViewById<View>(
            by.zalrezo.re.ui.R.id.toolbarProgress
        )
    }

    /**
     * Scoped to this fragment and built by the injected factory, so the first access must come
     * after injection.
     */
    val viewModel: AdvertInsertVM by viewModels { viewModelProvider }

    /**
     * This view model is scoped to the activity rather than this fragment, so any other
     * fragment of the same activity using the same type and factory shares the instance and its
     * events reach this screen.
     */
    private val limitsViewModel: SelfEmployedInfoViewModel by viewModels(
        ownerProducer = { requireActivity() }
    ) { viewModelProvider }

    val advertInsertRecycler: RecyclerView by bindView(R.id.recycler)

    /**
     * Read once from the arguments. A non-null id switches the screen to edit mode, and the id is
     * passed to each initialize call in this fragment.
     */
    private val advertId: Long? by lazy(NONE) {
        arguments?.getLongOrNull("KEY_ADVERT_ID")
    }

    /**
     * False when there are no arguments or the key is absent.
     */
    private val isForInstallment: Boolean by lazy(NONE) {
        arguments?.getBoolean("KEY_FOR_INSTALLMENT") ?: false
    }

    /**
     * Edit mode chooses ComesFrom.AdEdit and the BUMP fallback VAS type after publishing, and it
     * skips the payment-methods branch of handlePublishSuccess.
     */
    private val editMode by lazy(NONE) { advertId != null }

    /**
     * Only handed on to the controller; false when the arguments or the key are missing.
     */
    private val reopenMyAds by lazy(NONE) {
        arguments?.getBoolean("KEY_REOPEN_MY_ADS", false) ?: false
    }

    /**
     * May be null; each initialize call substitutes AdInsertionComesFrom.Unknown.
     */
    private val comesFrom by lazy(NONE) {
        arguments?.getParcelable<AdInsertionComesFrom>("KEY_COMES_FROM")
    }

    /**
     * Launchers are registered in field initializers, during construction, because AndroidX
     * requires registration before the fragment is created. An OK result from the category picker
     * is then checked against restrictions in applyCategoryResult.
     */
    private val categoryLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                applyCategoryResult(activityResult.data)
            }
        }

    /**
     * Any result other than RESULT_OK closes the host activity; an OK result does nothing here.
     */
    private val loginLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { activityResult ->
            if (activityResult.resultCode != Activity.RESULT_OK) {
                activity?.finish()
            }
        }

    /**
     * Receives the picked URIs. The input is the maximum photo count supplied by
     * onMaxCountChanged, and an empty list is dropped in addImages.
     */
    private val imagePickerLauncher = registerForActivityResult(
        PhotoPickerContract(ComesFrom.AdInsertion()),
    ) { images ->
        addImages(images)
    }

    /**
     * An OK result carries the images removed in the viewer and possibly a new main image, both
     * applied in applyImageChanges.
     */
    private val imageViewerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            applyImageChanges(activityResult.data)
        }
    }

    /**
     * The location changes only on an OK result that carries both a region extra and an area
     * extra.
     */
    private val locationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            applyRegionResult(activityResult.data)
        }
    }

    /**
     * An OK result must carry a GeoObjectResult for an address to be chosen.
     */
    private val addressLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            applyAddressResult(activityResult.data)
        }
    }

    /**
     * Only cancellation is acted on: backing out of the web page withdraws acceptance of the
     * booking terms. OK and other codes are ignored.
     */
    private val webViewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_CANCELED) {
                onWebViewCanceled()
            }
        }

    /**
     * Re-initializes the form whatever result code comes back from the personal data screen.
     */
    private val personalSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.initialize(advertId, isForInstallment, comesFrom ?: AdInsertionComesFrom.Unknown)
        }

    /**
     * Refreshes the prepayment cards on any return from the cards screen, whether or not a card
     * was added.
     */
    private val pricingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.refreshOnlinePrepaymentCards()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation, a restored dialog tagged TAG_DIALOG_BOTTOMSHEET is dismissed rather
        // than kept. onSelectClicked is the only place that uses this tag.
        if (savedInstanceState != null) {
            dismissBottomSheet()
        }
        // This extension listens on the parent fragment manager, so any fragment there that sets a
        // result under KEY_REQUEST makes this screen show the request-success sheet. The bundle
        // itself is ignored.
        setFragmentResultListener("KEY_REQUEST") { _, _ ->
            val sheet = AddNewParamsRequestSuccessBottomSheetDialog.newInstance()
            sheet.show(
                childFragmentManager, null
            )
        }

        // Receives the disclaimer sheet's result from the child manager, where
        // onGroupBActiveChanged shows it. The listener is tied to this fragment's lifecycle. A
        // missing action, or any action other than ACTION_PERSONAL_SETTINGS, is ignored.
        childFragmentManager.setFragmentResultListener(
            "SellerInfoDisclaimerBottomSheetDialog",
            this
        ) { _, bundle ->
            when (bundle.getString("KEY_ACTION")) {
                "ACTION_PERSONAL_SETTINGS" -> {
                    tracker.track(PersonalSettingsOpenEvent())
                    // Opening personal data through personalSettingsLauncher means the form is
                    // re-initialized when the user returns.
                    val intent = mediator.personalDataNavigator.createIntent(requireContext())
                    personalSettingsLauncher.launch(intent)
                }
            }
        }
    }

    override fun onSetupViews() {
        super.onSetupViews()
        // The dependency map must hold an AdInsertionDependencies entry; a missing or wrong
        // entry makes the cast throw before anything is injected.
        DaggerSolraNorComponent.newBuilder()
            .create(findDependencies(this)[AdInsertionDependencies::class.java] as AdInsertionDependencies)
            .injectAdvertInsertion(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.solranor_fragment_advert_insert, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views come first, because the observers registered next render into the controller that
        // setUpViews creates.
        setUpViews()
        setUpViewModel()
    }

    private fun setUpViews() {
        // The controller owns the list adapter and reports row actions back through this fragment
        // as its listener. advertId and reopenMyAds are passed once, at creation.
        advertInsertController = AdvertInsertController(
            this,
            mediator,
            advertId,
            accountInfo,
            reopenMyAds,
            context
        )
        advertInsertRecycler.apply {
            this.layoutManager = LinearLayoutManager(requireContext())
            adapter = advertInsertController.adapter
        }

        // Retry repeats the first-load initialize call with the same arguments.
        retry.setOnClickListener {
            viewModel.initialize(advertId, isForInstallment, comesFrom ?: AdInsertionComesFrom.Unknown)
        }
        myOrders.setOnClickListener {
            // A click while no context is attached is dropped.
            val context = context ?: return@setOnClickListener
            startActivity(mediator.myOrdersNavigator.createIntent(context))
        }
    }

    private fun setUpViewModel() {
        viewModel.state.observe(viewLifecycleOwner, ::renderState)
        // This stream carries an image and its position, which are passed through
        // onImagePositionChanged to onPhotoClick.
        viewModel.categoryId.observe(viewLifecycleOwner) { event ->
            val pair = event.getContentIfNotHandled() ?: return@observe
            onImagePositionChanged(pair.first, pair.second)
        }
        // This stream carries a ChooseLocation request, which opens the region picker.
        viewModel.cardsLiveData.observe(viewLifecycleOwner) { event ->
            val chooseLocation = event.getContentIfNotHandled() ?: return@observe
            openLocationPicker(chooseLocation)
        }
        // This stream carries a ChooseAddress request, which opens the map address picker.
        viewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
            val chooseAddress = event.getContentIfNotHandled() ?: return@observe
            openAddressPicker(chooseAddress)
        }
        // The loading flag drives both progress indicators through setProgressVisible.
        viewModel.isLoading.observe(viewLifecycleOwner, ::setProgressVisible)
        viewModel.scrollToIndex.observe(viewLifecycleOwner) { event ->
            val position = event.getContentIfNotHandled() ?: return@observe
            // A position of -1 is skipped. Any other position is scrolled to after a 200 ms delay.
            if (position != -1) {
                try {
                    // give the list time to lay out the new items before scrolling
                    runDelayed(200L) {
                        advertInsertRecycler.smoothScrollToPosition(position)
                    }
                } catch (exception: Exception) {
                    Timber.e(exception)
                }
            }
        }
        // A publish result leads to navigation through the host activity in handlePublishSuccess.
        viewModel.insertSuccessLiveData.observe(viewLifecycleOwner) { event ->
            val success = event.getContentIfNotHandled() ?: return@observe
            handlePublishSuccess(success)
        }
        viewModel.errorEvents.observe(viewLifecycleOwner) { event ->
            val throwable = event.getContentIfNotHandled() ?: return@observe
            showErrorSnackbar(throwable)
        }
        // The event's content is not used; only an unhandled event triggers the login screen, and
        // a missing context drops it.
        viewModel.loginRequiredEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled() ?: return@observe
            val context = context ?: return@observe
            loginLauncher.launch(mediator.activationNavigator.createIntent(context))
        }
        viewModel.messageEvents.observe(viewLifecycleOwner) { event ->
            val message = event.getContentIfNotHandled() ?: return@observe
            showMessageSnackbar(message)
        }
        // Each emission runs verification without unwrapping an event. The first callback
        // re-initializes the form and the second closes the activity.
        viewModel.refreshLiveData.observe(viewLifecycleOwner) {
            verificationApi.verify(
                { viewModel.initialize(advertId, isForInstallment, comesFrom ?: AdInsertionComesFrom.Unknown) },
                { activity?.finish() }
            )
        }
        // A limits error opens an alert whose button leads to a web page.
        viewModel.limitErrorEvents.observe(viewLifecycleOwner) { event ->
            val limitError = event.getContentIfNotHandled() ?: return@observe
            onLimitErrorDialog(limitError)
        }
        // Any emission closes the host activity.
        viewModel.closeEvents.observe(viewLifecycleOwner) {
            activity?.finish()
        }
        viewModel.observeRefreshEvents().observe(viewLifecycleOwner) {
            // A fixed id is passed here, not viewModel.getParentCategoryId().
            FillSelfEmployedInfoBottomSheetDialog.create(25000L)
                .show(childFragmentManager, null)
        }
        // A raw value is observed here, not an event. The draft sheet therefore appears each time
        // a non-null id is delivered, including the latest value LiveData redelivers to a new
        // view's observer; null shows nothing.
        viewModel.pendingMessage.observe(viewLifecycleOwner) { draftId ->
            if (draftId != null) {
                AdInsertionDraftBottomSheetDialog.newInstance(draftId)
                    .show(childFragmentManager, null)
            }
        }
        // Tariff choices open a radio sheet preselected with the current tariff.
        viewModel.limitsLiveData.observe(viewLifecycleOwner) { event ->
            val selection = event.getContentIfNotHandled()
            if (selection != null) {
                showTariffSheet(selection.selectedTariff, selection.bookingTariffResponses)
            }
        }
        // Card choices open a radio sheet preselected with the current card.
        viewModel.draftEvents.observe(viewLifecycleOwner) { event ->
            val selection = event.getContentIfNotHandled()
            if (selection != null) {
                showCardSheet(selection.selectedCard, selection.cards)
            }
        }
        // The event is unwrapped only once a context is present, and its images and selected index
        // go to the viewer.
        viewModel.publishEvents.observe(viewLifecycleOwner) { event ->
            val context = context ?: return@observe
            val viewerData = event.getContentIfNotHandled() ?: return@observe
            imageViewerLauncher.launch(
                ImageViewerActivity.createIntent(context, viewerData.images, viewerData.selected)
            )
        }
        // Starts loading. Observers receive values only once the view lifecycle is started, so
        // values set during initialize still reach those registered below.
        viewModel.initialize(advertId, isForInstallment, comesFrom ?: AdInsertionComesFrom.Unknown)
        // A true value opens the host page in a web view, and a launch failure is logged rather
        // than thrown; false does nothing.
        viewModel.openWebViewEvent.observe(viewLifecycleOwner) { isOpen ->
            if (isOpen) {
                try {
                    webViewLauncher.launch(
                        WebViewActivity.createIntent(requireContext(), UrlConfig.hostUrl, true)
                    )
                } catch (throwable: Throwable) {
                    Timber.e(throwable)
                }
            }
        }
        // The activity-scoped view model can close this screen on a dismissal raised from another
        // fragment that shares it.
        limitsViewModel.dismissEvent.observe(viewLifecycleOwner) {
            activity?.finish()
        }
    }

    /**
     * Maps each state to one animator child. Data shows the content and hands the items to the
     * controller. Empty shows progress. Error logs the error and sets up the error view. Idle
     * shows the blocked-by-delivery page.
     */
    fun renderState(state: AdvertInsertVM.State) {
        when (state) {
            is AdvertInsertVM.State.Data -> {
                animator.displayedChildId = R.id.content
                advertInsertController.setData(state.pelleMexItems)
            }

            is AdvertInsertVM.State.Empty -> {
                animator.displayedChildId = R.id.progress
            }

            is AdvertInsertVM.State.Error -> {
                Timber.e(state.error)
                animator.displayedChildId = R.id.error
                error.setupError(state.error)
            }

            is AdvertInsertVM.State.Idle -> {
                Timber.d("Order exists")
                animator.displayedChildId = R.id.blockedByDelivery
            }
        }
    }

    // Rent options that free pro accounts are not allowed to choose
    fun isRestrictedWithDefaults(
        parameterValue: ParameterValue?,
        selectedValue: ParameterValueItem?,
        category: Long? = null,
    ): Boolean {
        val ownerFreeOrPro = accountInfo.accountType.isFreePro()
        // && binds tighter than ||, so each parameter id is tested together with its own value,
        // and the category test stands alone; the account check gates all of them. Example: a
        // free-pro account choosing rent_type with value "2" gives true, and callers show the
        // request-success sheet instead of selecting. The same pair for another account type gives
        // false.
        return ownerFreeOrPro &&
                (parameterValue?.id == "rent_type" && selectedValue?.value == "2" ||
                        parameterValue?.id == "house_rent_period" && selectedValue?.value == "1" ||
                        parameterValue?.id == "rental_type" && selectedValue?.value == "2" ||
                        category != null && category == 25010L)
    }

    /**
     * Showing makes both indicators visible at once. Hiding fades the toolbar indicator and
     * removes the foreground overlay from the layout.
     */
    fun setProgressVisible(isShow: Boolean) {
        if (isShow) {
            toolbarProgress?.visibility = View.VISIBLE
            progressForeground.visibility = View.VISIBLE
            return
        }
        toolbarProgress?.fadeOut()
        progressForeground.visibility = View.GONE
    }

    private fun showErrorSnackbar(throwable: Throwable) {
        val view = this@AdvertInsertionFragment.view ?: return
        // An exception for images still uploading gets its own localized text. Other errors show
        // their raw message, which may be null. The factory may return null, hence the safe call
        // on show.
        val snackbar = if (throwable is WaitImagesUploadException) {
            SnackbarFactory.make(
                view,
                getString(ResourcesR.string.solranor_wait_images_loading),
                Snackbar.LENGTH_SHORT,
            )
        } else {
            SnackbarFactory.make(view, throwable.message, Snackbar.LENGTH_SHORT)
        }
        snackbar?.show()
    }

    private fun showMessageSnackbar(message: String) {
        val view = this@AdvertInsertionFragment.view ?: return
        val snackbar = SnackbarFactory.make(view, message, Snackbar.LENGTH_SHORT)
        snackbar?.show()
    }

    fun onWebViewCanceled() {
        viewModel.acceptBookingTerms(false)
    }

    private fun onLimitErrorDialog(limitError: AdvertInsertVM.LimitsError) {
        val context = context ?: return
        // Each text falls back to a local string when the limits info, or that field of it, is
        // missing. The link falls back to a fixed page.
        val title = limitError.limitsErrorInfo?.title?.localizeString(appLocale)
            ?: getString(ResourcesR.string.solranor_limits_error)
        val description = limitError.limitsErrorInfo?.description?.localizeString(
            appLocale
        ) ?: getString(ResourcesR.string.solranor_limits_error_description)
        val button2Text = limitError.limitsErrorInfo?.button?.localizeString(appLocale)
            ?: getString(ResourcesR.string.solranor_limits_buy_packet)
        val link = limitError.limitsErrorInfo?.formUrl ?: "https://links.marketplace.example/buy-packet"

        // The positive button opens the link in a web view using the context captured above, then
        // dismisses the dialog.
        AlertDialogFragment.newInstance(title, description, button2Text)
            .setOnPositiveListener { dialogInterface, _ ->
                startActivity(
                    WebViewActivity.createIntent(
                        context, link
                    )
                )
                dialogInterface?.dismiss()
            }.show(childFragmentManager, null)
    }

    override fun onSuggestionClicked(suggestion: CategorySuggestion) {
        // Suggested categories go through the same restriction as picked ones. Only the category
        // id is tested here, and a null id never matches.
        if (isRestrictedWithDefaults(null, null, suggestion.categoryId?.toLong())) {
            AddNewParamsRequestSuccessBottomSheetDialog.newInstance()
                .show(childFragmentManager, null)
            return
        }
        viewModel.selectCategory(suggestion.parentId, suggestion.categoryId)
    }

    override fun onInfoClicked(title: String, text: CharSequence) {
        // A plain information dialog whose one button only dismisses it.
        AlertDialogFragment.newInstance(
            title, text, getString(ResourcesR.string.understand)
        ).setOnPositiveListener { dialogInterface, _ ->
                dialogInterface?.dismiss()
            }.show(childFragmentManager, null)
    }

    override fun onTipInfoClick(info: SpanContent) {
        // Links inside the tip's spans open through onUrlClick, and the dialog has no title.
        val spanned = SpanFormatter.buildSpannedText(info) { url ->
            onUrlClick(url)
        }
        AlertDialogFragment.newInstance(
            "",
            spanned,
            getString(ResourcesR.string.understand)
        ).setOnPositiveListener { dialogInterface, _ ->
            dialogInterface?.dismiss()
        }.show(childFragmentManager, null)
    }

    override fun onLocationClick(location: PelleMexItem.Location) {
        viewModel.openChooseLocation()
    }

    override fun onLocationCleared(location: PelleMexItem.Location) {
        // Clearing hands the location parameter back to the view model to be emptied.
        viewModel.clearValue(location.parameterValue)
    }

    override fun onAddressClick(address: PelleMexItem.Address) {
        viewModel.emitAddressState()
    }

    override fun onAddressClear(address: PelleMexItem.Address) {
        viewModel.clearValue(address.parameterValue)
    }

    override fun onAgreementClicked() {
        val context = context ?: return
        // The view is tracked before the agreement page opens, and nothing happens without a
        // context.
        advertInsertionTracker.trackUserAgreementView()
        context.startActivity(
            WebViewActivity.createIntent(
                context, "https://www.marketplace.example/docs/agreements-and-rules?pageId=agreements"
            )
        )
    }

    override fun onFreeChanged(isFree: Boolean) {
        viewModel.changePrice(isFree)
    }

    override fun onCurrencySelected(parameterValueItem: ParameterValueItem, currency: ParameterValue.SingleValue) {
        // Stores a copy of the currency parameter whose single item is replaced by the chosen one.
        viewModel.selectValue(currency.copy(single = parameterValueItem))
    }

    override fun onPhoneTextChanged(phone: String?, position: Int, parameterValue: ParameterValue.TextValue) {
        viewModel.changePhone(phone, position, parameterValue)
    }

    override fun onParameterValueSelected(
        parameterValue: ParameterValue,
        option: ParameterValueItem,
    ) {
        // withRawValue may reject the option's value and return null, in which case nothing is
        // selected.
        parameterValue.withRawValue(option.value)?.let { value ->
            viewModel.selectValue(value)
        }
    }

    override fun onTermsAcceptedChange(termsIsAccepted: Boolean) {
        viewModel.acceptBookingTerms(termsIsAccepted)
    }

    override fun onGroupBActiveChanged(isGroupBActive: Boolean) {
        tracker.track(SellerDisclaimerOpenEvent())
        // The sheet is shown in the child manager so its result reaches the listener registered in
        // onCreate. The second flag reports whether the account is private.
        val sheet = SellerInfoDisclaimerBottomSheetDialog.newInstance(
            isGroupBActive, accountInfo.accountType.isPrivate()
        )
        sheet.show(childFragmentManager, null)
    }

    override fun onCheckboxesChanged(values: List<ParamCheckedValue>, parameterValue: ParameterValue) {
        val filteredValues = values.filter { it.isChecked }
        // No checked entries clears the parameter, whatever its type.
        if (filteredValues.isEmpty()) {
            viewModel.selectValue(parameterValue.emptyCopy())
            return
        }
        when (parameterValue) {
            is ParameterValue.SingleValue -> {
                // A single-value parameter keeps only the first checked entry. Example: with A
                // unchecked and B and C checked, B is selected. If B is restricted for this
                // account, the request-success sheet is shown and the value stays unchanged.
                val selectedValue = parameterValue.findItem(filteredValues.first())
                if (isRestrictedWithDefaults(parameterValue, selectedValue)) {
                    AddNewParamsRequestSuccessBottomSheetDialog.newInstance()
                        .show(childFragmentManager, null)
                }
                else {
                    viewModel.selectValue(
                        parameterValue.copy(single = selectedValue)
                    )
                }
            }

            is ParameterValue.List -> {
                // A list parameter keeps all checked entries that selectedItems matches.
                val selectedValues = parameterValue.selectedItems(filteredValues)
                viewModel.selectValue(
                    parameterValue.copy(values = selectedValues)
                )
            }
            else -> Unit
        }
    }

    /**
     * Only list parameters take chip selections. A non-empty selection on any other type is
     * ignored, while an empty one still clears it.
     */
    override fun onChipsChanged(values: List<ParamCheckedValue>, parameterValue: ParameterValue) {
        val filteredValues = values.filter { it.isChecked }
        if (filteredValues.isEmpty()) {
            viewModel.selectValue(parameterValue.emptyCopy())
            return
        }
        if (parameterValue is ParameterValue.List) {
            val selectedValues = parameterValue.selectedItems(filteredValues)
            viewModel.selectValue(
                parameterValue.copy(values = selectedValues)
            )
        }
    }

    override fun onSelectCleared(selectItem: PelleMexItem.Select) {
        viewModel.clearValue(selectItem.parameterValue)
    }

    override fun onSelectCleared(selectItem: PelleMexItem.SelectExternal) {
        viewModel.clearValue(selectItem.parameterValue)
    }

    override fun onCategoryCleared(selectItem: PelleMexItem.Category) {
        viewModel.clearValue(selectItem.parameterValue)
    }

    override fun onSelected(selectItem: PelleMexItem.Select) {
        val param = selectItem.parameterValue
        when (param) {
            is ParameterValue.SingleValue -> {
                // Single values open a radio sheet, and an answer that findItem cannot match is
                // dropped.
                RadioButtonsBottomSheetFragment.newInstance(
                    title = param.displayLabel(appLocale),
                    values = param.toSingleCheckedValues(appLocale),
                    isSearchEnabled = selectItem.isSearchEnabled
                ).setOnItemSelected { checkedValue ->
                    param.findItem(checkedValue)?.let { selectedValue ->
                        viewModel.selectValue(
                            param.copy(single = selectedValue)
                        )
                    }
                }.show(childFragmentManager, null)
            }

            is ParameterValue.List -> {
                // Lists open a checkbox sheet. Unticking everything stores the parameter's empty
                // copy rather than an empty list.
                CheckboxesBottomSheet.newInstance(
                    title = param.displayLabel(appLocale),
                    values = param.toCheckedValues(appLocale),
                ).setOnSelectedValuesListener {
                    val selected = param.selectedItems(it)
                    if (selected.isNotEmpty()) {
                        viewModel.selectValue(
                            param.copy(values = selected)
                        )
                    }
                    else {
                        viewModel.selectValue(
                            param.emptyCopy()
                        )
                    }
                }.show(childFragmentManager, null)
            }

            else -> Unit
        }
    }

    override fun onSelectClicked(selectItem: PelleMexItem.SelectExternal) {
        // Without an external values URL the click does nothing.
        val url = selectItem.parameterValue.externalValuesUrl ?: return
        val id = selectItem.id
        val title = selectItem.parameterValue.label?.localizeString(appLocale)
        // Shown under TAG_DIALOG_BOTTOMSHEET so that dismissBottomSheet can find it. The picked
        // value and label become the parameter's single item, and a missing label gives an empty
        // title.
        mediator.externalValuesPicker.createPicker(title.orEmpty(), url, null) { pickedValue ->
            viewModel.selectValue(
                selectItem.parameterValue.copy(
                    single = ParameterValueItem(pickedValue.value, pickedValue.label)
                )
            )
        }.show(childFragmentManager, TAG_DIALOG_BOTTOMSHEET)
    }

    override fun onFocusLost(parameterValue: ParameterValue.TextValue, text: String?) {
        // Losing focus sends the text through a view model call separate from the change path in
        // onMainTextChanged.
        viewModel.changeText3DPhoto(parameterValue, text)
    }

    override fun onValueChanged(parameterValue: ParameterValue.TextValue, text: String?) {
        onMainTextChanged(parameterValue, text)
    }

    override fun onNumberValueChanged(parameterValue: ParameterValue.NumberValue2, text: String) {
        viewModel.changeText(parameterValue, text)
    }

    override fun onTextValueChanged(parameterValue: ParameterValue.TextValue, text: String) {
        viewModel.changeText(parameterValue, text)
    }

    fun onMainTextChanged(parameterValue: ParameterValue.TextValue, text: String?) {
        // "subject" and "body" take the main text path; other text parameters are changed as they are.
        when (parameterValue.id) {
            "subject" -> {
                viewModel.changeText(parameterValue, text)
                // The subject also feeds the product name.
                viewModel.onProductNameChanged(text)
            }
            "body" -> {
                viewModel.changeText(parameterValue, text)
                // The body is also validated immediately, using strings from resourceProvider.
                viewModel.validateBody(text, resourceProvider, true)
            }
            else -> viewModel.changeText(parameterValue, text)
        }
    }

    fun onActionClick() {
        // Applies the advert without showing progress or hiding the keyboard, unlike
        // onApplyClicked.
        viewModel.applyAdvert()
    }

    override fun onCategoryClicked(selectItem: PelleMexItem.Category) {
        val context = context ?: return
        // Each taxonomy value becomes a parent entry. Values without a localized title or a
        // numeric id are dropped. Example: the value "abc" has no numeric id and is skipped,
        // although its icon lookup has already run with 0.
        val list = selectItem.parameterValue.values.mapNotNull {
            val image = SolraNorCategoryHelper.getCategoryIcon(it.value.toLongOrNull() ?: 0L)
            val title = it.labels?.localizeString(appLocale)
            val id = it.value.toLongOrNull()
            // The description is the booking text for that id, or null when the helper has none.
            val description = SolraNorCategoryHelper.getBookingDescriptionRes(id)?.let { res ->
                context.getString(res)
            }

            if (title == null || id == null) return@mapNotNull null
            ParentEntity(
                value = id,
                label = title,
                icon = image,
                description = description
            )
        }
        // The picker's answer returns through categoryLauncher to applyCategoryResult.
        categoryLauncher.launch(
            CategoryActivity.newIntent(context, list)
        )
    }

    override fun onImageMoved(from: Int, to: Int) {
        viewModel.moveImage(from, to)
    }

    fun onImageSelected(image: ImageItem.UploadItem) {
        // Only images whose upload succeeded can move to the front; pending or failed ones are
        // ignored.
        if (image.state is ImageItem.UploadItem.UploadStatus.SuccessStatus) {
            viewModel.moveImageToFront(image)
        }
    }

    override fun onDelete(image: ImageItem.UploadItem) {
        viewModel.removeImage(image)
    }

    override fun onPinClick(image: ImageItem.UploadItem) {
        viewModel.moveImageToFront(image)
    }

    override fun onRetry(image: ImageItem.UploadItem) {
        // Retrying and tapping the progress indicator both restart the upload through the same
        // view model call.
        viewModel.onReloadPhotoClick(image)
    }

    override fun onImageClick(image: ImageItem.UploadItem) {
        viewModel.onImageClicked(image)
    }

    override fun onErrorShown(image: ImageItem.UploadItem) {
        // The tile itself shows the upload error; the screen adds nothing.
    }

    override fun onProgressClick(image: ImageItem.UploadItem) {
        viewModel.onReloadPhotoClick(image)
    }

    override fun onShowAll() {
        viewModel.onShowAll()
    }

    override fun onDisclaimerConfirmed() {
        // The phone disclaimer was shown; the view model tracks only its skip and update.
    }

    override fun onDisclaimerDismissed() {
        // Dismissing the phone disclaimer cancels it in the view model.
        viewModel.cancelPhoneNumberDisclaimer()
    }

    override fun onSelectCardClick() {
        viewModel.emitLocationSelection()
    }

    override fun onRemoveCardClick() {
        viewModel.clearOnlinePrepaymentCard()
    }

    override fun onSelfEmployedInfoClick() {
        // Uses the same launcher as the disclaimer action, so the form is re-initialized on
        // return.
        personalSettingsLauncher.launch(mediator.personalDataNavigator.createIntent(requireContext()))
    }

    fun onSectionOpen() {
        // Returns quietly when detached, unlike the two methods below, whose requireContext throws
        // IllegalStateException in that case.
        val context = context ?: return

        startActivity(
            WebViewActivity.createIntent(
                context,
                UrlConfig.bookingNotEnabledUrl
            )
        )
    }

    fun onCounterChange() {
        startActivity(
            WebViewActivity.createIntent(
                requireContext(),
                UrlConfig.myAdsPublishedUrl
            )
        )
    }

    fun onHelpClick() {
        startActivity(
            WebViewActivity.createIntent(
                requireContext(),
                UrlConfig.helpCenterCategoryUrl
            )
        )
    }

    override fun onRulesClick() {
        // The rules view is tracked before the page opens.
        tracker.track(RulesOpenEvent())
        startActivity(
            WebViewActivity.createIntent(
                requireContext(),
                "https://www.marketplace.example/rules.htm"
            )
        )
    }

    override fun onAddPhoneClicked() {
        viewModel.addPhone()
    }

    override fun onApplyClicked() {
        // Progress is shown before the advert is applied; hiding it is left to the progressVisible
        // observer.
        setProgressVisible(true)
        Android.hideKeyboard(activity)

        viewModel.applyAdvert()
    }

    override fun onParameterSelected(parameterValue: ParameterValue.TextValue) {
        viewModel.selectValue(parameterValue)
    }

    override fun onPhoneRemoved(position: Int) {
        viewModel.removePhone(position)
    }

    override fun onMaxCountChanged(maxCount: Int) {
        // The maximum count becomes the photo picker's input, and the picked URIs come back to
        // addImages.
        imagePickerLauncher.launch(maxCount)
    }

    override fun onRefreshCardsClick() {
        viewModel.refreshOnlinePrepaymentCards()
    }

    override fun onAddCardClick() {
        // The cards screen's result, of any kind, refreshes the prepayment cards through
        // pricingLauncher.
        pricingLauncher.launch(mediator.cards.createIntent(requireContext()))
    }

    override fun onVasSelected(vasInfo: VasInfo) {
        viewModel.setSelectedVasInfo(vasInfo)
    }

    override fun onShowDebtInfoClick() {
        DebtInfoDialogFragmentCompose.show(childFragmentManager)
    }

    override fun onCheckedChanged(isChecked: Boolean, parameterValue: ParameterValue.BoolValue) {
        // Stores a copy of the boolean parameter with the new checked state.
        viewModel.selectValue(parameterValue.withSelection(isChecked))
    }

    override fun onCheckedChange(isChecked: Boolean) {
        viewModel.changeHalva(isChecked)
    }

    override fun onInfoClick() {
        val context = context ?: return
        // The installment info view is tracked before its page opens, and nothing happens without
        // a context.
        advertInsertionTracker.trackInstallmentView()
        context.startActivity(
            WebViewActivity.createIntent(
                context,
                "https://installment.marketplace.example/sellers?utm_source=Android&utm_medium=link_AI&utm_campaign=ProdInstallment&utm_content=Seller"
            )
        )
    }

    override fun onUrlClick(url: String) {
        // Opens any link from the list or from a tip in the in-app web view.
        val context = context ?: return
        context.startActivity(
            WebViewActivity.createIntent(
                context,
                url
            )
        )
    }

    override fun onTermsClick() {
        startActivity(
            WebViewActivity.createIntent(
                requireContext(), UrlConfig.commissionModelDocsUrl
            )
        )
    }

    override fun onCategoryHelpClick() {
        // Builds a "parent > category" label from the view model and passes it to the host
        // activity, which must implement VasNavigationCallbacks or the cast throws.
        val categoryId = viewModel.getCategoryIdValue()
        val label = "${viewModel.getParentCategoryId()} > $categoryId"
        (requireActivity() as VasNavigationCallbacks).openCategory(label)
    }

    fun openLocationPicker(chooseLocation: AdvertInsertVM.ChooseLocation) {
        val context = context ?: return
        // The region picker is seeded with the current region and area, and its answer is handled
        // by applyRegionResult.
        locationLauncher.launch(
            mediator.favoritesNavigator.createRegionIntent(
                context,
                chooseLocation.title,
                chooseLocation.regions,
                chooseLocation.chosenRegion,
                chooseLocation.chosenArea,
            )
        )
    }

    fun openAddressPicker(chooseAddress: AdvertInsertVM.ChooseAddress) {
        val context = context ?: return
        // The map picker is seeded with the current address, and its answer is handled by
        // applyAddressResult.
        addressLauncher.launch(mediator.mapNavigator.addressIntent(context, chooseAddress.address))
    }

    fun onImagePositionChanged(image: ImageItem.UploadItem, position: Int) {
        viewModel.onPhotoClick(image, position)
    }

    fun addImages(data: List<Uri>) {
        // An empty pick, such as a cancelled picker, loads nothing.
        if (data.isNotEmpty()) {
            viewModel.loadImages(data)
        }
    }

    fun applyImageChanges(data: Intent?) {
        // A result without data changes nothing.
        data ?: return
        val removedImages = data.extras?.getParcelableArray("KEY_IMAGE_REMOVED")
            ?.map { it as AdvertInsertGalleryImage }
        val mainImageReplaced = data.extras?.getParcelable<AdvertInsertGalleryImage>(
            "KEY_IMAGE_MAIN"
        )
        // The image list is read once and used for both the removals and the main-image lookup.
        val images = viewModel.getImages()
        // Removed gallery images are matched to uploads by path. Only successfully uploaded items
        // expose a path, and paths with no match are skipped.
        removedImages?.mapNotNull { it.path }?.forEach { url ->
            if (images != null) {
                val image = images.firstOrNull { item ->
                    item is ImageItem.UploadItem &&
                            (item.state as? ImageItem.UploadItem.UploadStatus.SuccessStatus)?.path == url
                }
                if (image != null) {
                    viewModel.removeImage(image as ImageItem.UploadItem)
                }
            }
        }

        // A new main image, matched the same way, is moved to the front.
        if (mainImageReplaced != null) {
            val url = mainImageReplaced.path
            if (url != null && images != null) {
                val image = images.firstOrNull { item ->
                    item is ImageItem.UploadItem &&
                            (item.state as? ImageItem.UploadItem.UploadStatus.SuccessStatus)?.path == url
                }
                if (image != null) {
                    viewModel.moveImageToFront(image as ImageItem.UploadItem)
                }
            }
        }
        // After 200 ms the photo strip scrolls back to its start so the front image is in view.
        // The view is looked up again at that point and may be gone.
        view?.postDelayed({
            view?.findViewById<RecyclerView>(R.id.images)?.smoothScrollToPosition(0)
        }, 200L)
    }

    fun applyAddressResult(data: Intent?) {
        // Reads the geo object from the address picker's result.
        val address = data?.getParcelableExtra<GeoObjectResult>("KEY_GEO_OBJECT")
        // A missing extra or missing data chooses nothing.
        viewModel.chooseAddress(address ?: return)
    }

    fun applyCategoryResult(data: Intent?) {
        val parent = data?.getParcelableExtra<ParentEntity>("KEY_SELECTED_PARENT")
        val category = data?.getParcelableExtra<CategoryEntity>("KEY_SELECTED_CATEGORY")
        // Both extras are required; otherwise the result is ignored.
        if (parent != null && category != null) {
            if (isRestrictedWithDefaults(null, null, category.value)) {
                AddNewParamsRequestSuccessBottomSheetDialog.newInstance()
                    .show(childFragmentManager, null)
            } else {
                // toInt keeps only the low 32 bits of each Long id.
                viewModel.selectCategory(parent.value.toInt(), category.value.toInt())
            }
        }
    }

    fun applyRegionResult(data: Intent?) {
        val chosenRegion = data?.getStringExtra("KEY_CHOSEN_REGION")
        val chosenArea = data?.getStringExtra("KEY_CHOSEN_AREA")
        // Both the region and the area must be present for the location to change.
        if (chosenRegion != null && chosenArea != null) {
            viewModel.chooseLocation(chosenRegion, chosenArea)
        }
    }

    fun handlePublishSuccess(success: AdvertInsertVM.InsertSuccess) {
        val adId = success.adId
        formatCategoryLabel(success.category)
        val isProLimit = success.isDeliveryEnabled
        // Similar-ads counts below PRICE_THRESHOLD are dropped. Example: 150 is passed on, while
        // 99 becomes null.
        val similarAdsCount = if (success.similarAdsCount >= PRICE_THRESHOLD) {
            success.similarAdsCount
        } else {
            null
        }
        val vasInfo = success.vasInfo
        val vasInfoType = success.vasInfo?.vasType
        val vasInfoProductId = vasInfo?.productId
        val vasInfoName = vasInfo?.productName
        val vasInfoSubType = vasInfo?.vasSubType
        // A free booking period is offered only for booking adverts whose result asks for that
        // view.
        val isBookingPrepay = success.showBookingFreePeriodView && success.isBooking

        val isVasAvailable = vasInfoProductId != null && vasInfoName != null

        // Edit mode reports AdEdit without the free-period flag. Insertion reports both booking
        // flags.
        val comesFrom = if (editMode) {
            ComesFrom.AdEdit(
                booking = success.isBooking,
            )
        } else {
            ComesFrom.AdInsertion(
                booking = success.isBooking,
                showBookingFreePeriod = isBookingPrepay,
            )
        }

        // When there is no commission info, isNeedPay is false and the other commission fields are
        // null.
        val isNeedPay = success.bookingCommissionInfo?.isNeedPay ?: false
        val cards = success.bookingCommissionInfo?.cards
        val amountTotal = success.bookingCommissionInfo?.amountTotalValue
        val paymentMethods = success.bookingCommissionInfo?.paymentMethods
        val ballBack = success.bookingCommissionInfo?.ballBack

        setProgressVisible(false)
        // There are three exits. A newly inserted advert with commission info and an id goes to
        // payment methods, where missing lists become empty, a missing total becomes 0 and a
        // missing ballBack becomes 2. Otherwise an advert with a VAS product id and name goes to
        // that purchase. Anything else goes to the generic VAS page, which also accepts a null
        // adId.
        if (success.bookingCommissionInfo != null && !editMode && adId != null) {
            setProgressVisible(false)
            // The host activity must implement VasNavigationCallbacks; any other host fails
            // with ClassCastException here and in the two branches below.
            requireActivity().run {
                (this as VasNavigationCallbacks).showPaymentMethods(
                    cards ?: emptyList(),
                    paymentMethods ?: emptyList(),
                    amountTotal ?: 0,
                    ballBack ?: 2,
                    isNeedPay,
                    adId
                )
            }
        } else if (vasInfoProductId != null && vasInfoName != null && adId != null) {
            // A missing VAS type falls back to BUMP when editing and to MIXED when inserting.
            requireActivity().run {
                (this as VasNavigationCallbacks).openVasPurchase(
                    adId,
                    vasInfoProductId,
                    vasInfoName,
                    vasInfoType ?: if (editMode) VasType.BUMP else VasType.MIXED,
                    vasInfoSubType,
                    similarAdsCount,
                    isProLimit,
                    comesFrom,
                    success.category?.toString(),
                    success.isShowBookingDisclaimer
                )
            }
        } else {
            // The generic page uses the same edit-or-insert rule for its VAS type.
            val vasType = if (editMode) VasType.BUMP else VasType.MIXED
            requireActivity().run {
                (this as VasNavigationCallbacks).openVasPage(
                    vasType,
                    adId,
                    comesFrom,
                    isProLimit,
                    isBookingPrepay,
                    similarAdsCount,
                    success.category?.toString(),
                    success.isShowBookingDisclaimer
                )
            }
        }
    }

    fun formatCategoryLabel(category: Long?): String {
        // Integer division rounds the id down to a multiple of 1000 for the first part. Example:
        // 25013 gives "25000 > 25013", and null gives "0000".
        category ?: return "0000"
        return "${category / 1000 * 1000L} > $category"
    }

    /**
     * capitalize is deprecated in Kotlin, hence the suppression. Cards flagged as the platform's
     * own get a localized suffix after the number. Others get their brand with its first letter
     * uppercased, so the brand "visa" adds " Visa" after the number.
     */
    @Suppress("DEPRECATION")
    fun formatCardLabel(card: Card): String {
        return if (card.isZalrezoCard) {
            card.number + " " + getString(ResourcesR.string.solranor_prepayment_card_zalrezo_card)
        } else {
            card.number + " " + card.brand.capitalize()
        }
    }

    fun showTariffSheet(
        selectedTariff: BookingTariffResponse?,
        tariffs: List<BookingTariffResponse>,
    ) {
        var selectedTariffId = selectedTariff?.id
        val title = getString(ResourcesR.string.solranor_booking_tariff_select_widget_title)
        // Each tariff is checked when its id equals the selected tariff's id; with no selected
        // tariff, none is checked.
        val paramCheckedValue = tariffs.map {
            if (selectedTariff != null) {
                selectedTariffId = selectedTariff.id
            }
            ParamCheckedValue(
                isChecked = it.id == selectedTariffId, title = it.title, value = it.id
            )
        }

        RadioButtonsBottomSheetFragment.newInstance(
            title = title,
            values = paramCheckedValue,
            isSearchEnabled = false,
        ).setOnItemSelected { checkedValue ->
            tariffs.find {
                // The chosen entry is mapped back to a tariff by id, and an id not in the list is
                // ignored.
                it.id == checkedValue.value
            }?.let { tariff ->
                viewModel.selectBookingTariff(tariff.id)
            }
        }.show(childFragmentManager, null)
    }

    fun showCardSheet(selectedCard: Card?, cards: List<Card>) {
        var selectedCardId = selectedCard?.id
        val title = getString(ResourcesR.string.solranor_prepayment_card_bottomsheet_title)
        // Each card is checked when its id equals the selected card's id, and its title comes from
        // formatCardLabel.
        val paramCheckedValue = cards.map {
            if (selectedCard != null) {
                selectedCardId = selectedCard.id
            }
            ParamCheckedValue(
                isChecked = it.id == selectedCardId,
                title = formatCardLabel(it),
                value = it.id
            )
        }

        RadioButtonsBottomSheetFragment.newInstance(
            title = title,
            values = paramCheckedValue,
            isSearchEnabled = false,
        ).setOnItemSelected { checkedValue ->
            cards.find {
                // The chosen entry is mapped back to a card by id, and an id not in the list is
                // ignored.
                it.id == checkedValue.value
            }?.let { card ->
                viewModel.selectOnlinePrepaymentCard(card.id)
            }
        }.show(childFragmentManager, null)
    }

    /**
     * Does nothing when no fragment has that tag or the tagged fragment is not a DialogFragment.
     */
    fun dismissBottomSheet() {
        (childFragmentManager.findFragmentByTag(TAG_DIALOG_BOTTOMSHEET)
                as? BaseBottomSheet)?.dismiss()
    }

    companion object {

        const val MAX_PHOTO_COUNT = 8
        /**
         * The minimum similar-ads count passed on after publishing; see handlePublishSuccess.
         */
        const val PRICE_THRESHOLD = 100

        /**
         * Shared by onSelectClicked, which shows the picker, and dismissBottomSheet, which finds
         * it.
         */
        private const val TAG_DIALOG_BOTTOMSHEET = "TAG_DIALOG_BOTTOMSHEET"

        fun newInstance(
            advertId: Long?,
            isForInstallment: Boolean,
            listID: Long?,
            reOpenMyAds: Boolean,
            comesFrom: AdInsertionComesFrom?,
        ) = AdvertInsertionFragment().apply {
            // bundleOf accepts nulls and Parcelables. A null advertId makes the screen an
            // insertion, and comesFrom is read back as a Parcelable under KEY_COMES_FROM.
            arguments = bundleOf(
                "KEY_ADVERT_ID" to advertId,
                "KEY_LIST_ID" to listID,
                "KEY_FOR_INSTALLMENT" to isForInstallment,
                "KEY_REOPEN_MY_ADS" to reOpenMyAds,
                "KEY_COMES_FROM" to comesFrom
            )
        }
    }
}
