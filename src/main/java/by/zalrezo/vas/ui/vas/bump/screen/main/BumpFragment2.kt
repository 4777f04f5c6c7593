/*
 * Runs a bump purchase screen. It reads its arguments lazily, starts a load on a BumpVM2 view
 * model and switches a ViewAnimator between progress, list and error children as the observed
 * UiState changes. Loaded items go to a BumpController2, whose adapter feeds the RecyclerView. The
 * controller calls back through its Listener methods to open the payment screen, a tip dialog or a
 * web page. The controller, view model and tracker all depend on lateinit injected fields, so
 * onInject must run before the view is built.
 */
package by.zalrezo.vas.ui.vas.bump.screen.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.activity.addCallback
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bundle.BundleArgs
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.mediator.api.VasFeatureApi.ComesFrom
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R as ResourcesR
import by.zalrezo.vas.R
import by.zalrezo.vas.ui.vas.VasInjector
import by.zalrezo.vas.ui.vas.VasScreenHelper
import by.zalrezo.vas.ui.vas.bump.base.VasOffsetItemDecorator
import by.zalrezo.vas.ui.vas.bump.screen.main.BumpVM2.UiState as State
import by.zalrezo.vas.ui.vas.bump.screen.main.BumpVM2.UiState.Failed
import by.zalrezo.vas.ui.vas.bump.screen.main.BumpVM2.UiState.Idle
import by.zalrezo.vas.ui.vas.bump.screen.main.BumpVM2.UiState.Loaded
import by.zalrezo.vas.ui.vas.bump.screen.main.adapter.BumpController2
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import by.zalrezo.re.mediator.Mediator
import payment.PaymentOptionCallbacks.HeaderClickData
import toolbar.TitleHost
import tracking.BumpTracker
import by.zalrezo.sharedmodels.entity.vas.VasType

class BumpFragment2 : BaseFragment(), BumpController2.Listener {

  companion object {

    private const val LIST_ID = "LIST_ID"
    private const val AD_ID = "AD_ID"
    private const val KEY_COMES_FROM = "KEY_COMES_FROM"
    private const val KEY_DELIVERY_ENABLED = "KEY_DELIVERY_ENABLED"
    private const val KEY_SIMILAR_ADS = "KEY_SIMILAR_ADS"

    /**
     * Nullable ids and counts go into the bundle as they are. The ids come back as null through
     * BundleArgs, while a null similarAdsCount is read back as 0L.
     */
    fun newInstance(
      listId: Long?,
      adId: Long?,
      comesFrom: ComesFrom?,
      isDeliveryEnabled: Boolean,
      similarAdsCount: Long?
    ): Fragment {
      return BumpFragment2().apply {
        arguments = bundleOf(
          LIST_ID to listId,
          AD_ID to adId,
          KEY_COMES_FROM to comesFrom,
          KEY_DELIVERY_ENABLED to isDeliveryEnabled,
          KEY_SIMILAR_ADS to similarAdsCount
        )
      }
    }

  }

  @Inject
  lateinit var bumpTracker: BumpTracker

  @Inject
  lateinit var mediator: Mediator

  private val animator: ViewAnimator by bindView(R.id.animator)
  private val recycler: RecyclerView by bindView(R.id.recycler)
  private val error: ErrorView by bindView(R.id.error)

  /**
   * Created on first use on the main thread. It needs the injected mediator, so it must not be
   * touched before onInject.
   */
  private val controller: BumpController2 by lazy(NONE) { BumpController2(this, mediator) }

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  private val bumpVM by viewModels<BumpVM2> { viewModelFactory }

  private val adID by lazy(NONE) { arguments?.let { BundleArgs.getLongOrNull(it, AD_ID) } }

  /**
   * Bundle.getLong returns its 0 default both for a missing key and for a stored null, so a null
   * passed to newInstance becomes 0L here.
   */
  private val similarAdsCount by lazy(NONE) { arguments?.getLong(KEY_SIMILAR_ADS) ?: 0L }

  private val listID by lazy(NONE) { arguments?.let { BundleArgs.getLongOrNull(it, LIST_ID) } }

  private val comesFrom by lazy(NONE) { arguments?.getParcelable<ComesFrom>(KEY_COMES_FROM) }

  private val isDeliveryEnabled by lazy(NONE) {
    arguments?.getBoolean(KEY_DELIVERY_ENABLED) ?: false
  }

  /**
   * This single type is passed to every load, to the payment screen and to the tip dialog.
   */
  internal val vasType = VasType.BUMP

