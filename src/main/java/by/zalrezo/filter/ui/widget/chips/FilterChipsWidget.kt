/*
 * Shows the active filters as chips in a horizontal RecyclerView, backed by FilterChipsVM, whose
 * store comes from the fragment holding this view or else from its activity. Construction inflates
 * the layout, builds the ChipsController adapter and injects dependencies. Chips render only after
 * the initializer has stored a filterType. Chip data flows from chipsLiveData, observed only while
 * the view is attached, into the controller. Clicks come back through ChipsListener and either
 * update the view model or start activities from intents built by the mediator, tagged with
 * analytics data.
 */
package by.zalrezo.filter.ui.widget.chips

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics9.AnalyticsData
import app.analytics9.putAnalyticsData
import app.di4.viewDependencies
import app.mediator.FeatureProvider
import app.navigation.FilterConfig.FilterType
import by.zalrezo.core.android.ktx.viewModels
import by.zalrezo.filter.R
import by.zalrezo.filter.data.DisplayView
import by.zalrezo.filter.filter.getFilterTypeKey
import by.zalrezo.filter.ui.widget.chips.adapter.ChipsController
import by.zalrezo.filter.ui.widget.chips.data.FilterChips
import by.zalrezo.mediator.widget.FilterChipsWidget.FilterChipsInitializer
import filter.di.DaggerFilterComponent
import filter.di.FilterDependencies as FilterFeatureDependencies
import javax.inject.Inject
import views.bindView

