/*
 * Shows one level of categories in a RecyclerView through an Epoxy controller. Each tap goes to
 * the activity-scoped CategoryChooserVM, and the activity decides whether to drill down or finish.
 * The list arrives in the fragment arguments set by newInstance, so it is restored when the
 * fragment is recreated. The view model is fetched in onCreate, and the list is bound in
 * onViewCreated.
 */
package by.zalrezo.feature.vas.limits.ui.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.category.model.Category
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.feature.vas.limits.R
import by.zalrezo.feature.vas.limits.ui.category.adapter.CategoriesEpoxyController
import by.zalrezo.re.core.di.DaggerComponentsFactory
import by.zalrezo.feature.vas.limits.di.LimitsComponent
import javax.inject.Inject
import by.zalrezo.re.core.locale.AppLocale

class CategoryChooserFragment : BaseFragment(), CategoriesEpoxyController.OnCategoryClickListener {

    companion object {
        private const val CATEGORIES_LIST = "CATEGORIES_LIST"

        fun newInstance(categories: List<Category>): CategoryChooserFragment {
            return CategoryChooserFragment().apply {
                arguments = Bundle().also {
                    // The bundle holds parcelable lists only as an ArrayList, so the input is
                    // copied into one.
                    it.putParcelableArrayList(CATEGORIES_LIST, ArrayList(categories))
                }
            }
        }
    }

    @Inject
    lateinit var locale: AppLocale

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var categoryChooserVM: CategoryChooserVM

    private val recycler: RecyclerView by bindView(R.id.recycler)

    private val categoriesController by lazy {
        // The controller gets a flag that is true when the current locale's language equals that
        // of Locales.RU.
        CategoriesEpoxyController(locale.currentLocale().language == AppLocale.Locales.RU.language)
    }
    private val categoriesList: ArrayList<Category> by lazy {
        // Missing arguments throw, so the fragment must come from newInstance; an empty list still
        // passes this check.
        arguments?.getParcelableArrayList(CATEGORIES_LIST) ?: throw RuntimeException("Categories cannot be empty!")
    }

    override fun onInject() {
        super.onInject()
        (requireContext().applicationContext.getSystemService(DaggerComponentsFactory.NAME) as DaggerComponentsFactory)
            .get(requireContext().applicationContext, LimitsComponent::class.java)
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_category_chooser, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewModel()
    }

    override fun onCategoryClick(category: Category) {
        // The shared view model updates selectedCategory, which the activity observes to drill
        // down or finish.
        categoryChooserVM.onCategoryChosen(category)
    }

    private fun setupRecyclerView() {
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = categoriesController.adapter
        categoriesController.setListener(this)
        // This first read of the lazy categoriesList is where missing arguments fail, during view
        // setup.
        categoriesController.setCategories(categoriesList)
    }

    private fun setupViewModel() {
        // Passing the activity as owner shares the activity's CategoryChooserVM instead of
        // creating one for each fragment.
        activity?.let { activity ->
            categoryChooserVM = ViewModelProvider(activity, viewModelFactory).get(CategoryChooserVM::class.java)
        }
    }
}
