/*
 * Shows a shop's details as a recycler list for the account id passed in the fragment arguments.
 * newInstance stores that id, and the fragment injects its view model factory and feature provider
 * from the host ShopActivity's component. onViewCreated builds the controller first, then observes
 * the view model and asks it to load the shop. Item clicks return through onAction, which either
 * starts intents directly or forwards web-link and expand actions to the view model, whose
 * webLinks flow then opens the web view.
 */
package by.zalrezo.userpofile.ui.shop.about

import app.analytics9.getAnalyticsData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.userpofile.R
import by.zalrezo.userpofile.ui.shop.ShopActivity
import by.zalrezo.userpofile.ui.shop.about.adapter.AboutShopController
import app.detail.Action
import app.fragment.ViewBindingFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.mediator.FeatureProvider
import app.util.ContactActions

class AboutShopFragment : ViewBindingFragment(), AboutShopController.ActionListener {

    companion object {
        /**
         * The id is stored under the same key that accountId reads back.
         */
        fun newInstance(userId: String): Fragment = AboutShopFragment().apply {
            arguments = bundleOf("KEY_ACCOUNT_ID" to userId)
        }
    }

    private val recycler: RecyclerView by bindView(R.id.recycler)

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    @Inject
    lateinit var mediator: FeatureProvider

    private lateinit var controller: AboutShopController

    /**
     * Resolved once on first read, in setUpViewModel; a missing argument throws there rather than
     * at creation.
     */
    private val accountId: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("KEY_ACCOUNT_ID")
                ?: throw IllegalStateException("UserId must be not null when start AboutShopFragment")
    }
    /**
     * Re-read from the host activity's intent on each access; null when the fragment is detached
     * or no analytics value is present.
     */
    private val searchUid: String? get() = activity?.intent?.getAnalyticsData()?.getValue("SEARCH_UID")

    /**
     * Built lazily from viewModelProvider, so injection must have run before the first access in
     * setUpViewModel.
     */
    val viewModel: AboutShopVM by viewModels { viewModelProvider }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.up_fragment_about_shop, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setUpViewModel because the shopItems observer assigns to the lateinit
        // controller.
        setUpRecycler()
        setUpViewModel()
    }

    override fun onSetupViews() {
        super.onSetupViews()
        (activity as? ShopActivity)?.component?.injectAboutShop(this)
    }

    private fun setUpRecycler() {
        val ctx = context ?: return

        controller = AboutShopController(this)
        with(recycler) {
            layoutManager = LinearLayoutManager(ctx)
            adapter = controller.adapter
            setItemViewCacheSize(10)
        }
    }

    private fun setUpViewModel() {
        // Tied to the view lifecycle, so list updates stop once the view is destroyed.
        viewModel.shopItems.observe(viewLifecycleOwner) { controller.items = it }
        // Each link emitted by the view model opens the web view; links arriving while detached
        // are dropped.
        viewModel.webLinks.onEach { link ->
            context?.let { startActivity(WebViewActivity.createIntent(it, link)) }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.loadShop(accountId, searchUid)
    }

    override fun onAction(action: Action) {
        // Clicks arriving after detach are ignored.
        val ctx = context ?: return

        when (action) {
            is Action.MapClicked -> startActivity(mediator.mapNavigator.coordinatesIntent(ctx, action.item.coordinates))
            // Opens a fixed page in the web view without going through the view model.
            Action.OnEcomTextClicked -> {
                startActivity(
                        WebViewActivity.createIntent(
                                ctx,
                                "https://mart.gov.by/sites/mart/home/activities/crp.html"
                        )
                )
            }
            is Action.GeoAddressClicked -> {
                // Without an address value the click is ignored.
                action.item.address.address?.let {
                    startActivity(mediator.mapNavigator.addressIntent(ctx, it))
                }
            }
            is Action.PhoneClicked -> ContactActions.dialPhone(ctx, action.item.text)
            is Action.WebLinkClicked -> viewModel.onWebLinkClicked(action)
            is Action.ExpandableListClicked -> viewModel.onExpandListClicked(action.item)
            is Action.ExpandableTextClicked -> viewModel.onExpandTextClicked(action.item)
            is Action.ExpandableTextInListClicked -> {
                viewModel.onExpandTextInListClicked(action.list, action.item)
            }
        }
    }
}
