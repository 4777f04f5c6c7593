/*
 * Shows a category list screen with a ViewAnimator that switches between a progress child, an
 * ErrorView and a RecyclerView. Subclasses drive it through showProgress, showError and
 * showCategories from their view-model state, and supply click and retry handling. Binding in
 * onViewCreated must run before any of these calls touches animator or error.
 */
package by.zalrezo.filter.ui.category.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.filter.R
import by.zalrezo.filter.ui.category.CategoryActivity
import by.zalrezo.filter.ui.category.adapter.CategoryController
import by.zalrezo.filter.ui.category.data.CategoryEntity
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.re.ui.R as UiR

/**
 * Implements CategoryListener so that the CategoryController built in showCategories sends item
 * taps back to the subclass's onCategoryClick.
 */
abstract class BaseCategoryFragment : BaseFragment(), CategoryController.CategoryListener {
    private lateinit var animator: ViewAnimator
    private lateinit var categoriesController: CategoryController
    private lateinit var error: ErrorView

    /**
     * Fills the lateinit fields; until onViewCreated calls this, showError and showProgress would
     * throw on uninitialised properties. Retry taps are routed to the subclass's onRetryClick.
     */
    private fun setUpBinding(view: View) {
        animator = view.findViewById(R.id.view_animator)
        error = view.findViewById(UiR.id.error_view)
        error.setOnRetryListener { onRetryClick() }
    }

    /**
     * Returns null when the fragment is detached or its host is some other activity, so callers
     * use safe calls.
     */
    fun categoryActivity(): CategoryActivity? {
        return activity as? CategoryActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_category, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpBinding(view)
    }

    /**
     * Does nothing when the view is null. Each call builds a fresh CategoryController holding the
     * given list and attaches its adapter, so a second Success replaces the whole list instead of
     * updating it in place.
     */
    fun showCategories(categories: List<CategoryEntity>) {
        view?.apply {
            categoriesController = CategoryController(this@BaseCategoryFragment)
                .apply { setCategories(categories) }
            animator.showChildWithId(R.id.recycler_view)
            findViewById<View>(R.id.recycler_view).let {
                (it as? RecyclerView)?.apply{
                    layoutManager = {
                        LinearLayoutManager(context)
                    }()
                    adapter = categoriesController.adapter
                }
            }
        }
    }

    abstract override fun onCategoryClick(category: CategoryEntity)

    abstract fun onRetryClick()

    /**
     * Returns early when isAlive is false; otherwise it shows the error child and lets ErrorView
     * render the throwable.
     */
    fun showError(e: Throwable) {
        if (!isAlive) return
        animator.showChildWithId(UiR.id.error_view)
        error.setupError(e)
    }

    fun showProgress() {
        if (!isAlive) return
        animator.showChildWithId(R.id.progress)
    }

    // Switches the animator to the child with the given view id; fails if no such child exists.
    private fun ViewAnimator.showChildWithId(id: Int) {
        // indexOfFirst yields -1 when no child has the id; the require runs only when that index
        // differs from the one already displayed.
        val index = children.indexOfFirst { it.id == id }
        if (displayedChild != index) {
            require(index >= 0) { "View with ID $id not found." }
            displayedChild = index
        }
    }
}
