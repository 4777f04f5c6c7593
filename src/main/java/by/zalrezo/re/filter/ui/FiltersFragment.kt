/*
 * Shows the editable list of search-filter parameters and routes every edit through FiltersVM,
 * which holds the filter state. FilterParamsController draws the rows and calls back into this
 * fragment through its Listener methods. Each callback either sends the new value straight to the
 * view model or first opens a bottom sheet or another activity to collect it. The view model then
 * publishes new filterData, which is pushed back into the controller, and almost every user action
 * is also logged through FilterTracker. Injection happens in onInject, and in onViewCreated the
 * recycler is set up before the view model so that the observers have a controller to update.
 */
package by.zalrezo.re.filter.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.re.core.di.DaggerComponentsFactory
import by.zalrezo.re.core.fragment.BaseFragment
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.utils.Android
import by.zalrezo.re.filter.R
import by.zalrezo.re.filter.analytics.FilterTracker
import by.zalrezo.re.filter.di.FilterFeatureComponent
import by.zalrezo.re.filter.kotlin.extensions.findChosenValue
import by.zalrezo.re.filter.kotlin.extensions.findChosenValues
import by.zalrezo.re.filter.kotlin.extensions.getCheckedValues
import by.zalrezo.re.filter.kotlin.extensions.getTitle
import by.zalrezo.re.filter.kotlin.extensions.getValue
import by.zalrezo.re.filter.ui.adapter.FilterParamsController
import by.zalrezo.re.filter.ui.category.CategoryActivity
import by.zalrezo.re.filter.ui.data.DisplayView
import by.zalrezo.re.filter.ui.data.FilterItem
import by.zalrezo.re.filter.ui.data.NumberValue
import by.zalrezo.re.filter.ui.data.ParamCheckedValue
import by.zalrezo.re.filter.ui.filters.FiltersVM
import by.zalrezo.re.filter.ui.location.LocationActivity
import by.zalrezo.re.filter.ui.widget.BottomSheetPriceFragment
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.re.taxonomy.ParameterValue
import by.zalrezo.re.ui.widget.bottomsheet.BaseBottomSheetFragment
import by.zalrezo.re.ui.widget.bottomsheet.BottomSheetCheckboxesButtonsFragment
import by.zalrezo.re.ui.widget.bottomsheet.BottomSheetPickersFragment
import by.zalrezo.re.ui.widget.bottomsheet.BottomSheetRadioButtonsFragment
import by.zalrezo.re.ui.widget.bottomsheet.BottomSheetTextInputFragment
import by.zalrezo.re.ui.widget.snackbar.Snackbar
import javax.inject.Inject

/**
 * Implements FilterParamsController.Listener, so the row callbacks below arrive here from the
 * adapter built in setUpRecycler.
 */
class FiltersFragment : BaseFragment(), FilterParamsController.Listener {

    private val recycler: RecyclerView by bindView(R.id.recycler)
    private val showAdvertsButton: TextView by bindView(R.id.showAdverts)

    /**
     * Read lazily, so a missing argument only throws when setUpViewModel first reads it. The value
     * is also the key of this fragment's FiltersVM.
     */
    private val filterName: String by lazy {
        arguments?.getString(KEY_FILTER_NAME)
            ?: throw RuntimeException("Filter name must be set, when start ${javaClass.simpleName}")
    }

    private val filterType: String by lazy {
        arguments?.getString(KEY_PREDEFINED_PARAMETER_TYPE_VALUE)
            ?: throw RuntimeException("Type of filter must be set (sell or let) ${javaClass.simpleName}")
    }

    /**
     * Falls back to an empty string when no source was given. The value is passed to the view
     * model and to the category and location screens.
     */
    private val source: String by lazy {
        arguments?.getString(KEY_SOURCE, "") ?: ""
    }

    /**
     * Filled by the Dagger component in onInject through these setters, so they are only usable
     * after that point.
     */
    @set:Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @set:Inject lateinit var appLocale: AppLocale
    @set:Inject lateinit var mediator: Mediator
    @set:Inject lateinit var tracker: FilterTracker

    private lateinit var filtersVM: FiltersVM
    /**
     * Nullable because it only exists after setUpRecycler. Observers reach it with ?. and skip the
     * update if it is still null.
     */
    private var filtersController: FilterParamsController? = null

