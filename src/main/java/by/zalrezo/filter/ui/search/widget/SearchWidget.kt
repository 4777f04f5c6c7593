/*
 * A search bar view that inflates its own layout, wires its clicks and renders a view model's
 * state. On each attach it injects its dependencies through the filter component, builds the view
 * model, starts collecting state and modal-screen events on a main-thread scope, and then
 * refreshes. That scope's children are cancelled on detach. Taps on the field ask the view model
 * for the search screen, and the resulting event pushes a SearchFragment into a full-screen
 * container added to the activity content. The filter type picks the theme, the basket source,
 * whether the filters button shows and which screen it opens, so changing it re-inflates the
 * layout and refreshes.
 */
package by.zalrezo.filter.ui.search.widget

import android.content.Context
import android.os.Build
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.ktx.asAppCompatActivity
import by.zalrezo.core.android.ktx.findAncestorById
import by.zalrezo.core.android.ktx.marginBottom
import by.zalrezo.core.android.ktx.marginRight
import by.zalrezo.core.android.ktx.marginTop
import by.zalrezo.core.android.ktx.provideViewModelProvider
import by.zalrezo.core.android.ktx.removeChildById
import by.zalrezo.core.android.utils.Android
import by.zalrezo.filter.R
import filter.di.DaggerFilterComponent
import filter.di.FilterDependencies as FilterFeatureDependencies
import by.zalrezo.filter.ui.filters.FilterParameterSheets
import by.zalrezo.filter.ui.search.SearchFragment
import by.zalrezo.mediator.widget.BasketCounterWidget
import by.zalrezo.re.ui.R as UiR
import androidx.core.content.ContextCompat
import app.di4.viewDependencies
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.mediator.FeatureProvider
import app.navigation.FilterConfig
import app.navigation.FilterConfig.FilterType
import androidx.appcompat.view.ContextThemeWrapper as ThemedContextWrapper
import textwatcher.SimpleTextWatcher

class SearchWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : by.zalrezo.mediator.widget.SearchWidget(context, attrs, defStyleAttr) {

    /**
     * Read by updateSearchMargins to show the back button and to choose a 4 dp instead of a 16 dp
     * left margin.
     */
    private var enableBackButton = false
    private var homePage = false
    private var onShowListener: (() -> Unit)? = null
    private var filtersButtonClickListener: View.OnClickListener? = null
    /**
     * Kept so that initViews can attach it again to the new basket view after every re-inflation.
     */
    private var basketClickListener: BasketCounterWidget.BasketClickListener? = null
    private var filterType: FilterConfig.FilterType
    /**
     * Because it holds a SupervisorJob, one failing collector does not cancel the other.
     * Main.immediate runs emissions already on the main thread without a re-dispatch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    @Inject
    lateinit var mediator: FeatureProvider

    @Inject
    lateinit var filtersFragmentFactory: FilterParameterSheets

    @Inject
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory
    /**
     * Stays unset until the first attach, so anything that touches it earlier must check it with
     * isInitialized, as setHomePage does.
     */
    lateinit var viewModel: SearchWidgetViewModel
    /**
     * Passed to the filter screens by updateFiltersButton, as an empty string if it was never set.
     */
    private var source: String? = null

    init {
        initViews()
        this.filterType = FilterType.BlackSearchType
    }

    /**
     * Each getter calls findViewById again, so after initViews re-inflates the layout they return
     * the new views and never stale ones.
     */
    private val basket get() = findViewById<BasketCounterWidget>(R.id.basket)
    private val close get() = findViewById<View>(R.id.close)
    private val backButton get() = findViewById<View>(R.id.backButton)
    private val search get() = findViewById<TextView>(R.id.search)
    private val filterSearchButtonIndicator get() = findViewById<View>(R.id.filterSearchButtonIndicator)
    private val searchContainer get() = findViewById<View>(R.id.searchContainer)
    private val searchAnimator get() = findViewById<ViewAnimator>(R.id.searchAnimator)
    private val filtersButton get() = findViewById<View>(R.id.filtersButtonContainer)

    /**
     * Runs on every attach. The collectors from an earlier attach were already cancelled in
     * onDetachedFromWindow, so only one pair is active at a time.
     */
    internal fun setUpViewModel() {
        viewModel = provideViewModelProvider(viewModelProviderFactory)[SearchWidgetViewModel::class.java]
        viewModel.searchState.onEach {
            renderState(it)
        }.launchIn(scope)

        viewModel.modalScreenEvents.onEach {
            when (it) {
                SearchWidgetViewModel.ModalScreen.QUERY -> showSearchFragment()
                SearchWidgetViewModel.ModalScreen.ADDRESS -> showFiltersDialog()
            }
        }.launchIn(scope)

        // Called after both collectors are launched, so state and events that init produces reach
        // renderState and the modal handling.
        viewModel.init(filterType, isHomePage())
    }

