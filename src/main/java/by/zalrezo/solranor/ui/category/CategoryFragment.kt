/*
 * Serves as either of two screens, depending on which argument newInstance stored. With
 * KEY_PARENTS it shows the parent list straight from its arguments and creates no view model. With
 * KEY_PARENT it creates a CategoryVM, observes its UiState and asks it to load that parent's
 * categories. render switches the ViewAnimator between the progress, error and recycler children
 * and feeds the data to CategoryController. Clicks that come back through
 * CategoryController.Listener are forwarded to the hosting CategoryActivity. viewModelsProvider
 * has to be injected before setupViewModel reads it.
 */
package by.zalrezo.solranor.ui.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.solranor.R
import solranor.di.AdInsertionDependencies
import solranor.di.DaggerSolraNorComponent
import by.zalrezo.solranor.ui.category.adapter.CategoryController
import by.zalrezo.solranor.ui.category.data.CategoryEntity
import by.zalrezo.solranor.ui.category.data.ParentEntity
import by.zalrezo.re.ui.widget.error.ErrorView
import app.fragment.ViewBindingFragment
import app.di4.fragmentDependencies
import javax.inject.Inject
import kotlinx.coroutines.launch

class CategoryFragment : ViewBindingFragment(),
        CategoryController.Listener {

    private val recycler by bindView<RecyclerView>(R.id.recycler)
    private val animator by bindView<ViewAnimator>(R.id.animator)
    private val error by bindView<ErrorView>(R.id.error)

    @Inject
    lateinit var viewModelsProvider: ViewModelProvider.Factory

    /**
     * Only setupViewModel assigns this field, so it stays null on the parents screen. That is why
     * every use goes through ?. here.
     */
    private var viewModel: CategoryVM? = null

    private lateinit var categoryController: CategoryController

    /**
     * Each newInstance overload stores exactly one of KEY_PARENTS and KEY_PARENT. So exactly one
     * of parents and parent is non-null, and that decides the screen.
     */
    private val parents: List<ParentEntity>? by lazy { parentsArgument() }

    private val parent: ParentEntity? by lazy { parentArgument() }

    /**
     * This is null when the fragment is detached or hosted by another activity, and the listener
     * callbacks then do nothing.
     */
    private val categoryActivity: CategoryActivity?
        get() = activity as? CategoryActivity

    override fun onSetupViews() {
        super.onSetupViews()
        // Fills viewModelsProvider from the host's AdInsertionDependencies. setupViewModel
        // needs it.
        DaggerSolraNorComponent.newBuilder()
                .create(fragmentDependencies()
                        .get(AdInsertionDependencies::class.java) as AdInsertionDependencies)
                .injectCategory(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.solranor_fragment_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRetryListener()
        setupRecycler()
    }

    private fun setupRetryListener() {
        // Retry reloads only on the categories screen, because parent is null on the parents
        // screen.
        error.setOnRetryListener { parent?.let { viewModel?.showCategories(it) } }
    }

    private fun setupRecycler() {
        // The whole setup is skipped while there is no context, which leaves categoryController
        // uninitialised.
        context?.let {
            categoryController = CategoryController(it, this)
            recycler.layoutManager = LinearLayoutManager(it)
            recycler.adapter = categoryController.adapter

            if(parents != null) {
                parents?.let { list ->
                    val index = animator.children.indexOfFirst { child -> child.id == R.id.recycler }
                    if (animator.displayedChild != index) {
                        require(index >= 0) { "View with ID ${R.id.recycler} not found." }
                        animator.displayedChild = index
                    }
                    categoryController.setParents(list)
                }
            } else {
                setupViewModel()
            }
        }
    }

    private fun setupViewModel() {
        // The view model is scoped to the fragment, so it outlives view recreation. Observing with
        // viewLifecycleOwner drops the observer when the view is destroyed.
        viewModel = ViewModelProvider(this, viewModelsProvider).get(CategoryVM::class.java)
        viewModel?.state?.observe(viewLifecycleOwner, this@CategoryFragment::render)
        // A load is requested each time the view is created, including after recreation.
        parent?.let { viewModel?.showCategories(it) }
    }

    /**
     * Each state shows its own animator child, for example Error finds the child with id error,
     * displays it, then passes state.error to the ErrorView. The switch runs only when that child
     * is not already displayed.
     */
    private fun render(state: CategoryVM.UiState) {
        when(state) {
            is CategoryVM.UiState.Loading -> {
                val index = animator.children.indexOfFirst { it.id == R.id.progress }
                if (animator.displayedChild != index) {
                    require(index >= 0) { "View with ID ${R.id.progress} not found." }
                    animator.displayedChild = index
                }
            }
            is CategoryVM.UiState.Error -> {
                val index = animator.children.indexOfFirst { it.id == R.id.error }
                if (animator.displayedChild != index) {
                    require(index >= 0) { "View with ID ${R.id.error} not found." }
                    animator.displayedChild = index
                }
                error.setupError(state.error)
            }
            is CategoryVM.UiState.Data -> {
                val index = animator.children.indexOfFirst { it.id == R.id.recycler }
                if (animator.displayedChild != index) {
                    require(index >= 0) { "View with ID ${R.id.recycler} not found." }
                    animator.displayedChild = index
                }
                categoryController.setCategories(state.categories)
            }
        }
    }

    override fun onParentSelected(parent: ParentEntity) {
        categoryActivity?.selectParent(parent)
    }

    override fun onCategorySelected(category: CategoryEntity) {
        categoryActivity?.finishWithCategory(category)
    }

    override fun onAllClicked() {
        // The block runs again each time the view lifecycle reaches RESUMED. Its result goes to
        // selectParent, which may finish the activity or push a categories screen. viewModel is
        // null on the parents screen, so there this does nothing.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.getBookingCategory()?.let { categoryActivity?.selectParent(it) }
            }
        }
    }

    private fun parentArgument(): ParentEntity? {
        return arguments?.let {
            // containsKey tells a missing key apart from the null getParcelable would also return.
            if(it.containsKey("KEY_PARENT")) it.getParcelable("KEY_PARENT") else null
        }
    }

    private fun parentsArgument() : List<ParentEntity>? {
        return arguments?.run {
            if(containsKey("KEY_PARENTS")) getParcelableArrayList("KEY_PARENTS") else null
        }
    }

    companion object {

        /**
         * This builds the categories screen for one parent, which loads its data through
         * CategoryVM.
         */
        fun newInstance(parent: ParentEntity): CategoryFragment {
            return CategoryFragment().apply {
                arguments = Bundle().apply { putParcelable("KEY_PARENT", parent) }
            }
        }

        /**
         * This builds the parents screen, which shows the given list without a view model. The
         * list is copied into the ArrayList that putParcelableArrayList requires.
         */
        fun newInstance(parents: List<ParentEntity>): CategoryFragment {
            return CategoryFragment().apply {
                arguments = Bundle().apply { putParcelableArrayList("KEY_PARENTS", ArrayList(parents)) }
            }
        }

    }
}
