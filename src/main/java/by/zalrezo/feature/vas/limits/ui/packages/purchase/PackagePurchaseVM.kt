/*
 * Holds the state of a screen for buying a limit package for one category, and drives its
 * navigation. A category is picked either through the picker opened from a fragment or by id
 * through withPreselectedCategory. Picking one stores the parent and child pair, clears the chosen
 * package and loads the child's packages into limitPackages. onProceedClick opens checkout only
 * once both a child category and a package are set. A preselected id also changes how the loaded
 * package list is filtered.
 */
package by.zalrezo.feature.vas.limits.ui.packages.purchase

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import limits.LimitsInfo
import by.zalrezo.category.model.Category.ChildCategory
import by.zalrezo.category.model.Category.ParentCategory
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.category.interactor.CategoriesInteractor
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import by.zalrezo.re.sharedmodels.entity.limits.LimitPackageType
import by.zalrezo.feature.vas.limits.analytics.VasLimitsTracker
import app.logging.Logger
import by.zalrezo.feature.vas.limits.ui.packages.purchase.interactor.PackagePurchaseInteractor
import by.zalrezo.re.mediator.Mediator

class PackagePurchaseVM(
    private val packagePurchaseInteractor: PackagePurchaseInteractor,
    private val categoriesInteractor: CategoriesInteractor,
    private val mediator: Mediator,
    private val limitsTracker: VasLimitsTracker
) : BaseViewModel() {

    val selectedCategory: LiveData<Pair<ParentCategory, ChildCategory>>
        get() = mutableSelectedCategory
    private val mutableSelectedCategory by lazy { MutableLiveData<Pair<ParentCategory, ChildCategory>>() }

    val selectedLimitPackage: LiveData<LimitPackageType>
        get() = mutableSelectedLimitPackage
    private val mutableSelectedLimitPackage by lazy { MutableLiveData<LimitPackageType>() }

    val limitPackages: LiveData<LimitsInfo>
        get() = mutableLimitPackages
    private val mutableLimitPackages: MutableLiveData<LimitsInfo> by lazy { MutableLiveData<LimitsInfo>() }

    val showFooterProgress: LiveData<Boolean>
        get() = mutableShowFooterProgress
    /**
     * Starts at false, so observers see the footer progress hidden before any load.
     */
    private val mutableShowFooterProgress: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>().apply { value = false } }

    /**
     * Set only by withPreselectedCategory and never reset here; while it is null, loaded package
     * lists lose their first entry.
     */
    private var preselectedCategory: Long? = null

    /**
     * Does nothing unless a category pair is selected; otherwise it fetches the child category's
     * packages in viewModelScope and publishes them to limitPackages.
     */
    private fun getAvailableLimits() {
        mutableSelectedCategory.value?.let { (_, childCategory) ->
            mutableShowFooterProgress.value = true

            viewModelScope.launch {
                try {
                    // await suspends until the Rx source yields; a failure is thrown here and
                    // logged below, and limitPackages keeps its previous value, possibly from
                    // another category.
                    var limitsInfo = packagePurchaseInteractor.limitsPackages(childCategory.id).await()

                    if (preselectedCategory == null) {
                        // Without a preselected category, packages at position 1 or lower are
                        // dropped and the first remaining one becomes the selected package; if
                        // none remain, the unfiltered info is kept.
                        // LimitPackageType carries no position field: the position is the 1-based
                        // place in the list, so only the first package is dropped.
                        val filteredPackages = limitsInfo.limitPackages.drop(1)
                        if (filteredPackages.isNotEmpty()) {
                            // Example: packages [A, B, C] become [B, C] with B as the default; a
                            // one-package list stays as loaded, default included.
                            limitsInfo = limitsInfo.copy(limitPackages = filteredPackages, defaultLimitPackage = filteredPackages[0])
                        }
                    }
                    mutableLimitPackages.value = limitsInfo
                } catch (ex: Exception) {
                    Logger.logDebug(TAG, ex.message, ex)
                }
            }

            mutableShowFooterProgress.value = false
        }
    }

    fun init() {
        limitsTracker.logPackagePurchasePageLoaded()
    }

    /**
     * Opens the category picker for a result with request code 1; nothing happens if the fragment
     * has no context.
     */
    fun onCategoryChooserClick(fragment: Fragment) {
        with(fragment) {
            context?.let {
                val categoryPickerIntent = mediator.vasLimits().chooseCategory(it)
                startActivityForResult(categoryPickerIntent, 1)
            }
        }
    }

    fun onCategoryCleared() {
        // Resetting all three makes onProceedClick a no-op until a new category and package are
        // chosen.
        mutableSelectedCategory.value = null
        mutableLimitPackages.value = null
        mutableSelectedLimitPackage.value = null
    }

    fun onCategorySelected(category: ParentCategory, childCategory: ChildCategory, preselected: Boolean = false) {
        mutableSelectedCategory.value = Pair(category, childCategory)
        // Cleared first so that a package chosen for the previous category cannot be sent to
        // checkout with the new one.
        mutableSelectedLimitPackage.value = null
        getAvailableLimits()
    }

    fun onLimitsPackageChosen(limitPackageType: LimitPackageType) {
        mutableSelectedLimitPackage.value = limitPackageType
    }

    /**
     * Starts checkout with request code 2 only when the fragment has a context and both a child
     * category id and a package are set; no ad id is passed.
     */
    fun onProceedClick(fragment: Fragment) {
        fragment.context?.let {
            val categoryId = mutableSelectedCategory.value?.second?.id
            val limitPackage = mutableSelectedLimitPackage.value

            if (categoryId != null && limitPackage != null) {
                val checkoutIntent = mediator.vasLimits().limitPayments(
                    context = it,
                    adId = null,
                    category = categoryId,
                    selectedLimit = limitPackage
                )
                fragment.startActivityForResult(checkoutIntent, 2)
            }
        }
    }

    fun withPreselectedCategory(categoryId: Long) {
        // Set before loading, so getAvailableLimits, reached through onCategorySelected, keeps the
        // full package list.
        preselectedCategory = categoryId
        // The parent category id is the child id rounded down to the thousand
        val parentCategoryId = (categoryId / 1000) * 1000
        // Wraps the single categories fetch in a flow, so onStart shows progress and catch logs
        // failures, all within viewModelScope.
        flow { emit(categoriesInteractor.getCategories().await()) }
            .onStart {
                mutableShowFooterProgress.value = true
            }.onEach {
                val parent = it.firstOrNull { category -> category.id == parentCategoryId }
                val child = parent?.subcategories?.firstOrNull { category -> category.id == categoryId }
                // If the id matches no parent or no child among the fetched categories, nothing is
                // selected and only the progress flag is cleared.
                if (parent != null && child != null) {
                    onCategorySelected(parent, child, true)
                }
                mutableShowFooterProgress.value = false
            }.catch {
                Logger.logDebug(TAG, it.message, it)
            }.launchIn(scope = viewModelScope)
    }

    private companion object {
        const val TAG = "PackagePurchaseVM"
    }
}
