package by.zalrezo.news.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.annotation.IdRes
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragment.ViewBindingFragment
import by.zalrezo.news.R
import by.zalrezo.news.ui.adapter.NewsController
import by.zalrezo.re.ui.widget.dialog.AlertZalrezoDialogFragment
import by.zalrezo.re.ui.widget.error.ErrorView
import app.news.di.DaggerNewsFeatureComponent
import app.news.di.NewsFeatureDependencies
import app.di4.fragmentDependencies
import javax.inject.Inject
import app.mediator.FeatureProvider
import by.zalrezo.core.android.utils.Paginator

class NewsFragment : ViewBindingFragment(), NewsController.Callbacks {
    private val animator: ViewAnimator by bindView(R.id.animator)
    private val recycler: RecyclerView by bindView(R.id.recycler)
    private val error: ErrorView by bindView(by.zalrezo.re.ui.R.id.error)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var dependencies: FeatureProvider

    lateinit var newsVM: NewsVM

    lateinit var newsController: NewsController

    val newsActivity: NewsActivity?
        get() = activity as? NewsActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.news_fragment_news, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        setupList()

        error.setOnRetryListener { newsVM.getNews() }
    }

    override fun onSetupViews() {
        super.onSetupViews()

        // Injects this fragment through the news feature component.
        DaggerNewsFeatureComponent
                .factory()
                .create(fragmentDependencies()[NewsFeatureDependencies::class.java] as NewsFeatureDependencies)
                .injectFragment(this)
    }

    private fun setupList() {
        // Without a context the list is never set up and newsController stays uninitialized, so a
        // later Content state would throw on access.
        val context = context ?: return

        newsController = NewsController(context, this)

        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = newsController.adapter

        // Binds after the adapter is set so the view model's subscriptions attach to a ready list.
        Paginator.attach(recycler, newsVM)
    }

    private fun initViewModel() {
        // Scoped to this fragment, so the view model and its loaded state survive view recreation
        // while the fragment lives.
        newsVM = ViewModelProvider(this, viewModelFactory)[NewsVM::class.java]
        newsVM.getNews()

        // The state is observed with the view lifecycle, so renders stop when the view is
        // destroyed and restart on a recreated view, not with the fragment's longer lifecycle.
        newsVM.newsState.observe(viewLifecycleOwner) {
            renderState(it)
        }
    }

    private fun updateTitle() {
        var title = getString(by.zalrezo.resources.R.string.news_title)
        val count = newsVM.countUnread()
        // Zero or a negative count leaves the bare title; a count of 3 gives "<title> (3)".
        if (count > 0) {
            title += " ($count)"
        }

        newsActivity?.updateTitle(title)
    }

    private fun showChild(@IdRes id: Int) {
        val index = animator.children.indexOfFirst { it.id == id }
        if (animator.displayedChild != index) {
            // The check runs only when a switch is needed; a missing ID gives index -1, which
            // never equals a valid displayed child and so always fails here.
            require(index >= 0) {
                "View with ID $id not found."
            }

            animator.displayedChild = index
        }
    }

    private fun showDeleteConfirmation(newsNotificationId: String) {
        // Returns without a dialog once the view is gone.
        val context = view?.context ?: return

        val message = context.getString(by.zalrezo.resources.R.string.delete_confirmation)
        val positive = context.getString(by.zalrezo.resources.R.string.delete)
        val negative = context.getString(by.zalrezo.resources.R.string.cancel)

        AlertZalrezoDialogFragment
                .newInstance(title = "", body = message, positiveText = positive, negativeText = negative)
                .setOnNegativeListener { di, _ -> di.dismiss() }
                .setOnPositiveListener { di, _ ->
                    newsVM.deleteNewsNotification(newsNotificationId)
                    // The dialog is dismissed only after the delete request is issued.
                    di.dismiss()
                }
                .show(childFragmentManager, null)
    }

    private fun renderState(state: NewsVM.NewsState) {
        when (state) {
            is NewsVM.NewsState.Error -> {
                showChild(by.zalrezo.re.ui.R.id.error)
                error.setupError(state.error)
            }
            is NewsVM.NewsState.Loading -> showChild(by.zalrezo.re.ui.R.id.progress)
            is NewsVM.NewsState.Empty -> showChild(R.id.placeholder)
            is NewsVM.NewsState.Success -> {
                showChild(R.id.recycler)
                // The list is shown before the data arrives; the title is refreshed after so it
                // reflects the new count.
                newsController.setNews(state.news)

                updateTitle()
            }
        }
    }

    override fun onDeleteClick(id: String) {
        showDeleteConfirmation(id)
    }

    override fun onNewsClick(id: String) {
        // Sharing is skipped while the fragment is detached and has no context.
        context?.let { context -> newsVM.onNewsNotifClick(context, id) }
    }

    override fun onMarkAllReadClick() {
        newsVM.markAllAsRead()
    }

    fun onLoadMore() {
        newsVM.onNextPage()
    }
}