    override fun onInject() {
        super.onInject()
        // The component factory is fetched as a named system service of the application context.
        // It then provides FilterFeatureComponent, which injects the fields above.
        val factory = context?.applicationContext?.getSystemService("DaggerComponentsFactory") as DaggerComponentsFactory
        factory
            .get(context!!.applicationContext, FilterFeatureComponent::class.java)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The click handlers attach result callbacks only when they create a sheet. A sheet that
        // the fragment manager restores after recreation would carry none from this instance, so
        // it is closed.
        if (savedInstanceState != null) dismissBottomSheetDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.filter_fragment_filters, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler comes first so that filtersController exists when the view model starts
        // emitting. The buttons come last because their listeners call filtersVM.
        setUpRecycler()
        setUpViewModel()
        setUpButtons()
    }

    override fun onStart() {
        super.onStart()
        tracker.logFilterPage()
    }

    override fun onPause() {
        super.onPause()
        // Closes any keyboard left open by a text-input sheet when the screen loses focus.
        Android.hideKeyboard(activity)
    }

    private fun setUpViewModel() {
        // The key is the filter name: "GENERAL", "FILTER_SELL" or "FILTER_RENT" from the factory
        // methods. Each kind of filter therefore gets its own FiltersVM in this fragment's store.
        filtersVM = ViewModelProviders.of(this, viewModelFactory)[filterName, FiltersVM::class.java]
        filtersVM.filterData.observe(this, Observer {
            // Each emission replaces the whole list of rows shown by the controller.
            filtersController?.setData(it.filterItems)
        })
        filtersVM.openPrice.observe(this, Observer {
            // The view model emits this after openPriceClicked, so the price sheet is opened from
            // here and not from the click itself.
            openPriceDialog(it)
        })
        filtersVM.advertsCount.observe(this, Observer {
            changeAdvertsCount(it)
        })
        filtersVM.showToolbarProgress.observe(this, Observer {
            showToolbarProgress(it)
        })
        // Finishes the host only when it is a FilterActivity; any other host is left open.
        filtersVM.closeScreen.observe(this, Observer {
            (activity as? FilterActivity)?.finish()
        })
        filtersVM.saveSearchProgress.observe(this, Observer {
            filtersController?.showSaveSearchProgress(it)
        })
        // These are one-shot events. getContentIfNotHandled returns content only the first time,
        // so the dialog or snackbar is not shown again when the observer re-attaches.
        filtersVM.tooManySearchesDialog.observe(this, Observer {
            it?.getContentIfNotHandled()?.let {
                showTooManySearchesDialog()
            }
        })
        filtersVM.snackError.observe(this, Observer {
            it?.getContentIfNotHandled()?.let {
                Snackbar.make(view, getString(R.string.error_info), 0)?.show()
            }
        })
        filtersVM.saveSearchSuccess.observe(this, Observer {
            it?.getContentIfNotHandled()?.let {
                Snackbar.make(view, getString(R.string.save_search_success), 0)?.show()
            }
        })
        filtersVM.login.observe(this, Observer {
            context?.let {
                it.startActivity(mediator.authorization().login(it))
            }
        })
        // Called after every observer is registered, so emissions triggered by setUp reach the UI.
        filtersVM.setUp(filterName, source)
    }

    override fun onPriceClicked(parameterValue: ParameterValue.RangeInput, currencies: ParameterValue.Single?) {
        // Without a currency parameter the price row does nothing and is not logged.
        if (currencies == null) return
        filtersVM.openPriceClicked(parameterValue, currencies)
        tracker.logFilterParamClick(parameterValue.name, parameterValue.value)
    }

    override fun onCheckedChanged(isChecked: Boolean, parameterValue: ParameterValue.Bool) {
        // setChosen returns the value with the new checked state, and that value is what the view
        // model stores.
        filtersVM.selectValue(parameterValue.setChosen(isChecked))
        tracker.logFilterParamClick(parameterValue.name, parameterValue.isChosen)
    }

    override fun onDeleteValue(parameterValue: ParameterValue) {
        filtersVM.clearValue(parameterValue)
        tracker.logFilterParamClick(parameterValue.name, null)
    }

    override fun onSaveSearchClick() {
        filtersVM.saveSearch()
        tracker.logFiltersSaveSearchClick()
    }

