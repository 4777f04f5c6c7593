/*
 * Provides a base category-list screen that switches a ViewAnimator between progress, list and
 * error children. onCreateView inflates the layout, and onViewCreated binds the animator and error
 * view that every show method depends on, so subclasses must call super first. Subclasses drive
 * the screen through showProgress, showCategories and showError. They also supply retry, which the
 * error view's retry button invokes. Both traveling promo callbacks do nothing here.
 */
package app.filter.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.annotation.IdRes
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragment.ViewBindingFragment
import by.zalrezo.filter.R
import by.zalrezo.filter.ui.category.CategoryActivity
import by.zalrezo.filter.ui.category.adapter.CategoryController
import by.zalrezo.filter.ui.category.data.CategoryEntity
import by.zalrezo.re.ui.widget.error.ErrorView

abstract class BaseCategoryFragment : ViewBindingFragment(), CategoryController.CategoryListener {

    /**
     * Replaced by a new controller on each showCategories call, so reading it before the first
     * call throws.
     */
    lateinit var categoryController: CategoryController

    /**
     * Set by bindViews during onViewCreated, so a show method that reaches the animator earlier
     * throws on the uninitialized property.
     */
    lateinit var animator: ViewAnimator
    lateinit var errorView: ErrorView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(
            R.layout.filter_fragment_category,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    abstract fun retry()

    override fun onTravelingPromoShown() {}

    override fun onTravelingPromoClick() {}

    fun showProgress() {
        if (!isAlive) {
            return
        }
        animator.showChildById(R.id.progress)
    }

    fun showCategories(categories: List<CategoryEntity>, categoriesPageType: CategoryType) {
        // Returns silently when the fragment has no view, leaving the current child displayed.
        val viewNonNull = view ?: return
        categoryController = CategoryController(this)
        categoryController.setCategories(categories, categoriesPageType)
        animator.showChildById(R.id.recycler)
        (viewNonNull.findViewById<View>(R.id.recycler) as? RecyclerView)
            ?.apply {
                // Each call installs a fresh layout manager and the new controller's adapter, so
                // the list shown before is dropped.
                layoutManager = LinearLayoutManager(context)
                adapter = categoryController.adapter
            }
    }

    fun showError(e: Throwable) {
        if (!isAlive) {
            return
        }
        // The error child's id comes from the shared UI module's R, not the filter module's R used
        // for progress and recycler.
        animator.showChildById(by.zalrezo.re.ui.R.id.error)
        errorView.setupError(e)
    }

    fun getCategoryActivity(): CategoryActivity? {
        return activity as? CategoryActivity
    }

    // Shows the child with the given id; throws if no child has that id.
    private fun ViewAnimator.showChildById(@IdRes viewId: Int) {
        val index = children.indexOfFirst { it.id == viewId }
        if (displayedChild != index) {
            require(index >= 0) { "View with ID $viewId not found." }
            displayedChild = index
        }
    }

    fun bindViews(view: View) {
        animator = view.findViewById(R.id.animator)
        errorView = view.findViewById(by.zalrezo.re.ui.R.id.error)
        // Any retry press on the error view delegates to the subclass's retry.
        errorView.setOnRetryListener { retry() }
    }
}
