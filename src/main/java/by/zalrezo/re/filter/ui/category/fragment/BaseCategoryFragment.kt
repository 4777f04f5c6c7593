/*
 * Gives category screens a shared layout in which a ViewAnimator switches between progress, error
 * and a RecyclerView list. Subclasses call showProgress, showError and showCategories as their
 * data changes, and they supply onRetryClick for the error view's retry button. The animator is
 * bound in onViewCreated, so none of the show methods may be called before the view exists.
 */
package by.zalrezo.re.filter.ui.category.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.re.core.fragment.BaseFragment
import by.zalrezo.re.filter.R
import by.zalrezo.re.filter.ui.category.CategoryActivity
import by.zalrezo.re.filter.ui.category.adapter.CategoryController
import by.zalrezo.re.filter.ui.category.data.CategoryEntity

abstract class BaseCategoryFragment : BaseFragment(), CategoryController.Listener {

    /**
     * A new controller is built on every showCategories call, with this fragment as its click
     * listener, and its adapter replaces the list's adapter.
     */
    private lateinit var categoriesController: CategoryController
    private lateinit var animator: ViewAnimator

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.filter_fragment_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpBinding(view)
    }

    protected fun categoryActivity(): CategoryActivity? {
        return activity as? CategoryActivity
    }

    /**
     * Wires the retry button to the subclass hook. It must run before any show call, because
     * animator is lateinit.
     */
    private fun setUpBinding(view: View) {
        animator = view.findViewById(R.id.animator)
        val retry = view.findViewById<View>(R.id.retry)
        retry.setOnClickListener { onRetryClick() }
    }

    abstract fun onRetryClick()

    protected fun showCategories(categories: List<CategoryEntity>) {
        // The method returns without doing anything once the fragment's view has been destroyed,
        // so late results are dropped.
        val view = view ?: return
        categoriesController = CategoryController(view.context, this)
        categoriesController.setCategories(categories)

        // The child is switched only if it is not already shown. indexOfFirst gives -1 when no
        // child has the id, so in that case the next lines throw instead of setting an invalid
        // index.
        if (animator.displayedChild != animator.children.indexOfFirst { it.id == R.id.recycler }) {
            val idx = animator.children.indexOfFirst { it.id == R.id.recycler }
            if (idx < 0) throw IllegalArgumentException("View with ID " + R.id.recycler + " not found.")
            animator.displayedChild = idx
        }

        (view.findViewById<View>(R.id.recycler) as? RecyclerView)?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = categoriesController.adapter
        }
    }

    protected fun showProgress() {
        // The method returns early when isAlive() is false, leaving the animator untouched.
        if (!isAlive()) return
        if (animator.displayedChild != animator.children.indexOfFirst { it.id == R.id.progress }) {
            val idx = animator.children.indexOfFirst { it.id == R.id.progress }
            if (idx < 0) throw IllegalArgumentException("View with ID " + R.id.progress + " not found.")
            animator.displayedChild = idx
        }
    }

    protected fun showError() {
        // This method follows the same check-then-switch steps as showProgress, but targets the
        // error child, which holds the retry button.
        if (!isAlive()) return
        if (animator.displayedChild != animator.children.indexOfFirst { it.id == R.id.error }) {
            val idx = animator.children.indexOfFirst { it.id == R.id.error }
            if (idx < 0) throw IllegalArgumentException("View with ID " + R.id.error + " not found.")
            animator.displayedChild = idx
        }
    }
}