    /**
     * Only asks the view model for the screen. The fragment itself appears when the QUERY event
     * comes back through modalScreenEvents.
     */
    private fun submitSearch() {
        viewModel.showSearchScreen()
        onShowListener?.invoke()
    }

    fun showFiltersDialog() {
        // The sheet may be null, and the context may not be an AppCompatActivity. In either case
        // nothing is shown.
        filtersFragmentFactory.createParameterSheet(
            context = context,
            filterName = "GENERAL",
            parameterName = "address",
            theme = UiR.style.Theme_Zalrezo
        )?.also { dialogFragment ->
            val fragmentManager = (context as? AppCompatActivity)?.supportFragmentManager
            if (fragmentManager != null) {
                dialogFragment.show(fragmentManager, null)
            }
        }
    }

    private fun showSearchFragment() {
        // Returns without doing anything if no ancestor has the content id, so the search screen
        // then never opens.
        val rootView = findAncestorById<ViewGroup>(android.R.id.content) ?: return
        // With a density of 2.75 and no cutout, the top margin is 24 × 2.75 = 66 px.
        val density = context.resources.displayMetrics.density
        val isDisplayCutoutSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        // Leaves room for the status bar unless the display has a cutout
        val statusBarPaddingTop =
            if (isDisplayCutoutSupported && ContextCompat.getDisplayOrDefault(context).cutout != null) 0 else (24 * density).roundToInt()
        // Uses a freshly generated id, so each call gets a distinct container that
        // removeFragmentContainer can find and remove later.
        val fragmentHolder = FrameLayout(context).apply {
            id = View.generateViewId()
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).also {
                it.setMargins(0, statusBarPaddingTop, 0, 0)
            }
        }
        rootView.addView(fragmentHolder)

        val fragment = SearchFragment.newInstance(filterType)
            .apply {
                setDismissListener(object : SearchFragment.DismissListener {
                    override fun onDismiss() {
                        removeFragmentContainer(fragmentHolder.id)
                    }
                })
            }

