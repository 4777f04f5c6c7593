/*
 * Shows limit packages for purchase and lets the user pick a package and, optionally, a category,
 * with all decisions handed to PackagePurchaseVM. The fragment creates the view model in onCreate
 * and observes four of its LiveData values. Those observers push state into the Epoxy controller
 * and the proceed button. Clicks from the controller's listener callbacks go back into the view
 * model. Results from the category chooser and payment screens come back through onActivityResult,
 * keyed by the two request codes.
 */
package by.zalrezo.feature.vas.limits.ui.packages.purchase

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.category.model.Category
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.feature.vas.limits.R
import by.zalrezo.feature.vas.limits.ui.packages.purchase.adapter.PackagePurchaseEpoxyController
import by.zalrezo.re.sharedmodels.entity.limits.LimitPackageType as LimitPackage
import by.zalrezo.feature.vas.limits.di.LimitsComponent
import by.zalrezo.re.core.di.DaggerComponentsFactory
import by.zalrezo.re.core.kotlin.extensions.getLongOrNull
import javax.inject.Inject

class PackagePurchaseFragment : BaseFragment(), PackagePurchaseEpoxyController.Listener {

    companion object {
        private const val EXTRA_CATEGORY = "EXTRA_CATEGORY"

        /**
         * Request code that onActivityResult matches to read the chosen parent and child category.
         */
        const val KEY_CHOOSE_CATEGORY = 1

        /**
         * Request code that onActivityResult matches to close the host activity once payment
         * returns RESULT_OK.
         */
        const val KEY_LIMIT_PAYMENT = 2

        /**
         * A null id leaves the key out of the arguments instead of storing a placeholder value.
         */
        fun newInstance(categoryId: Long?): PackagePurchaseFragment {
            val fragment = PackagePurchaseFragment()
            val args = Bundle()
            if (categoryId != null) {
                args.putLong(EXTRA_CATEGORY, categoryId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var locale: AppLocale

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var packagePurchaseVM: PackagePurchaseVM

    private val recycler by bindView<RecyclerView>(R.id.recycler)

    private val proceed by bindView<Button>(R.id.proceed)

    private val packagePurchaseController = PackagePurchaseEpoxyController()

    /**
     * Read once, after init, in setupViewModel to preselect a category.
     */
    private val categoryId: Long? by lazy {
        arguments?.getLongOrNull(EXTRA_CATEGORY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupViewModel reads the injected viewModelFactory and locale, so injection must already
        // be done when onCreate runs.
        setupViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_package_purchase, container, false)

    override fun onInject() {
        super.onInject()
        (requireContext().applicationContext.getSystemService(DaggerComponentsFactory.NAME) as DaggerComponentsFactory)
            .get(requireContext().applicationContext, LimitsComponent::class.java)
            .inject(this)
    }

    override fun onPackageSelected(limitPackage: LimitPackage) {
        packagePurchaseVM.onLimitsPackageChosen(limitPackage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // The button's visibility is driven by the selectedLimitPackage observer, so it is only
        // shown once a package has been chosen.
        proceed.setOnClickListener {
            packagePurchaseVM.onProceedClick(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            KEY_CHOOSE_CATEGORY -> {
                if (resultCode == Activity.RESULT_OK) {
                    val parentCategory = data?.getParcelableExtra<Category.ParentCategory>("EXTRA_PARENT_CATEGORY")
                    val childCategory = data?.getParcelableExtra<Category.ChildCategory>("EXTRA_CHILD_CATEGORY")
                    // A result missing either the parent or the child category is ignored, and so
                    // is a non-OK result, leaving the current selection unchanged.
                    if (parentCategory != null && childCategory != null) {
                        packagePurchaseVM.onCategorySelected(parentCategory, childCategory)
                    }
                }
            }
            KEY_LIMIT_PAYMENT -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Finishes the whole host activity, not just this fragment.
                    activity?.finish()
                }
            }
        }
        // The superclass is called after handling, for every request code, including unmatched
        // ones.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCategoryChooserClick() {
        packagePurchaseVM.onCategoryChooserClick(this)
    }

    override fun onClearCategoryClick() {
        packagePurchaseVM.onCategoryCleared()
    }

    private fun setupRecyclerView() {
        with(recycler) {
            layoutManager = LinearLayoutManager(this@PackagePurchaseFragment.context)
            adapter = packagePurchaseController.adapter
        }
        packagePurchaseController.listener = this
        packagePurchaseController.requestModelBuild()
    }

    private fun setupViewModel() {
        packagePurchaseVM = ViewModelProvider(this, viewModelFactory).get(PackagePurchaseVM::class.java)
        with(packagePurchaseVM) {
            // The observers are bound to the fragment's lifecycle, not the view's. LiveData
            // delivers values only from STARTED, which comes after onViewCreated, so proceed is
            // already bound when it is touched.
            selectedCategory.observe(this@PackagePurchaseFragment) {
                if (it != null) {
                    // With the RU locale the Ru names are used. Any other language, for example
                    // "be", falls through to the By names.
                    val isDefaultLanguage = locale.currentLocale().language == AppLocale.Locales.RU.language
                    val parentCategoryName = if (isDefaultLanguage) it.first.nameRu else it.first.nameBy
                    val childCategoryName = if (isDefaultLanguage) it.second.nameRu else it.second.nameBy
                    packagePurchaseController.setCategory(
                        parentCategoryName,
                        childCategoryName
                    )
                } else {
                    // A null pair means the category was cleared, for example after
                    // onClearCategoryClick.
                    packagePurchaseController.clearCategory()
                }
            }
            limitPackages.observe(this@PackagePurchaseFragment) { packagePurchaseController.limitsInfo = it }
            selectedLimitPackage.observe(this@PackagePurchaseFragment) {
                proceed.visibility = if (it != null) View.VISIBLE else View.GONE
            }
            showFooterProgress.observe(this@PackagePurchaseFragment) {
                packagePurchaseController.showFooterProgress = it
            }
            // init runs before the preselection, so an argument-supplied category is applied on
            // top of the initial state.
            init()
            categoryId?.let {
                withPreselectedCategory(it)
            }
        }
    }

}