    override fun onRangeClicked(parameterValue: ParameterValue.Range) {
        // With no fragment manager the method returns before the tracker call, so the click is not
        // logged.
        val fragmentManager = fragmentManager ?: return
        // The from and to pickers show the same options, each marked against the range's current
        // from or to. A placeholder entry with the id "default_from" or "default_to" is added as
        // the unchecked default.
        BottomSheetPickersFragment
            .newInstance(parameterValue.getTitle(appLocale),
                parameterValue.getCheckedValues(appLocale, parameterValue.from),
                parameterValue.getCheckedValues(appLocale, parameterValue.to),
                ParamCheckedValue(false, parameterValue.placeholder?.getValue(appLocale) ?: "", "default_from"),
                ParamCheckedValue(false, parameterValue.placeholder?.getValue(appLocale) ?: "", "default_to"),
                null
            )
            .onPickedValues { from, to ->
                val chosenFrom = parameterValue.findChosenValue(from)
                // The picked entries are mapped back to the range's own options, and a copy with
                // the new bounds is sent to the view model.
                val chosenTo = parameterValue.findChosenValue(to)
                filtersVM.selectValue(parameterValue.copy(from = chosenFrom, to = chosenTo))
            }
            .show(fragmentManager, TAG_DIALOG_BOTTOMSHEET)
        tracker.logFilterParamClick(parameterValue.name, parameterValue.value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onChipsChanged(values: List<ParamCheckedValue>, chipsItem: FilterItem.Chips) {
        val parameterValue = chipsItem.parameterValue
        // With no chips checked the parameter is cleared. A Single takes only the first checked
        // chip, for example A when A and B are both checked, and a List takes all of them. Any
        // other parameter type is left unchanged.
        val chosenValues = values.filter { it.isChecked }
        if (chosenValues.isEmpty()) {
            filtersVM.selectValue(parameterValue.clear())
        } else if (parameterValue is ParameterValue.Single) {
            filtersVM.selectValue(parameterValue.copy(single = parameterValue.findChosenValue(chosenValues.first())))
        } else if (parameterValue is ParameterValue.List) {
            filtersVM.selectValue(parameterValue.copy(values = parameterValue.findChosenValues(chosenValues)))
        }

    }

    override fun onSelectClicked(selectItem: FilterItem.Select) {
        val parameterValue = selectItem.parameterValue
        val fragmentManager = fragmentManager ?: return
        BottomSheetRadioButtonsFragment
            .newInstance(
                parameterValue.getTitle(appLocale),
                parameterValue.getCheckedValues(appLocale),
                selectItem.isSearchEnabled
            )
            .onSelectValue {
                // If the picked entry maps to no option, nothing is sent to the view model.
                parameterValue.findChosenValue(it)?.let {
                    filtersVM.selectValue(parameterValue.copy(single = it))
                }
            }
            .show(fragmentManager, TAG_DIALOG_BOTTOMSHEET)
        tracker.logFilterParamClick(parameterValue.name, parameterValue.value)
    }

    override fun onMultiselectClicked(parameterValue: ParameterValue.List) {
        val fragmentManager = fragmentManager ?: return
        BottomSheetCheckboxesButtonsFragment
            .newInstance(
                parameterValue.getTitle(appLocale),
                parameterValue.getCheckedValues(appLocale)
            )
            .onSelectedValues {
                val chosenValues = parameterValue.findChosenValues(it)
                // An empty selection clears the parameter instead of storing an empty list.
                if (chosenValues.isNotEmpty()) {
                    filtersVM.selectValue(parameterValue.copy(values = chosenValues))
                } else {
                    filtersVM.selectValue(parameterValue.clear())
                }
            }
            .show(fragmentManager, TAG_DIALOG_BOTTOMSHEET)
        tracker.logFilterParamClick(parameterValue.name, parameterValue.value)
    }

    override fun onCategoryClick(parameterValue: ParameterValue.Single) {
        context?.let {
            // The category is picked in a separate activity, with needEditableCategory set to
            // false. No result is read back here.
            it.startActivity(CategoryActivity.intent(it, source, needEditableCategory = false))
        }
        tracker.logFilterParamClick(parameterValue.name, parameterValue.value)
    }

    override fun onRegionClick(filterItem: FilterItem.Region) {
        context?.let {
            // The row's name and the screen source go to the location activity.
            it.startActivity(LocationActivity.intent(it, filterItem.name, source))
        }
        tracker.logFilterParamClick(filterItem.parameterValue.name, filterItem.parameterValue.value)
    }

    override fun onRangeInput(rangeInput: FilterItem.RangeInput) {
        val parameterValue = rangeInput.parameterValue
        val fragmentManager = fragmentManager ?: return
        // The current bounds are wrapped as NumberValue. The row decides whether negative numbers
        // are allowed, and the view model's inputRange receives the raw numbers that are entered.
        BottomSheetTextInputFragment
            .newInstance(parameterValue.getTitle(appLocale),
                NumberValue(parameterValue.from), NumberValue(parameterValue.to),
                rangeInput.allowNegativeValues, null)
            .onInputNumbers { from, to ->
                filtersVM.inputRange(parameterValue, from, to)
            }
            .show(fragmentManager, TAG_DIALOG_BOTTOMSHEET)
        tracker.logFilterParamClick(parameterValue.name, parameterValue.value)
    }

    private fun setUpButtons() {
        (activity as? FilterActivity)?.findViewById<View>(R.id.reset)?.setOnClickListener {
            filtersVM.resetFilter()
            tracker.logResetClick()
        }
        view?.findViewById<View>(R.id.showAdverts)?.setOnClickListener {
            filtersVM.showAdverts()
            tracker.logShowAdverts()
        }
    }

    /**
     * Every sheet is shown under this one tag, so only the sheet found under it is dismissed.
     */
    private fun dismissBottomSheetDialog() {
        (fragmentManager?.findFragmentByTag(TAG_DIALOG_BOTTOMSHEET) as? BaseBottomSheetFragment)?.dismiss()
    }

    private fun showTooManySearchesDialog() {
        context?.let {
            AlertDialog.Builder(it, R.style.Zalrezo_Widget_AlertDialog_Light)
                .setMessage(R.string.too_many_searches)
                .setPositiveButton(R.string.understand, null)
                .show()
        }
    }

    /**
     * Each price label is paired with its current value. The callback returns both the price and
     * the currency parameter values held in openPriceData, together with the amounts and currency
     * that were entered.
     */
    private fun openPriceDialog(openPriceData: FiltersVM.OpenPriceData) {
        val fragmentManager = fragmentManager ?: return
        BottomSheetPriceFragment
            .newInstance(
                openPriceData.title,
                getString(R.string.price_from) to openPriceData.from,
                getString(R.string.price_to) to openPriceData.to,
                openPriceData.currencies,
                openPriceData.currentCurrency, openPriceData.defaultCurrency
            )
            .onPriceInputListener { from, to, currentCurrency ->
                filtersVM.choosePrice(openPriceData.priceValue, openPriceData.currencyValue, from, to, currentCurrency)
            }
            .show(fragmentManager, TAG_DIALOG_BOTTOMSHEET)
    }

    private fun showToolbarProgress(show: Boolean) {
        (activity as? FilterActivity)?.showToolbarProgress(show)
    }

    private fun changeAdvertsCount(count: Long) {
        // The count is formatted into the button label through a string resource argument.
        showAdvertsButton.text = getString(R.string.show_adverts_counter, count)
    }

    private fun setUpRecycler() {
        // The controller reports row events back to this fragment, which is its Listener.
        filtersController = FilterParamsController(this)
        recycler.adapter = filtersController?.adapter
    }


    /**
     * The query is passed on as it arrives, including null.
     */
    override fun onSearch(searchQuery: String?) {
        filtersVM.searchQuery(searchQuery)
    }

    override fun onSearchClicked() {
        tracker.logSearchQueryClick()
    }

    override fun onChangeDisplayView(displayView: DisplayView) {
        filtersVM.changeDisplayView(displayView)
        tracker.logAdvertViewTypeClick()
    }

    override fun onSearchByTitleChanged(isChecked: Boolean) {
        filtersVM.changeSearchByTitle(isChecked)
        // There is no ParameterValue for this switch, so a fixed name is logged together with the
        // new state.
        tracker.logFilterParamClick("search_by_title", isChecked)
    }

    companion object {
        private const val KEY_FILTER_NAME = "KEY_FILTER_NAME"
        private const val KEY_PREDEFINED_PARAMETER_TYPE_VALUE = "KEY_PREDEFINED_PARAMETER_TYPE_VALUE"
        private const val KEY_SOURCE = "KEY_SOURCE"
        private const val TAG_DIALOG_BOTTOMSHEET = "TAG_DIALOG_BOTTOMSHEET"

        /**
         * Private, so screens are created only through the three factories below. The predefined
         * type is stored only when it is non-null, so generalFilter leaves that argument out.
         */
        private fun newInstance(filterName: String, predefinedParameterValue: String?, source: String) =
            FiltersFragment().apply {
                arguments = Bundle().apply {
                    predefinedParameterValue?.let { putString(KEY_PREDEFINED_PARAMETER_TYPE_VALUE, it) }
                    putString(KEY_SOURCE, source)
                    putString(KEY_FILTER_NAME, filterName)
                }
            }

        fun generalFilter(source: String) = newInstance("GENERAL", null, source)

        /**
         * The sell and rent variants use fixed filter names and fixed type values, so each has its
         * own view model key.
         */
        fun predefinedSellFilter(source: String) = newInstance("FILTER_SELL", "sell", source)

        fun predefinedRentFilter(source: String) = newInstance("FILTER_RENT", "let", source)
    }

}