class FilterChipsWidget(
    context: Context,
    attrs: AttributeSet?,
) : by.zalrezo.mediator.widget.FilterChipsWidget(context, attrs), ChipsController.ChipsListener {

    private val chips by bindView<RecyclerView>(R.id.chips)

    /**
     * The factory lambda reads the lateinit viewModelProvider, so the view model must be resolved
     * only after injectDependencies has run in init.
     */
    private val viewModel by viewModels(
        FilterChipsVM::class,
        storeProducer = ViewModelStoreProvider(ViewOwnerProvider(this)),
        factoryProducer = { viewModelProvider }
    )

    private lateinit var chipsController: ChipsController
    /**
     * Set by initAndWait. While it is null, buildAnalyticsData starts from an empty builder.
     */
    private var analyticsDataMaker: (() -> AnalyticsData?)? = null

    /**
     * Rebuilt on every read, so each intent gets the maker's current output.
     */
    private val analyticsData: AnalyticsData
        get() = buildAnalyticsData()

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    private lateinit var filterType: FilterType

    @Inject
    lateinit var mediator: FeatureProvider

    /**
     * The layout must be inflated first, because setupAdapter configures the chips RecyclerView
     * from that layout.
     */
    init {
        inflateLayout()
        injectDependencies()
    }

    override fun getInitializer(): FilterChipsInitializer {
        return filterTypeCallback
    }

    override fun onChipClick(chip: FilterChips.Chip) {
        viewModel.removeChip(chip)
    }

    override fun onItemClick(parameterName: String) {
        // newParameterIntent may return null, and then nothing is started.
        mediator.filterConfig.newParameterIntent(context, filterType.getFilterTypeKey(), parameterName)?.let {
            context.startActivity(it.putAnalyticsData(analyticsData))
        }
    }

    override fun onFiltersClick() {
        // The local copy allows smart casts, which Kotlin does not allow on a mutable lateinit
        // property.
        when (val filterType = filterType) {
            is FilterType.FiltersType -> context.startActivity(
                mediator.filterConfig.newUserIntent(context, filterType.userId)
                    .putAnalyticsData(analyticsData)
            )
            is FilterType.BlackSearchType -> {
                // This branch attaches no analytics data, and types other than these two do
                // nothing.
                context.startActivity(
                    mediator.filterConfig.newOriginIntent(context, "")
                )
            }
            else -> Unit
        }
    }

    override fun onCategoryClick() {
        context.startActivity(
            mediator.filterConfig.newFilteredIntent(context, filterType).putAnalyticsData(analyticsData)
        )
    }

    override fun onRegionClick() {
        context.startActivity(
            mediator.filterConfig.newDestinationIntent(context, filterType).putAnalyticsData(analyticsData)
        )
    }

    override fun onDisplayViewSelected(newDisplayView: DisplayView) {
        viewModel.setDisplayView(newDisplayView)
    }

    private fun buildAnalyticsData(): AnalyticsData {
        // If the maker returns data holding key A, the result holds A plus SOURCE=chips; if the
        // maker is null or returns null, only SOURCE=chips is present.
        return (analyticsDataMaker?.invoke()?.toBuilder() ?: AnalyticsData.Builder()).apply {
            put("SOURCE", "chips")
        }.build()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view is not a LifecycleOwner, so observation uses observeForever and is limited by
        // attach and detach.
        observeViewModel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopObservingViewModel()
    }

    private fun setupAdapter() {
        chipsController = ChipsController(this).apply {
            chips.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            chips.adapter = adapter.apply {
                registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        super.onItemRangeInserted(positionStart, itemCount)
                        // Keep the first chip visible when items are added at the start.
                        if (positionStart == 0)
                            chips.scrollToPosition(0)
                    }
                })
            }
        }
    }

    private fun injectDependencies() {
        val dependencies = viewDependencies().get(FilterFeatureDependencies::class.java) as FilterFeatureDependencies
        val component = DaggerFilterComponent.factory()
            .create(dependencies)
        component.inject(this)
    }

    private fun inflateLayout() {
        LayoutInflater
            .from(context)
            .inflate(R.layout.filter_chips_view, this, true)
        setupAdapter()
    }

    private fun observeViewModel() {
        // Removing the observer first keeps repeated attaches from registering chipsObserver
        // twice.
        viewModel.chipsLiveData.removeObserver(chipsObserver)
        viewModel.chipsLiveData.observeForever(chipsObserver)
    }

    private fun stopObservingViewModel() {
        viewModel.chipsLiveData.removeObserver(chipsObserver)
    }

    private fun updateChips(chips: FilterChips) {
        // Chips that arrive before initAndWait has set filterType are dropped rather than rendered
        // without a type.
        if (::filterType.isInitialized) {
            chipsController.setData(chips, filterType)
        }
    }

    private val filterTypeCallback = object : FilterChipsInitializer() {
        override suspend fun initAndWait(
            type: FilterType,
            analyticsDataMaker: (() -> AnalyticsData?)?
        ) {
            // The type and the analytics maker are stored before viewModel.initialize. That call
            // receives this initializer and a lambda that reads analyticsData, and the coroutine
            // then suspends in awaitInitilization.
            getInitializer().reset()
            this@FilterChipsWidget.filterType = type
            this@FilterChipsWidget.analyticsDataMaker = analyticsDataMaker
            viewModel.initialize(filterType, getInitializer()) { analyticsData }
            awaitInitilization()
        }
    }

    /**
     * Property initializers run in declaration order after the init block, so this is still null
     * during init and is first used on attach.
     */
    private val chipsObserver = Observer(::updateChips)

    /**
     * Resolves the ViewModelStoreOwner for a view: the fragment containing it, or else its context
     * cast to AppCompatActivity when findFragment throws.
     */
    class ViewOwnerProvider(
        private val view: View
    ) : () -> ViewModelStoreOwner {
        override fun invoke(): ViewModelStoreOwner {
            return try {
                FragmentManager.findFragment<Fragment>(view)
            } catch (e: Throwable) {
                // Falls back to the hosting activity when no owner is found for the view.
                (view.context as AppCompatActivity)
            }
        }
    }

    /**
     * Looks up the owner each time it is invoked and returns that owner's viewModelStore.
     */
    class ViewModelStoreProvider(
        private val provider: () -> ViewModelStoreOwner
    ) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return provider().viewModelStore
        }
    }
}