  override fun onInject() {
    super.onInject()
    VasInjector.from(this).inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.fragment_bump2, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setUpRecycler()
    setUpTitle()
    setUpListeners()
  }

  /**
   * Each Loaded state delivered also calls trackView, so a successful retry tracks another view.
   * Idle shows the progress child.
   */
  internal fun handleState(state: State) {
    when (state) {
      is Loaded -> {
        animator.setDisplayedChildId(R.id.recycler)
        controller.setItems(state.items)
        bumpTracker.trackView(adID)
      }
      is Failed -> {
        animator.setDisplayedChildId(R.id.error)
        error.setupError(state.exception)
      }
      is Idle -> animator.setDisplayedChildId(R.id.progress)
    }
  }

  private fun openBumpPaymentsFragment(productID: String, adID: Long, subType: String) {
    VasScreenHelper.openVasScreenOrThrow(this) {
      openPaymentsScreen(
        productID = productID,
        adID = adID,
        vasType = vasType,
        isDeliveryEnabled = isDeliveryEnabled
      )
      // Tracking happens inside the helper block after openPaymentsScreen, so it is recorded only
      // if that call returns.
      bumpTracker.trackPaymentClick(subType, adID)
    }
  }

  private fun setUpListeners() {
    error.setOnRetryListener {
      // Retry repeats the initial load with the same arguments, except the fourth flag, which is
      // true here and false in setUpRecycler.
      bumpVM.load(vasType, adID, listID, true, comesFrom, isDeliveryEnabled, similarAdsCount)
    }
    // Bound to the view lifecycle, so the callback is removed with the view. It replaces the
    // default back handling: back finishes the whole activity instead of popping this fragment.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
      bumpTracker.trackBack()
      activity?.finish()
    }
  }

  private fun setUpRecycler() {
    recycler.adapter = controller.adapter
    recycler.setHasFixedSize(true)
    recycler.addItemDecoration(VasOffsetItemDecorator(16, 0))
    recycler.layoutManager = LinearLayoutManager(requireContext())
    // Observation and load are both set up from onViewCreated, so every new view triggers a fresh
    // load with the flag set to false.
    bumpVM.state.observe(viewLifecycleOwner, ::handleState)
    bumpVM.load(vasType, adID, listID, false, comesFrom, isDeliveryEnabled, similarAdsCount)
  }

  private fun setUpTitle() {
    // The when is used as an expression, so it must cover every Kind plus null. The second
    // argument to setToolbarTitle is true only when comesFrom is present.
    val toolbarTitle = when (comesFrom?.kind) {
      ComesFrom.Kind.ADVERT_INSERTION_CREATE, ComesFrom.Kind.ADVERT_INSERTION_EDIT -> {
        ResourcesR.string.vas_bump_title_from_insertion
      }
      null -> {
        ResourcesR.string.vas_bump_title
      }
    }
    (activity as? TitleHost)?.setToolbarTitle(toolbarTitle, comesFrom != null)
  }

  // Shows the child with the given view ID, failing if the animator has no such child.
  private inline fun ViewAnimator.setDisplayedChildId(@IdRes id: Int) {
    // indexOfFirst yields -1 for a missing ID. For example, with children progress, recycler and
    // error, the error ID gives index 2. An index equal to the shown child skips both the check
    // and the reassignment.
    val index = children.indexOfFirst { it.id == id }
    if (displayedChild != index) {
      require(index >= 0) { "View with ID $id not found." }
      displayedChild = index
    }
  }

  override fun onBumpViewClick(productID: String, adID: Long, subType: String) {
    openBumpPaymentsFragment(productID, adID, subType)
  }

  override fun onHeaderClick(data: HeaderClickData) {
    showBumpTipDialog(data.subCategory)
  }

  override fun onSyveTraClick() {
    // A detached fragment has no context, and the click is then ignored.
    val context = this.context ?: return
    startActivity(
      WebViewActivity.createIntent(
        context,
        "https://support.classifieds.example/hc/ru/articles/360019765637?utm_source=Web&utm_medium=HowDeliveryWorksLink&utm_campaign=3rdStepOfAdCreationFree"
      )
    )
  }

  private fun showBumpTipDialog(subCategory: Long) {
    VasScreenHelper.openVasScreenOrThrow(this) {
      openBumpTipDialog(subCategory, vasType)
      // The tip is tracked only after openBumpTipDialog returns within the same block.
      bumpTracker.trackTipOpened()
    }
  }

}
