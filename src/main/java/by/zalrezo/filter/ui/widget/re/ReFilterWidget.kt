/*
 * A custom view that shows a short filter form. A ViewAnimator inside it switches between a
 * progress view, an error view and a list, following the state the view model publishes. User
 * actions reach it through the ReFilterController.Listener callbacks and are passed on to the view
 * model, often with a tracking call and with the keyboard hidden. While the view is attached, it
 * watches one-shot events from the view model and turns them into activity starts or an
 * update-source navigator call. The view model is created lazily, so injection in init must run
 * before the first access in onAttachedToWindow.
 */
package by.zalrezo.filter.ui.widget.re

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ViewAnimator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import views.bindView
import by.zalrezo.core.android.arch.Resource as Event
import by.zalrezo.filter.R
import by.zalrezo.filter.ui.data.ParamCheckedValue
import by.zalrezo.filter.ui.filters.FiltersFragmentFactory
import by.zalrezo.filter.ui.widget.re.activity.ReCategoriesActivity
import by.zalrezo.filter.ui.widget.re.adapter.ReFilterController
import by.zalrezo.re.ui.widget.error.ErrorView
import dependencies.findComponentDependencies
import filter.di.DaggerFilterComponent
import filter.di.FilterDependencies as FilterFeatureDependencies
import javax.inject.Inject
import mapper.toParameterValueItem
import mapper.toParameterValueItems
import mediator.DeliveryMediator
import navigation.UpdateSourceNavigator
import params.ParamValue
import refilter.FilterItems
import refilter.ReFilterModel
import tracking.FilterTracker
import utils.ViewUtils
import viewmodel.createViewModelLazy
import viewmodel.findFragmentOrNull

class ReFilterWidget @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0) : by.zalrezo.mediator.widget.ReFilterWidget(context, attrs, defStyleAttr), ReFilterController.Listener {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory
    @Inject
    lateinit var filtersFragmentFactory: FiltersFragmentFactory
    @Inject
    lateinit var mediator: DeliveryMediator
    @Inject
    lateinit var filterTracker: FilterTracker

    private val recycler: RecyclerView by bindView(R.id.recycler)
    private val animator: ViewAnimator by bindView(R.id.animator)
    private val error: ErrorView by bindView(R.id.error)

    /**
     * Created on first access from a ViewModelStore owner, using the injected factory. Widgets
     * placed in the same owner therefore get the same ReFilterViewModel instance.
     */
    private val viewModel: ReFilterViewModel by createViewModelLazy(ReFilterViewModel::class,
            {
                // The store comes from the enclosing fragment, or from the activity when there is none
                val owner: ViewModelStoreOwner = try {
                    findFragment<Fragment>()
                } catch (e: Throwable) {
                    this.context as AppCompatActivity
                }
                owner.viewModelStore
            },
            {
                viewModelProvider
            })

    /**
     * Declared above init, so it already exists when setUpRecycler reads its adapter.
     */
    private val controller = ReFilterController(this)

    /**
     * Inflation must come first so the bindView lookups find their children. Injection only needs
     * to finish before the view model is first used.
     */
    init {
        setUpViews()
        injectDependencies()
    }

    fun injectDependencies() {
        DaggerFilterComponent
            .factory()
            .create(findComponentDependencies()[FilterFeatureDependencies::class.java] as FilterFeatureDependencies)
            .inject(this)
    }

    fun setUpViews() {
        LayoutInflater.from(context).inflate(R.layout.widget_re_filter, this)

        // The error child is given a fixed height of 40dp, whatever the layout declares.
        error.layoutParams = error.layoutParams.apply {
            height = ViewUtils.dpToPx(40)
        }
        error.setOnRetryListener {
            viewModel.retry()
        }
        setUpRecycler()
    }

    fun setUpRecycler() {
        // Vertical scrolling is turned off, so the list never scrolls by itself.
        recycler.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        recycler.adapter = controller.adapter
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A View is not a LifecycleOwner, so observeForever is used here. Every observer added
        // here must be removed in onDetachedFromWindow, or the view model keeps a reference to a
        // detached view. setUp is called only after all observers are registered.
        viewModel.filterState.observeForever(filterStateObserver)
        viewModel.showMapScreen.observeForever(showMapObserver)
        viewModel.openFilterParamScreen.observeForever(openParamObserver)
        viewModel.openReCategoriesScreen.observeForever(openCategoriesObserver)
        viewModel.updateSource.observeForever(updateSourceObserver)
        viewModel.setUp()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.filterState.removeObserver(filterStateObserver)
        viewModel.showMapScreen.removeObserver(showMapObserver)
        viewModel.openFilterParamScreen.removeObserver(openParamObserver)
        viewModel.openReCategoriesScreen.removeObserver(openCategoriesObserver)
        viewModel.updateSource.removeObserver(updateSourceObserver)
    }