        // The transaction is added to the back stack, so Back pops the fragment. The dismiss
        // listener pops it explicitly and drops its container.
        context
            .asAppCompatActivity()
            .supportFragmentManager
            .beginTransaction()
            .addToBackStack(null)
            .add(fragmentHolder.id, fragment)
            .commit()
    }

    internal fun notifyFilterType() {
        viewModel.subscribeToFilterChanges(filterType)
    }

    fun renderState(state: SearchWidgetViewModel.SearchState) {
        // Text and hint come straight from the state, and the text watcher below then updates the
        // close button's visibility.
        search.text = state.text
        search.hint = state.hint
        filterSearchButtonIndicator.visibility = if (state.showFilterIndicator) View.VISIBLE else View.GONE
    }

    /**
     * The true case shows the mapTitle child and lets the back button call the given callback. The
     * false case shows the search container and makes Back press the activity's back.
     */
    override fun showSearch(show: Boolean, onBackButtonClick: (() -> Unit)?) {
        if (show) {
            val animator = searchAnimator
            val mapTitleIndex = animator.children.indexOfFirst { it.id == R.id.mapTitle }
            if (animator.displayedChild != mapTitleIndex) {
                // The check runs only when the index differs from the displayed child. A missing
                // child gives −1, which never matches, so a missing view always throws
                // IllegalArgumentException.
                require(mapTitleIndex >= 0) { "View with ID ${R.id.mapTitle} not found." }
                animator.displayedChild = mapTitleIndex
            }
            backButton.setOnClickListener { onBackButtonClick?.invoke() }
        } else {
            val animator = searchAnimator
            val searchContainerIndex = animator.children.indexOfFirst { it.id == R.id.searchContainer }
            if (animator.displayedChild != searchContainerIndex) {
                require(searchContainerIndex >= 0) { "View with ID ${R.id.searchContainer} not found." }
                animator.displayedChild = searchContainerIndex
            }
            backButton.setOnClickListener { context.asAppCompatActivity().onBackPressed() }
        }
        backButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun getFilterType() = filterType

    override fun getHint(): CharSequence? = search.hint

    // Pops the search screen and removes the container it was shown in
    private fun removeFragmentContainer(fragmentViewContainerId: Int) {
        // The container is removed only if popBackStack returns without throwing. When it fails,
        // the holder stays in the content view.
        runCatching {
            context.asAppCompatActivity().supportFragmentManager.popBackStack()
        }.onSuccess {
            findAncestorById<ViewGroup>(android.R.id.content)?.removeChildById(fragmentViewContainerId)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Injection runs before setUpViewModel, which needs viewModelProviderFactory.
        DaggerFilterComponent.factory()
            .create(viewDependencies()[FilterFeatureDependencies::class.java] as FilterFeatureDependencies)
            .inject(this)

        setUpViewModel()
        // isAttachedToWindow is already true here, so refresh performs all four updates.
        refresh()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels only the children, leaving the scope usable, so a later attach can launch new
        // collectors in it.
        scope.coroutineContext.cancelChildren()
    }

    private fun initViews() {
        // Clears the old layout first, because setFilterType calls this again and would otherwise
        // stack a second copy.
        removeAllViews()
        val theme = if (filterType == FilterType.MarketFilterKind) UiR.style.Theme_Zalrezo_Market else UiR.style.Theme_Zalrezo
        LayoutInflater.from(ThemedContextWrapper(context, theme)).inflate(R.layout.filter_view_search_widget, this, true)
        searchContainer.setOnClickListener { submitSearch() }
        search.setOnClickListener { submitSearch() }
        // The view model is read only when the click happens, so a click before the first attach
        // meets an unset property.
        close.setOnClickListener { viewModel.clearSearchField() }
        backButton.setOnClickListener { context.asAppCompatActivity().onBackPressed() }
        basketClickListener?.let { basket.setListener(it) }

        search.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                close.isVisible = !search.text.isNullOrEmpty()
            }
        })

        clipChildren = false
        clipToPadding = false
        // Sets the initial state here, because the watcher fires only on later text changes.
        close.isVisible = !search.text.isNullOrEmpty()
    }

    override fun setEnableBackButton(value: Boolean) {
        enableBackButton = value
        updateSearchMargins()
    }

    override fun setFilterType(value: FilterType) {
        filterType = value
        // Re-inflation picks the theme again for the new type. refresh then reapplies the basket
        // source, the margins, the filters button and the subscription, but only while attached.
        initViews()
        refresh()
    }

    override fun setHint(value: CharSequence) {
        search.hint = value
    }

    override fun setHomePage(value: Boolean) {
        homePage = value
        // Before the first attach, the stored value reaches the view model through viewModel.init
        // instead.
        if (this::viewModel.isInitialized) viewModel.setHomePage(isHomePage())
    }

    override fun setOnBasketClickListener(listener: BasketCounterWidget.BasketClickListener) {
        basketClickListener = listener
        // Stored and applied at once. The layout is already inflated from init, so the basket view
        // exists.
        basket.setListener(listener)
    }

    override fun setOnFiltersButtonClickListener(onClickListener: View.OnClickListener?) {
        filtersButtonClickListener = onClickListener
    }

    override fun setOnShowListener(onShowListener: (() -> Unit)?) {
        this.onShowListener = onShowListener
    }

    override fun setSource(source: String) {
        this.source = source
    }

    fun refresh() {
        // Does nothing while detached, because these steps need the injected mediator and the view
        // model.
        if (isAttachedToWindow) {
            updateBasket()
            updateSearchMargins()
            updateFiltersButton()
            notifyFilterType()
        }
    }

    fun updateBasket() {
        basket.setFrom(BasketCounterWidget.BasketCounterSource.Listing(filterType))
    }

    fun updateFiltersButton() {
        // The button is visible only for BlackSearchType and MarketFilterKind, while the click
        // handler also handles FiltersType by opening the user screen with its userId.
        filtersButton.isVisible = filterType is FilterType.BlackSearchType || filterType is FilterType.MarketFilterKind
        filtersButton.setOnClickListener {
            // The external listener runs first, and the filter screen is started on every click
            // whether or not a listener is set.
            filtersButtonClickListener?.onClick(filtersButton)
            val type = filterType
            val source = source.orEmpty()
            val filterConfig = mediator.filterConfig
            when (type) {
                is FilterType.BlackSearchType -> context.startActivity(filterConfig.newOriginIntent(context, source))
                is FilterType.MarketFilterKind -> context.startActivity(filterConfig.newSourceIntent(context, source))
                is FilterType.FiltersType -> context.startActivity(filterConfig.newUserIntent(context, type.userId))
            }
        }
    }

    fun isBackButtonEnabled() = enableBackButton

    fun isHomePage() = homePage

    fun updateSearchMargins() {
        backButton.isVisible = isBackButtonEnabled()
        // With the back button enabled, the left margin becomes 4 dp converted to pixels. Without
        // it, 16 dp is used.
        val sideMargin = if (isBackButtonEnabled()) 4 else 16

        with(searchContainer) {
            val left = Android.dpToPxInt(sideMargin)
            // The top, right and bottom margins are read back and written again unchanged, so only
            // the left margin changes.
            val top = marginTop
            val right = marginRight
            val bottom = marginBottom

            layoutParams.apply {
                // Margins are written only when the params support them. Any other params type
                // leaves the layout as it was.
                if (this is ViewGroup.MarginLayoutParams) {
                    leftMargin = left
                    rightMargin = right
                    bottomMargin = bottom
                    topMargin = top
                }
            }
        }
    }
}
