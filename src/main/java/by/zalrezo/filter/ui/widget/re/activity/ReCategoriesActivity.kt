/*
 * Hosts a bottom sheet that lets the user pick a category for one named filter. The filter name
 * and a ReType come from intent extras. The activity finds that filter in FilterStore and reads
 * its "category" parameter. For RENT and RENT_DAY it narrows the options to fixed id lists. A
 * selection writes the new category back into the filter and sets "parent_category" to "1000". The
 * activity finishes when it cannot build the sheet or when a fragment detaches.
 */
package by.zalrezo.filter.ui.widget.re.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.filter.R
import by.zalrezo.filter.ui.data.ParamCheckedValue
import by.zalrezo.re.ui.widget.bottomsheet.BottomSheetRadioButtonsFragment
import components.DependencyLocator
import filter.di.DaggerFilterComponent
import filter.di.FilterDependencies as FilterFeatureDependencies
import form.FilterItems
import javax.inject.Inject
import localization.AppLocale
import mapper.toCheckedValues
import mapper.toParameterValueItem
import mapper.toTitle
import mediation.DeliveryMediator
import param.ParamValue
import store.FilterStore
import store.ParamItemValue

class ReCategoriesActivity : BaseActivity() {

    companion object {
        private const val KEY_RE_TYPE = "KEY_RE_TYPE"
        private const val KEY_FILTER_NAME = "KEY_FILTER_NAME"

        /**
         * Category ids kept when reType is RENT. Values are compared after toLongOrNull, so "1020"
         * is kept, while "1060" or a non-numeric value is dropped.
         */
        private val RE_RENT_CATEGORIES = listOf(
            1010L,
            1040L,
            1020L,
            1030L,
            1050L
        )

        /**
         * The smaller set of ids kept for RENT_DAY, a subset of the RENT list.
         */
        private val RE_RENT_DAY_CATEGORIES = listOf(
            1010L,
            1040L,
            1020L
        )

        /**
         * The ReType is stored by its enum name so the lazy reType property can rebuild it with
         * valueOf. Both extras are required, or reading the lazy properties throws.
         */
        fun createIntent(context: Context, filterName: String, reType: FilterItems.TypeFilterItem.ReType): Intent {
            val intent = Intent(context, ReCategoriesActivity::class.java)
            intent.putExtra(KEY_RE_TYPE, reType.name)
            intent.putExtra(KEY_FILTER_NAME, filterName)
            return intent
        }
    }

    @Inject
    lateinit var filters: FilterStore

    @Inject
    lateinit var mediator: DeliveryMediator

    @Inject
    lateinit var locale: AppLocale

    /**
     * Read on first access, which happens in setUpTheme during onCreate. A missing extra throws
     * IllegalStateException through error().
     */
    private val filterName: String by lazy {
        intent.getStringExtra(KEY_FILTER_NAME) ?: error("Should filter param name set")
    }
    private val reType: FilterItems.TypeFilterItem.ReType by lazy {
        // valueOf throws IllegalArgumentException if the stored name matches no ReType constant.
        val stringReType = intent.getStringExtra(KEY_RE_TYPE) ?: error("Should re type name set")
        FilterItems.TypeFilterItem.ReType.valueOf(stringReType)
    }

    override fun onInject() {
        super.onInject()
        val builder = DaggerFilterComponent.factory()
        // The cast fails if the located entry is not a FilterFeatureDependencies.
        val dependencies = DependencyLocator.get(this)[FilterFeatureDependencies::class.java] as FilterFeatureDependencies
        builder.create(dependencies).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before setContentView so the layout inflates with it.
        setUpTheme()

        setContentView(R.layout.activity_re_categories)
        setUpFragment(savedInstanceState)
    }

    private fun setUpFragment(savedInstanceState: Bundle?) {
        // Runs only on first creation. After recreation no new dialog is shown and the detach
        // callback is not registered again.
        if (savedInstanceState == null) {
            val reCategoriesSelectFragment = getReCategoriesSelectFragment()
            // A null dialog (no filter, or no category parameter) finishes at once and skips the
            // callback registration.
            reCategoriesSelectFragment?.show(supportFragmentManager, null) ?: run {
                finish()
                return@setUpFragment
            }
            // Finishing on any detach closes this activity once the sheet goes away. Passing false
            // limits this to fragments held directly by supportFragmentManager.
            supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                    super.onFragmentDetached(fm, f)
                    finish()
                }
            }, false)
        }
    }

    private fun setUpTheme() {
        if (filterName == "ZALREZO_MARKET") {
            setTheme(R.style.MarketTheme)
        }
    }

    private fun getReCategoriesSelectFragment(): DialogFragment? {

        val filter: ParamItemValue? = getFilter(filterName)
        // Yields null when the filter is missing, has no "category" entry, or that entry is not a
        // CategoryParamValue.
        val categoryValue = filter?.getParameters()?.get("category") as? ParamValue.CategoryParamValue ?: return null
        var values: List<ParamCheckedValue> = categoryValue.toCheckedValues(locale)

        // Any other ReType keeps every checked value unfiltered.
        if (reType == FilterItems.TypeFilterItem.ReType.RENT)
            values = values.filter { it.value.toLongOrNull() in RE_RENT_CATEGORIES }
        else if (reType == FilterItems.TypeFilterItem.ReType.RENT_DAY)
            values = values.filter { it.value.toLongOrNull() in RE_RENT_DAY_CATEGORIES }

        return BottomSheetRadioButtonsFragment.newInstance(categoryValue.toTitle(locale), values, false).onSelectValue { checkedValue ->

            categoryValue.toParameterValueItem(checkedValue)?.let {
                // copy swaps only the item and keeps the other fields of the category value.
                val categoryParameterValue = categoryValue.copy(item = it)
                changeCategory(filterName, categoryParameterValue)
            }

        }
    }

    private fun changeCategory(filterName: String, parameterValue: ParamValue) {

        // Every category change also sets "parent_category" to "1000". If no filter has that name,
        // both writes are skipped.
        getFilter(filterName)?.value = parameterValue
        getFilter(filterName)?.setParameter("parent_category", "1000")
    }

    private fun getFilter(filterName: String): ParamItemValue? {
        return filters.findFilter(filterName)
    }

}