    private fun setUpState(state: ReFilterModel.State) {
        // Any state other than these three leaves the display unchanged.
        if (state is ReFilterModel.State.Loading) {
            animator.setChildToView(R.id.progress)
        } else if (state is ReFilterModel.State.Error) {
            animator.setChildToView(R.id.error)
        } else if (state is ReFilterModel.State.Content) {
            animator.setChildToView(R.id.recycler)
            controller.setData(state.items)
        }
    }

    // Shows the child with the given id; fails if the animator has no such child
    private fun ViewAnimator.setChildToView(id: Int) {
        // indexOfFirst returns -1 when no child has the id. require then throws, unless
        // displayedChild already equals that index.
        val index = children.indexOfFirst { it.id == id }
        if (displayedChild == index) return
        require(index >= 0) { "View with ID $id not found." }
        displayedChild = index
    }

    override fun onShowAdverts() {
        viewModel.onShowAdvertsClicked()
        filterTracker.trackShowAdvertsClick()
        ViewUtils.hideKeyboard(this)
    }

    override fun onShowOnMap() {
        filterTracker.trackShowMapClick()
        viewModel.onShowMapClicked()
        ViewUtils.hideKeyboard(this)
    }

    override fun onMoreFilters() {
        filterTracker.trackMoreFiltersClick()

        context.startActivity(mediator.filterNavigator().getFiltersIntent(context, ""))
        ViewUtils.hideKeyboard(this)
    }

    override fun onItemSelected(parameterValue: FilterItems.SelectFilterItem) {
        viewModel.onSelectClicked(parameterValue)
    }

    override fun onChipsChanged(values: List<ParamCheckedValue>, chipsItem: FilterItems.ChipsFilterItem) {
        val parameterValue = chipsItem.parameterValue

        // Examples: no checked values resets the parameter. Two checked values on a
        // CategoryParamValue keep only the first. On a MultiParamValue both are kept. Any other
        // parameter type is ignored.
        val selected = values.filter { it.isChecked }
        if (selected.isEmpty()) {
            viewModel.selectValue(parameterValue.reset())
        } else {

            when (parameterValue) {
                is ParamValue.CategoryParamValue -> {
                    val cat = toParameterValueItem(parameterValue, selected.first())

                    viewModel.selectValue(parameterValue.copy(value = cat))
                }
                is ParamValue.MultiParamValue -> {
                    val cat = toParameterValueItems(parameterValue, selected)

                    viewModel.selectValue(parameterValue.copy(values = cat))
                }
                else -> {
                }
            }
        }
    }

    override fun onPriceRangeChanged(priceParameter: ParamValue.RangeParamValue, from: String?, to: String?) {
        viewModel.onPriceRangeChanged(priceParameter, from, to)
    }

    override fun onCheckedChanged(isChecked: Boolean, parameterValue: ParamValue.BooleanParamValue) {
        viewModel.onCheckedChanged(isChecked, parameterValue)
    }

    override fun onDeleteValue(parameterValue: ParamValue) = viewModel.onDeleteValue(parameterValue)

    override fun onCurrencyChanged(currenciesParameter: ParamValue.CategoryParamValue?, currency: String) {
        viewModel.onCurrencyChanged(currenciesParameter, currency)
    }


    override fun onTypeSelected(newType: FilterItems.TypeFilterItem.Type) {
        viewModel.onReTypeChanged(newType)
    }

    /**
     * These observers are initialized after the init block runs, but they are used only from
     * onAttachedToWindow.
     */
    private val filterStateObserver = Observer<ReFilterModel.State> {
        setUpState(it)
    }

    /**
     * Each event observer acts only when getContentIfNotHandled returns a non-null value.
     */
    private val showMapObserver = Observer<Event<Unit>> {
        it.getContentIfNotHandled()?.let {
            context.startActivity(mediator.mapNavigator().getMapIntent(context))
        }
    }

    private val openParamObserver = Observer<Event<FilterItems.SelectFilterItem>> {
        it.getContentIfNotHandled()?.let {
            // The form key "re_filter_form" and the parameter name tell the filter screen which
            // parameter to open.
            context.startActivity(mediator.filterNavigator().getFilterParamIntent(context, "re_filter_form",
                it.parameterValue.name))
        }
    }

    private val openCategoriesObserver = Observer<Event<FilterItems.TypeFilterItem.Type>> {
        it.getContentIfNotHandled()?.let {
            // The selected type is passed on so the categories screen opens for that type.
            context.startActivity(ReCategoriesActivity.createIntent(context, "re_filter_form", it))
        }
    }

    private val updateSourceObserver = Observer<Event<Unit>> {
        it.getContentIfNotHandled()?.let {
            // The update-source navigator needs a fragment. Outside a fragment the event is still
            // taken and nothing opens.
            findFragmentOrNull()?.let {
                mediator.updateSourceNavigator().open(it, null, UpdateSourceNavigator.Source.RE_WIDGET)
            }
        }
    }
}
